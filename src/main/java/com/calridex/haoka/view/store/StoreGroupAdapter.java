/*
 * Builds a store's group-buy rows from GroupJoinJson items, using the item_mch_product layout.
 * Each bind sets a tap handler that opens goods detail with the product id, the group id and the
 * value 2. It then loads the first listed image through ImageLoader, or clears the image if there
 * is none. Finally it fills in the title, the group price, the regular sell price and the group
 * size text.
 */
package com.calridex.haoka.view.store;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.GroupJoinJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;

/**
 * 拼团适配器
 */

public class StoreGroupAdapter extends ListBaseAdapter<GroupJoinJson> {

    public StoreGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mch_product;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GroupJoinJson item = mDataList.get(position);

        ImageView ivCollage = holder.getView(R.id.iv_collage);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvCollage = holder.getView(R.id.tv_collage);
        TextView tvSellPrice = holder.getView(R.id.tv_sell_price);
        View view = holder.getView(R.id.line);
        if (item!=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsDetailActivity.launch(mContext, item.getProductId(), item.getGroupId(), 2);
                }
            });

            // Only the first of the comma-separated images is loaded; when the field is null or
            // empty, ivCollage is cleared.
            if (item.getIsMainImageIndex()!=null &&!TextUtils.isEmpty(item.getIsMainImageIndex())) {
                String[] imgs = item.getIsMainImageIndex().split(",");
                ImageLoader.loadImage(mContext, imgs[0], ivCollage, null);
            } else {
                // Clearing cancels any pending Glide load into this view, so an earlier row's
                // image cannot arrive later. The drawable is then removed.
                Glide.clear(ivCollage);
                ivCollage.setImageDrawable(null);
            }
            tvTitle.setText(item.getProductName());
            // The group price goes through Integer.valueOf and the sell price is cast to int
            // before MoneyUtil formats each one into its own string resource.
            tvPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(Integer.valueOf(item.getGroupSellPrice()))));
            tvSellPrice.setText(mContext.getString(R.string.sell_price, MoneyUtil.getMoney((int) item.getSellPrice())));
            // collage_people is formatted with the group's member count.
            tvCollage.setText(mContext.getString(R.string.collage_people, item.getGroupNumber()));

        }
    }
}
