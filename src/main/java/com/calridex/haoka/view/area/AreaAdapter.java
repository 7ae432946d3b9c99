/*
 * Binds each product record into one row of the mall item layout, showing its image, name, cash
 * price, points price and any gifts. onBindItemHolder looks up the row's views through the holder,
 * fills them from the record, then shows or hides each price, points and gift view depending on
 * whether its value is above zero. The shared decimalFormat renders both amounts with at most two
 * decimals.
 */
package com.calridex.haoka.view.area;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.ProductByApace;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;

import java.text.DecimalFormat;

public class AreaAdapter extends ListBaseAdapter<ProductByApace> {

    /**
     * Reused for every row; "#.##" drops trailing zeros, so 12.0 prints "12", 12.5 prints "12.5"
     * and 3.456 prints "3.46".
     */
    DecimalFormat decimalFormat		= new DecimalFormat("#.##");

    public AreaAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_fragment_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final ProductByApace bean = mDataList.get(position);

        ImageView iv_goods_icon		= holder.getView(R.id.iv_goods_icon);
        TextView tv_goods_name		= holder.getView(R.id.tv_goods_name);
        TextView tv_goods_price		= holder.getView(R.id.tv_goods_price);
        TextView tv_itembean		= holder.getView(R.id.tv_itembean);

        LinearLayout ll_RedPacket		= holder.getView(R.id.ll_RedPacket);

        TextView tv_itemyuan		= holder.getView(R.id.tv_itemyuan);
        TextView tv_itemadd			= holder.getView(R.id.tv_itemadd);
        TextView tv_itemjifen		= holder.getView(R.id.tv_itemjifen);
        TextView tv_GiveRedPacket	= holder.getView(R.id.tv_GiveRedPacket);
        TextView tv_GivePoints		= holder.getView(R.id.tv_GivePoints);

        // With a null record nothing is set, so a recycled row keeps whatever the previous item
        // left in these views.
        if (bean != null) {
            ImageLoader.loadImage(mContext, bean.getImgList(), iv_goods_icon, null);

            tv_goods_name.setText(bean.getProductName());
            tv_goods_price.setText(decimalFormat.format(bean.getPrice()));
            tv_itembean.setText(decimalFormat.format(bean.getPoints()));

            // A price of zero or less hides both the amount and its currency label, so a
            // points-only product shows no cash part.
            if (bean.getPrice() > 0){
                tv_goods_price.setVisibility(View.VISIBLE);
                tv_itemyuan.setVisibility(View.VISIBLE);
                tv_goods_price.setText(""+decimalFormat.format(bean.getPrice()));
            }else {
                tv_goods_price.setVisibility(View.GONE);
                tv_itemyuan.setVisibility(View.GONE);
            }

            if (bean.getPoints() > 0){
                tv_itembean.setVisibility(View.VISIBLE);
                tv_itemjifen.setVisibility(View.VISIBLE);
                tv_itembean.setText(""+decimalFormat.format(bean.getPoints()));
            }else {
                tv_itembean.setVisibility(View.GONE);
                tv_itemjifen.setVisibility(View.GONE);
            }

            // The joining view appears only when both parts are shown: price 10 with points 200
            // shows both and the joiner, while price 0 with points 200 shows points alone.
            if (bean.getPrice() > 0 && bean.getPoints() > 0){
                tv_itemadd.setVisibility(View.VISIBLE);
            }else {
                tv_itemadd.setVisibility(View.GONE);
            }

            // The gift panel is shown if either gift is positive, and each child is then toggled
            // on its own, so a recycled row never keeps an old gift line visible.
            if (bean.getGivePoints() > 0 || bean.getGiveRedPacket() > 0){
                ll_RedPacket.setVisibility(View.VISIBLE);

                if (bean.getGivePoints() > 0){
                    tv_GivePoints.setVisibility(View.VISIBLE);
                    // The gift value is appended as is, without decimalFormat.
                    tv_GivePoints.setText("赠送积分" + bean.getGivePoints());
                }else {
                    tv_GivePoints.setVisibility(View.GONE);
                }
                if (bean.getGiveRedPacket() > 0){
                    tv_GiveRedPacket.setVisibility(View.VISIBLE);
                    tv_GiveRedPacket.setText("赠送红包" + bean.getGiveRedPacket());
                }else {
                    tv_GiveRedPacket.setVisibility(View.GONE);
                }
            }else {
                // The children are hidden along with the panel so they start hidden the next time
                // the panel is made visible.
                ll_RedPacket.setVisibility(View.GONE);
                tv_GivePoints.setVisibility(View.GONE);
                tv_GiveRedPacket.setVisibility(View.GONE);
            }
        }
    }
}
