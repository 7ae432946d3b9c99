/*
 * Fills each product row of the store detail list from a StoreProductJson in mDataList, using the
 * item_main_product layout. The row shows the first listed image through Glide, the product name,
 * and the sell price formatted by MoneyUtil into a string resource. Tapping the row opens the
 * goods detail screen for that product id.
 */
package com.calridex.haoka.view.store;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.StoreProductJson;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.widget.ImageViewSquare;

public class StoreDetailProductAdapter extends ListBaseAdapter<StoreProductJson> {

    public StoreDetailProductAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_product;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        StoreProductJson item = mDataList.get(position);

        ImageViewSquare ivImg = holder.getView(R.id.iv_img);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);

        // The field holds a comma-separated image list and only the first entry is shown, e.g.
        // "a.jpg,b.jpg" loads a.jpg. When it is null or empty, the row shows the placeholder.
        if (item.getIsMainImageIndex() != null && !TextUtils.isEmpty(item.getIsMainImageIndex())) {
            String[] imgs = item.getIsMainImageIndex().split(",");
            Glide.with(mContext)
                    .load(imgs[0])
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .placeholder(R.mipmap.banner_holder)
                    .into(ivImg);
        } else {
            // Loading a null model still applies the placeholder, which replaces any image left
            // over from a recycled row.
            Glide.with(mContext)
                    .load((String) null)
                    .placeholder(R.mipmap.banner_holder)
                    .into(ivImg);
        }
        tvTitle.setText(item.getProductName());
        // The unit_price_float resource takes the MoneyUtil result as its format argument.
        tvPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(item.getSellPrice())));
        // A new listener is set on each bind, so a recycled row always opens the product it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.launch(mContext, item.getProductId());
            }
        });

    }

}
