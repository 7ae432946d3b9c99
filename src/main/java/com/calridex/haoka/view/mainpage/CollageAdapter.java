/*
 * Binds group-buy products to grid items for a list adapter built on ListBaseAdapter. Each bind
 * fills an image, title, price and group size from one GroupProductJson. It also sets a click that
 * opens the goods detail for that product and group. The layout comes from getLayoutId, and the
 * data comes from the inherited mDataList.
 */
package com.calridex.haoka.view.mainpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.GroupProductJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.widget.ImageViewSquare;

public class CollageAdapter extends ListBaseAdapter<GroupProductJson> {


    public CollageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_collage;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The item is final so the click listener created below can capture it.
        final GroupProductJson item = mDataList.get(position);
        ImageViewSquare ivCollage = holder.getView(R.id.iv_collage);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvContent = holder.getView(R.id.tv_content);

        if (item != null) {
            // The field holds comma-separated image URLs and only the first is shown, e.g.
            // "a.jpg,b.jpg" shows "a.jpg". When it is null or empty, the image is cleared.
            if (item.getIsMainImageIndex() != null && !TextUtils.isEmpty(item.getIsMainImageIndex())) {
                String[] split = item.getIsMainImageIndex().split(",");
                ImageLoader.loadImage(mContext, split[0], ivCollage, null);
            } else {
                // Clearing the pending Glide request and the drawable stops a recycled view from
                // showing the previous item's picture.
                Glide.clear(ivCollage);
                ivCollage.setImageDrawable(null);
            }
            tvTitle.setText(item.getProductName());
            // The price is formatted by MoneyUtil and inserted into the unit_price_float string
            // resource.
            tvPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(item.getGroupSellPrice())));
            tvContent.setText(mContext.getString(R.string.collage_people, item.getGroupNumber()));
            // The listener is set on every bind, so a recycled row opens the product it currently
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 2: open the goods detail as a group-buy product
                    GoodsDetailActivity.launch(mContext,item.getProductId(),item.getGroupId(),2);
                }
            });
        }
    }
}
