/*
 * Fills item_main_product cells for one product group: a thumbnail loaded with Glide, the product
 * name, the formatted sell price, and a tap that opens GoodsDetailActivity for that product's id.
 * Rows come from mDataList in ListBaseAdapter, which ActivityDetailActivity fills with clear and
 * addAll.
 */
package com.calridex.haoka.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.ActivityDetailProductJson;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.widget.ImageViewSquare;

/**
 * 活动详情商品列表适配器
 */
public class ActivityDetailAdapter extends ListBaseAdapter<ActivityDetailProductJson> {

    public ActivityDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_product;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's item.
        final ActivityDetailProductJson item = mDataList.get(position);
        ImageViewSquare ivImg = holder.getView(R.id.iv_img);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);

        // isMainImageIndex holds comma-separated image URLs, and the first is the thumbnail:
        // "a.jpg,b.jpg" gives "a.jpg". If it is null or empty, banner_holder is shown instead.
        if (item.getIsMainImageIndex()!=null&&!TextUtils.isEmpty(item.getIsMainImageIndex())){
            String[] array=item.getIsMainImageIndex().split(",");
            Glide.with(mContext)
                    .load(array[0])
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .placeholder(R.mipmap.banner_holder)
                    .into(ivImg);
        } else {
            // Loading null with the placeholder makes a reused cell show banner_holder instead of
            // the picture it held before.
            Glide.with(mContext)
                    .load((String) null)
                    .placeholder(R.mipmap.banner_holder)
                    .into(ivImg);
        }


        tvTitle.setText(item.getProductName());
        // MoneyUtil.getMoney formats the sell price, and the result fills the unit_price_float
        // string.
        tvPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(item.getSellPrice())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for the product id of the tapped row.
                GoodsDetailActivity.launch(mContext,item.getProductId());
            }
        });
    }
}
