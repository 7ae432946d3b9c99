/*
 * Shows a store's product thumbnails in the inner grid of a store search result, one square image
 * per product. A null list gives zero cells. Each cell loads the first entry of the product's
 * image index, or the placeholder, and a tap opens goods detail when the product id is non-zero.
 * Each position has its own view type, so each holder is used for only one position.
 */
package com.calridex.haoka.view.search_main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.ProductImageJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.widget.ImageViewSquare;

import java.util.List;

public class StoreProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProductImageJson> list;
    private Context context;

    public StoreProductAdapter(Context context, List<ProductImageJson> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the item layout's root layout params, so the grid's
        // layout manager supplies them.
        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_img, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CustomViewHolder viewHolder = (CustomViewHolder) holder;
        // A null or empty index shows the placeholder. Otherwise the first comma-separated entry is shown,
        // so "x.jpg,y.jpg" loads "x.jpg".
        if (list.get(position).getIsMainImageIndex() != null &&
                  !TextUtils.isEmpty(list.get(position).getIsMainImageIndex())) {
            String[] ss = list.get(position).getIsMainImageIndex().split(",");
            // Java's split drops trailing empty strings, so an index of only commas such as ","
            // gives zero entries and nothing is loaded into the view.
            if (ss.length > 0) {
                ImageLoader.loadImage(context, ss[0], viewHolder.ivPhoto, null,
                                           R.mipmap.banner_holder_shape);
            }

        } else {
            // Clearing Glide first cancels any pending load on this view, so a late image cannot
            // replace the placeholder.
            Glide.clear(viewHolder.ivPhoto);
            viewHolder.ivPhoto.setImageResource(R.mipmap.banner_holder_shape);
        }

        // position is captured as final and the list is read again at click time, so the tap
        // follows whatever is at that index then.
        viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A productId of 0 is treated as no product, and the tap does nothing.
                if (list.get(position).getProductId() != 0) {
                    GoodsDetailActivity.launch(context, list.get(position).getProductId());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type keeps RecyclerView from reusing one position's
        // holder for another.
        return position;
    }

    /**
     * Looks up the container and the square image once per inflated cell.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlImg;
        ImageViewSquare ivPhoto;

        public CustomViewHolder(View view) {
            super(view);
            rlImg = (RelativeLayout) view.findViewById(R.id.rl_img);
            ivPhoto = (ImageViewSquare) view.findViewById(R.id.iv_photo);
        }
    }
}
