/*
 * Binds coupon rows for the shared item_coupon layout, styled by a viewType fixed at construction.
 * Each row shows the discount amount, a spend-threshold line and an expiry time, each taken from
 * whichever of two fields is set. The viewType then chooses the state label and the colour of the
 * price. Types 0, 1 and 2 appear to match the unused, used and expired states, and type 3 gives
 * ChooseCouponActivity a "click to use" row.
 */
package com.calridex.haoka.view.coupon;

import android.content.Context;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.CouponJson;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;

/**
 * 优惠券适配器
 */

public class CouponAdapter extends ListBaseAdapter<CouponJson> {

    /**
     * Must be 0 to 3. Any other value leaves the state label, its background and the price colours
     * unchanged by this method.
     */
    private int viewType = 0;

    public CouponAdapter(Context context,int viewType) {
        super(context);
        this.viewType = viewType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CouponJson bean = mDataList.get(position);
        TextView tvState = holder.getView(R.id.tv_state);
        TextView tvUnit = holder.getView(R.id.tv_unit);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvTime = holder.getView(R.id.tv_time);

        tvPrice.setText(MoneyUtil.getMoney(bean.getCouponAmount()));
        // Some responses fill couponLimitAmount and others couponLimitMoney, so a zero in the
        // first falls back to the second. For example, 0 and 100 shows the threshold from 100.
        if (bean.getCouponLimitAmount() != 0) {
            tvContent.setText(mContext.getString(R.string.full_to_use, MoneyUtil.getMoney(bean.getCouponLimitAmount())));
        } else {
            tvContent.setText(mContext.getString(R.string.full_to_use, MoneyUtil.getMoney(bean.getCouponLimitMoney())));
        }

        String time;
        // The same fallback applies to expiry: couponExpiryDate is used when non-zero, otherwise
        // couponExpiretime. The value is passed to DateUtilsl as a string.
        if (bean.getCouponExpiryDate() != 0) {
            time = DateUtilsl.getMyTimeMMLow(String.valueOf(bean.getCouponExpiryDate()));
        } else {
            time = DateUtilsl.getMyTimeMMLow(String.valueOf(bean.getCouponExpiretime()));
        }
        tvTime.setText(mContext.getString(R.string.over_time, time));

        // Case 3 looks like case 0 except for its label, "click to use" instead of "received".
        switch (viewType) {
            case 0:
                tvState.setBackgroundResource(R.mipmap.icon_coupon_not_used);
                tvState.setText(R.string.al_receive);
                tvUnit.setTextColor(mContext.getResources().getColor(R.color.color_FB7241));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_FB7241));
                break;
            case 1:
                tvState.setBackgroundResource(R.mipmap.icon_coupon_already);
                tvState.setText(R.string.already_used);
                tvUnit.setTextColor(mContext.getResources().getColor(R.color.color_71BCEF));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_71BCEF));
                break;
            case 2:
                tvState.setBackgroundResource(R.mipmap.icon_coupon_overdue);
                tvState.setText(R.string.overdue);
                tvUnit.setTextColor(mContext.getResources().getColor(R.color.color_B0B0B0));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_B0B0B0));
                break;
            case 3:
                tvState.setBackgroundResource(R.mipmap.icon_coupon_not_used);
                tvState.setText(R.string.click_to_use);
                tvUnit.setTextColor(mContext.getResources().getColor(R.color.color_FB7241));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_FB7241));
                break;
        }
    }
}
