/*
 * Binds product rows for a list adapter: each row shows the product's first image, name and
 * formatted sell price, and tapping it opens the goods detail screen for that product id.
 */
package com.calridex.haoka.view.mainpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.MainProductJson;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.widget.ImageViewSquare;

/**
 * Rows come from mDataList in ListBaseAdapter and inflate item_main_product via getLayoutId.
 */
public class ProductAdapter extends ListBaseAdapter<MainProductJson> {

    public ProductAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_product;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The item is captured final, so the click listener built below reads this row's product
        // after the holder is reused, until the next bind replaces the listener.
        final MainProductJson item = mDataList.get(position);

        ImageViewSquare iv = (ImageViewSquare) holder.getView(R.id.iv_img);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        // The image field is a comma-separated list; only the first entry is loaded. For null or
        // empty, the pending load is cleared and the placeholder is shown.
        if (item.getIsMainImageIndex() != null && !TextUtils.isEmpty(item.getIsMainImageIndex())) {
            String[] img = item.getIsMainImageIndex().split(",");
            Glide.with(mContext)
                    .load(img[0])
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .placeholder(R.mipmap.banner_holder)
                    .into(iv);
        } else {
            Glide.clear(iv);
            iv.setImageResource(R.mipmap.banner_holder);
        }
        tvTitle.setText(item.getProductName());
        // The sell price goes through MoneyUtil.getMoney and fills the unit_price_float string
        // resource, so the display format lives in that resource.
        tvPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(item.getSellPrice())));

        // 监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.launch(mContext, item.getProductId());
            }
        });
    }
}
