/*
 * Binds each GroupProductJson row of item_group_product: the first image, the name, the group
 * price, the struck-through sell price, the group size and the sales count. Prices pass through
 * MoneyUtil.getMoney before going into the string resources. Tapping a row opens
 * GoodsDetailActivity for that product and group, passing 2 as the last argument.
 */
package com.calridex.haoka.view.group_product;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.GroupProductJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;

public class GroupProductAdapter extends ListBaseAdapter<GroupProductJson> {
    public GroupProductAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final GroupProductJson groupProductJson = mDataList.get(position);

        ImageView imageView = holder.getView(R.id.iv_collage);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvSellPrice = holder.getView(R.id.tv_sell_price);
        TextView tvCollage = holder.getView(R.id.tv_collage);
        TextView tvAllCollage = holder.getView(R.id.tv_all_collage);
        // ORs the strike-through bit into the existing paint flags, so rebinding a recycled holder
        // keeps it set without clearing other flags.
        tvSellPrice.getPaint().setFlags(tvSellPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (groupProductJson != null){

            // TextUtils.isEmpty is also true for null; with no image string nothing is loaded into
            // the view.
            if (groupProductJson.getIsMainImageIndex() != null && !TextUtils.isEmpty(groupProductJson.getIsMainImageIndex())){
                // The field may hold several comma-separated URLs and only the first is shown,
                // e.g. "a.jpg,b.jpg" loads "a.jpg".
                String[] imgUrl = groupProductJson.getIsMainImageIndex().split(",");
                ImageLoader.loadImage(mContext,imgUrl[0],imageView,null);
            }

            tvTitle.setText(groupProductJson.getProductName());
            tvPrice.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(groupProductJson.getGroupSellPrice())));
            tvSellPrice.setText(mContext.getString(R.string.sell_price, MoneyUtil.getMoney(groupProductJson.getSellPrice())));
            tvCollage.setText(mContext.getString(R.string.collage_people,  groupProductJson.getGroupNumber()));
            tvAllCollage.setText(mContext.getString(R.string.collage_all_buy, groupProductJson.getSalesVolume()));
        }


        // The listener captures this position's item, so a recycled holder opens the product it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsDetailActivity.launch(mContext,groupProductJson.getProductId(),groupProductJson.getGroupId(),2);
            }
        });



    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_product;
    }
}
