/*
 * Renders each notification row from mDataList, which is inherited from ListBaseAdapter. Each row
 * gets a formatted push time, an optional product image and message, and a title chosen from the
 * target type and its states. A tap on the detail area opens the order or refund detail for that
 * item. Rows are recycled, so each bind first clears the content text, image and pending image
 * load, and the final branch clears the title and click listener, before filling them from the
 * current item.
 */
package com.calridex.haoka.view.notification;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.NotificationJson;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.order.OrderDetailNewActivity;
import com.calridex.haoka.view.refund.RefundDetailActivity;

public class NotificationAdapter extends ListBaseAdapter<NotificationJson> {
    public NotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notification;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final NotificationJson item = mDataList.get(position);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_time);
        ImageView ivCommodity = holder.getView(R.id.iv_commodity);
        TextView tvContent = holder.getView(R.id.tv_content);
        LinearLayout ll = holder.getView(R.id.ll_detail);
        // pushTime is turned into a String and formatted by DateUtilsl.getMyTimeMM.
        tvTime.setText(DateUtilsl.getMyTimeMM(String.valueOf(item.getPushTime())));
        // The content text and image are reset for a recycled row; Glide.clear cancels any load
        // still pending for this view so an earlier row's picture cannot arrive late.
        tvContent.setText("");
        Glide.clear(ivCommodity);
        ivCommodity.setImageDrawable(null);
        // The message text is set only when there is at least one product; otherwise the content
        // stays blank.
        if (item.getProductList() != null && item.getProductList().size() > 0 ) {
            if (item.getProductList().get(0).getIsMainImageIndex() != null && !TextUtils.isEmpty(item.getProductList().get(0).getIsMainImageIndex())) {
                // The main-image field holds comma-separated paths and only the first is loaded;
                // for example, "a.jpg,b.jpg" loads "a.jpg".
                String path[] = item.getProductList().get(0).getIsMainImageIndex().split(",");
                ImageLoader.loadImage(mContext, path[0], ivCommodity, null);
            }
            tvContent.setText(item.getPushMessage());
        }

        // The title depends on the order type and order state; order states other than 5, 6, 8 and
        // 9 set no title here.
        if (item.getTargetType() == Constant.DATA_TYPE_ORDER) {
            if (item.getOrderType() == 0 ){
                //普通订单
                if (item.getOrderState() == 6) {
                    tvTitle.setText(R.string.order_message_post);
                } else if (item.getOrderState() == 8) {
                    tvTitle.setText(R.string.order_message_receive);
                } else if (item.getOrderState() == 9) {
                    tvTitle.setText(R.string.order_message_cancel);
                } else if (item.getOrderState() == 5) {
                    tvTitle.setText(R.string.order_message_pay);
                }
            } else {
                //团购订单
                if (item.getOrderState() == 6) {
                    tvTitle.setText(R.string.order_message_post);
                } else if (item.getOrderState() == 8) {
                    tvTitle.setText(R.string.order_message_receive);
                } else if (item.getOrderState() == 5) {
                    tvTitle.setText(R.string.group_message_success);
                }
                // This check runs after the chain above, so it overrides it. For example, state 5
                // with partakeState 2 shows group_message_fail instead of group_message_success.
                if (item.getOrderState() == 9 ||item.getPartakeState() == 2) {
                    tvTitle.setText(R.string.group_message_fail);
                }
            }

            // The listener captures this row's final item, so a tap uses that row's own order id.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转订单详情
                    OrderDetailNewActivity.launch(mContext, item.getOrderId());
                }
            });
        } else if (item.getTargetType() == Constant.DATA_TYPE_REFUND) {
            // 退款
            if (item.getExamineStatus() == 1 ) {
                //退款通过
                tvTitle.setText(R.string.refund_message_success);
            } else if (item.getExamineStatus() == 2) {
                //退款拒绝
                tvTitle.setText(R.string.refund_message_fail);
            } else {
                // 待审核
                tvTitle.setText(R.string.refund_message_ing);
            }
            // The refund id from this row's own item is captured for the tap.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转退款详情
                    RefundDetailActivity.launch(mContext, item.getRefundId());
                }
            });
        } else {
            // Other target types get a blank title, and their click listener is cleared here.
            tvTitle.setText("");
            ll.setOnClickListener(null);
        }

    }
}
