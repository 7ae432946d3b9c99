/*
 * Binds each picture URL of one post to an image cell, and on a tap opens the image viewer at the
 * tapped index with a copy of the full URL list.
 */
package com.calridex.haoka.view.find;

import android.content.Context;
import android.widget.ImageView;
import android.view.View;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.image.CommonImageReviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a discovery post in a 3-column grid; a tap opens the viewer at that picture.
 */
public class FindShowPhotoAdapter extends ListBaseAdapter<String> {

    public FindShowPhotoAdapter(Context context, List<String> list) {
        super(context);
        // The URLs are copied element by element into the adapter's list, so the grid does not
        // follow later changes to the caller's list.
        mDataList.addAll(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_evaluate_img;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_evaluate_img);
        ImageLoader.loadImage(mContext, mDataList.get(position), imageView, null, R.mipmap.banner_holder_shape);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured for each bind, so each cell opens the viewer at its own
                // picture. The viewer gets a new ArrayList rather than mDataList itself.
                CommonImageReviewActivity.launch(mContext, position, new ArrayList<>(mDataList));
            }
        });
    }
}
