/*
 * Lists the products of one order, showing each product's name, count and picture. Each row also
 * has a button that opens RerturnOrderActivity for that product. The OrderDetail given to the
 * constructor is shared by all rows and goes into the launch bundle together with the row's own
 * ProductItem.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.OrderDetail;
import com.calridex.haoka.model.entity.ProductItem;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.return_order.RerturnOrderActivity;

public class ShareOrderListAdapter extends ListBaseAdapter<ProductItem> {

	OrderDetail orderDetail;

	public ShareOrderListAdapter(Context context, OrderDetail orderDetail) {
		super(context);
		this.orderDetail = orderDetail;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {
		final ProductItem item = mDataList.get(position);

		TextView tvName = (TextView) holder.getView(R.id.tv_projectname);
		TextView tvPrice = (TextView) holder.getView(R.id.tv_projectCount);
		ImageView image = (ImageView) holder.getView(R.id.iv_product);

		if (item != null) {
			// Concatenating with "" turns a null name into the text "null". The count is shown
			// with a leading x, so a count of 3 becomes "x3".
			tvName.setText(item.getProductName() + "");
			tvPrice.setText("x" + item.getProductCount());
			ImageLoader.loadImage(mContext, item.getPicUrl(), image, null);
		}
		Button btnSqth = (Button) holder.getView(R.id.btn_sqth);
		// Each bind replaces the listener left by the row's previous item, so the button acts on
		// the product captured for the current position.
		btnSqth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, RerturnOrderActivity.class);
				Bundle bundle = new Bundle();
				// The keys "Type", "OrderDetail" and "item" have to match what the launched
				// activity reads. Type is fixed at 2 for this entry point.
				bundle.putInt("Type", 2);
				bundle.putSerializable("OrderDetail", orderDetail);
				bundle.putSerializable("item", item);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_share_order;
	}
}
