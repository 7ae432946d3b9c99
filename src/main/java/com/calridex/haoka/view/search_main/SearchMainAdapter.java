/*
 * Fills each product row in the search results with the first image from the product's
 * comma-separated image index, its name, formatted sell price and collection count. A tap anywhere
 * on the row opens goods detail for that product. Rows come from the base adapter's mDataList and
 * use the item_search_main layout.
 */
package com.calridex.haoka.view.search_main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.SearchProductJson;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.widget.ImageViewSquare;

public class SearchMainAdapter extends ListBaseAdapter<SearchProductJson> {

    public SearchMainAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_main;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final SearchProductJson item = mDataList.get(position);
        ImageViewSquare ivImg = holder.getView(R.id.iv_img);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvCollect = holder.getView(R.id.tv_collect);
        ImageView ivCollect = holder.getView(R.id.iv_collect);

        // A null index becomes a one-element array holding null, so ss[0] is always valid and
        // Glide gets null; "a.jpg,b.jpg" loads "a.jpg".
        String[] ss = item.getIsMainImageIndex() == null ? new String[]{null} : item.getIsMainImageIndex().split(",");
        Glide.with(mContext).load(ss[0]).skipMemoryCache(false).dontAnimate()
               .placeholder(R.mipmap.banner_holder).into(ivImg);
        tvTitle.setText(item.getProductName());
        // The price passes through MoneyUtil before the unit_price_float format string is applied.
        tvPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(item.getSellPrice())));
        tvCollect.setText(String.valueOf(item.getCollectionNum()));

        // The listener captures the final item from this bind, so a tap opens the product the row
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.launch(mContext, item.getProductId());
            }
        });

    }

}
