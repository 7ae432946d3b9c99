/*
 * Fills each row of the return order list from a RefundOrderProduct: order code, a check-state
 * label, product image, name, SKU and quantity. Tapping a row opens ReturnDetailActivity with the
 * row's refund id as the RefundId extra. Rows come from mDataList and use the layout given by
 * getLayoutId.
 */
package com.calridex.haoka.view.my_return_list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.RefundOrderProduct;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.return_detail.ReturnDetailActivity;

public class MyReturnListAdapter extends ListBaseAdapter<RefundOrderProduct> {


    public MyReturnListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_return_list_item;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The item is final so the click listener below can capture it.
        final RefundOrderProduct item = mDataList.get(position);
        TextView tv_returnCode = holder.getView(R.id.tv_returnCode);
        TextView tv_returnState = holder.getView(R.id.tv_returnState);
        ImageView iv_return_goodsIcon = holder.getView(R.id.iv_return_goodsIcon);
        TextView iv_return_goodsName = holder.getView(R.id.iv_return_goodsName);
        TextView iv_return_goodsSku = holder.getView(R.id.iv_return_goodsSku);
        TextView iv_return_goodsCount = holder.getView(R.id.iv_return_goodsCount);
        RelativeLayout rl_return = holder.getView(R.id.rl_return);
        if (item != null) {
            tv_returnCode.setText("退货单号：" + item.getOrderCode());
            // State 0, 1 and 2 map to pending, refunded and rejected. Any other value clears the
            // label.
            if (item.getCheckState() == 0) {
                tv_returnState.setText("待确认");
            } else if (item.getCheckState() == 1) {
                tv_returnState.setText("已退款");
            } else if (item.getCheckState() == 2) {
                tv_returnState.setText("已驳回");
            } else {
                tv_returnState.setText("");
            }
            ImageLoader.loadImage(mContext, item.getProductImage(), iv_return_goodsIcon, null);
            // Concatenating with an empty string always yields a String; a null value is shown as
            // the text null.
            iv_return_goodsName.setText("" + item.getProductName());
            iv_return_goodsSku.setText("" + item.getProductSku());
            // The count is prefixed with x, so a count of 3 reads x3.
            iv_return_goodsCount.setText("x" + item.getProductCount());
        }
        // A new listener is set on every bind so the row opens the detail of the item now at this
        // position, not of one bound earlier.
        rl_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReturnDetailActivity.class);
                // The refund id travels under the key RefundId, which the detail screen must read
                // with the same name.
                intent.putExtra("RefundId", item.getRefundId());
                mContext.startActivity(intent);
            }
        });
    }
}
