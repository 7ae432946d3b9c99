/*
 * Binds recommended products into a grid or list of cards that show the first product image, the
 * name and a formatted price, and opens that product's detail screen when a card is tapped. The
 * base adapter supplies mDataList and mContext, and this class only names the row layout and fills
 * each row.
 */
package com.calridex.haoka.view.goods_detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.SearchProductJson;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.widget.ImageViewSquare;

public class RecommendAdapter extends ListBaseAdapter<SearchProductJson> {


    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_product;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final SearchProductJson item = mDataList.get(position);
        ImageViewSquare iv_img = holder.getView(R.id.iv_img);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        // A null image index becomes a one-element array so split[0] can always be read; otherwise
        // only the first comma-separated entry is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
        String[] split = item.getIsMainImageIndex() == null ? new String[]{null} : item.getIsMainImageIndex().split(",");
        Glide.with(mContext)
                .load(split[0])
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(R.mipmap.banner_holder)
                .into(iv_img);
        tv_title.setText(item.getProductName());
        // The sell price is formatted by MoneyUtil and then inserted into the unit price string
        // resource.
        tv_price.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(item.getSellPrice())));
        // The listener is set again on every bind, so a recycled row opens the product it now
        // shows, which is captured through the final item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.launch(mContext, item.getProductId());
            }
        });
    }
}
