/*
 * RecyclerView adapter for one product's picture list, drawing entries whose isAdd is true as an
 * add tile and all others as photos with a close button. It never changes the list itself; taps go
 * to Callback, and the owner edits the same list object and calls notifyDataSetChanged.
 */
package com.calridex.haoka.view.my_evaluate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.Photo;
import com.calridex.haoka.util.ImageLoader;
import com.dg.mobile.framework.utils.device.ScreenUtil;

import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

public class PublishPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Held by reference, so changes made by the owner show up after it notifies the adapter.
     */
    private List<Photo> list;

    private Callback callback;

    private int itemSize;

    public PublishPhotoAdapter(Context context, List<Photo> list) {

        this.context = context;
        this.list = list;
        // Quarter of the screen width after three 20 dp gaps; e.g. 1080 px with 20 dp as 60 px
        // gives (1080 - 180) / 4 = 225.
        itemSize = (ScreenUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, 20) * 3) / 4;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the add tile and type 1 a photo; onCreateViewHolder and onBindViewHolder
        // branch on the same values.
        if (list.get(position).isAdd()) {
            return 0;
        }
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type yields null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_photo, null));
                break;
            case 1:
                viewHolder = new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_photo, null));
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((AddViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add tap is ignored when no callback is set.
                        if (callback != null) {
                            callback.onAddImageClick();
                        }
                    }
                });
                break;
            case 1:
                CustomViewHolder cusHolder = (CustomViewHolder) holder;

                ImageLoader.loadImage(context, list.get(position).getImg(), cusHolder.ivPhoto, null);

                cusHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the position captured at bind time; this call needs a callback
                        // to have been set.
                        callback.onDelete(position);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        return list == null ? 0 : list.size();
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        TextView tvNum;
        RelativeLayout mFlAddRoot;
        ImageView ivAdd;

        AddViewHolder(View view) {
            super(view);
            mFlAddRoot = view.findViewById(R.id.rl_add);
            ivAdd = view.findViewById(R.id.iv_add);

        }
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivClose;
        RelativeLayout rlImg;

        public CustomViewHolder(View view) {
            super(view);
            rlImg = view.findViewById(R.id.rl_img);
            ivPhoto = view.findViewById(R.id.iv_photo);
            ivClose = view.findViewById(R.id.iv_close);
        }
    }

    public interface Callback {
        void onAddImageClick();

        void onDelete(int position);
    }

}
