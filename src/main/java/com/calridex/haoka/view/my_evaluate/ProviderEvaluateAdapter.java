/*
 * Binds provider evaluation rows: avatar, provider name, star score, time, comment text and, when
 * present, a photo grid. The photo string is split on '$' into a list for StoreDetailAdapter, and
 * tapping a photo opens ShowPhotoDialog with the raw photo string and the tapped index.
 */
package com.calridex.haoka.view.my_evaluate;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.ProviderEvaluateListJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.storedetail.StoreDetailAdapter;
import com.calridex.haoka.widget.ShowPhotoDialog;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;

public class ProviderEvaluateAdapter extends ListBaseAdapter<ProviderEvaluateListJson> {

    /**
     * Holds the grid adapter of the most recently bound row; each bind that has photos replaces
     * it.
     */
    StoreDetailAdapter adapter;

    public ProviderEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_evaluate_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final ProviderEvaluateListJson item = mDataList.get(position);

        ImageView ivIcon = holder.getView(R.id.iv_icon);

        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvSku = holder.getView(R.id.tv_sku);
        RatingBar rbStar = holder.getView(R.id.rb_star);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvContent = holder.getView(R.id.tv_content);
        GridView gridView = holder.getView(R.id.gridView);

        if (item != null) {
            ImageLoader.loadImage(mContext, item.getUserPicUrl(), ivIcon, null);
            // The "" + prefix turns a null value into the text "null" instead of failing.
            tvName.setText("" + item.getProviderName());
            // The score is converted through a string into Float.valueOf, so a score of 4 becomes
            // 4.0.
            rbStar.setStar(Float.valueOf("" + item.getCommentScore()));
            tvTime.setText("" + item.getCreateTime());
            tvContent.setText("" + item.getComment());

            // getCommentPhoto() must be non-null here; an empty string hides the grid.
            if (!item.getCommentPhoto().isEmpty()) {
                gridView.setVisibility(View.VISIBLE);
                adapter = new StoreDetailAdapter(mContext, getImageList("" + item.getCommentPhoto()));
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // This position is the tapped grid cell, which shadows the row position.
                        ShowPhotoDialog dialog = new ShowPhotoDialog(mContext, item.getCommentPhoto(), position);
                        dialog.show();
                    }
                });
            } else {
                gridView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Splits on a literal dollar sign, escaped because split takes a regex. For example,
     * "a.jpg$b.jpg" gives [a.jpg, b.jpg], and a string without '$' becomes a one-entry list. split
     * drops trailing empty parts, so "a.jpg$" gives a single entry.
     */
    private ArrayList<String> getImageList(String photos){
        ArrayList<String> photoList = new ArrayList<>();

        int index = photos.indexOf("$");
        if (index != -1){
            String [] photoArray = photos.split("\\$");
            for (int i = 0; i < photoArray.length; i++ ){
                photoList.add(photoArray[i]);
            }
        }else{
            photoList.add(photos);
        }

        return photoList;
    }
}
