/*
 * Binds each CouponForMyJson in the list to an item_coupon row. The amount, minimum spend,
 * merchant and expiry date are formatted into the row's text views. The viewType fixed at
 * construction picks the state badge, label and amount colour for every row. Rows are recycled, so
 * the price view's original size, line limit and ellipsizing are cached on the view and restored
 * before each bind; a shrink applied to one long amount then does not carry over to a later short
 * one.
 */
package com.calridex.haoka.view.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.CouponForMyJson;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;

public class MyCouponAdapter extends ListBaseAdapter<CouponForMyJson> {
    /**
     * Read in onBindItemHolder to choose the styling: 0 and 3 use the orange unused badge with
     * different labels, 1 the used style and 2 the expired style. Any other value leaves those
     * views as the layout or the previous bind left them.
     */
    private int viewType = 0;

    public MyCouponAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_coupon;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CouponForMyJson item = mDataList.get(position);

        TextView tvState = holder.getView(R.id.tv_state);
        TextView tvUnit = holder.getView(R.id.tv_unit);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvLimit = holder.getView(R.id.tv_limit_store);

        tvPrice.setText(MoneyUtil.getMoney(item.getCouponAmount()));
        //金额较长时调整字体大小，过长时单行截断
        String amount = MoneyUtil.getMoney(item.getCouponAmount());

        // The defaults are read only on this view's first bind, before any resizing. They are
        // stored under the tv_price id as size, max lines and ellipsize. getTextSize returns
        // pixels, hence the COMPLEX_UNIT_PX restore below.
        Object priceDefaults = tvPrice.getTag(R.id.tv_price);
        if (priceDefaults == null) {
            priceDefaults = new Object[]{tvPrice.getTextSize(), tvPrice.getMaxLines(), tvPrice.getEllipsize()};
            tvPrice.setTag(R.id.tv_price, priceDefaults);
        }
        Object[] defaults = (Object[]) priceDefaults;
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaults[0]);
        tvPrice.setMaxLines((Integer) defaults[1]);
        tvPrice.setEllipsize((TextUtils.TruncateAt) defaults[2]);
        // Example: a 5-character amount gets 25sp text and keeps the default line limit; an
        // 8-character amount gets 25sp on one line, cut with an ellipsis at the end.
        if (amount.length() >= 4) {
            tvPrice.setTextSize(25);
            if (amount.length() > 7) {
                tvPrice.setMaxLines(1);
                tvPrice.setEllipsize(TextUtils.TruncateAt.END);
            }
        }

        tvContent.setText(mContext.getString(R.string.full_to_use,
                MoneyUtil.getMoney(item.getCouponLimitAmount())));
        tvLimit.setVisibility(View.VISIBLE);

        tvLimit.setText(mContext.getString(R.string.limit_store,
                item.getMchName()));

        // The expiry value is turned into a string by concatenation before it is formatted.
        String time = DateUtilsl.getMyTimeMMLow(item.getCouponExpiretime() + "");


        tvTime.setText(mContext.getString(R.string.over_time, time));

        switch (viewType) {
            case 0:

                tvState.setBackgroundResource(R.mipmap.icon_coupon_not_used);
                tvState.setText(R.string.al_receive);
                tvUnit.setTextColor(mContext.getResources().getColor(R.color.color_FB7241));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_FB7241));
                break;
            case 1:

                tvState.setBackgroundResource(R.mipmap.icon_coupon_already);
                tvState.setText(R.string.already_used_low);
                tvUnit.setTextColor(mContext.getResources().getColor(R.color.color_71BCEF));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_71BCEF));
                break;
            case 2:

                tvState.setBackgroundResource(R.mipmap.icon_coupon_overdue);
                tvState.setText(R.string.overdue_low);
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
