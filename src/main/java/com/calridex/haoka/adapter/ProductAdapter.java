/*
 * Binds one product per list row, filling the image, name, price, points and gift labels from a
 * ProductListJson. Any part whose amount is zero or less is hidden. The base class supplies
 * mDataList, mContext and the holder, and onBindItemHolder looks up its views in the layout named
 * by getLayoutId. Rows are recycled, so each amount check sets visibility in both branches and
 * never keeps a value from the row's previous item.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.ProductListJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;

import java.text.DecimalFormat;

public class ProductAdapter extends ListBaseAdapter<ProductListJson> {
	/**
	 * "#.##" keeps at most two decimals and drops trailing zeros: 12.5 shows as "12.5", 3.456 as
	 * "3.46" and 8.0 as "8".
	 */
	private DecimalFormat decimalFormat =new DecimalFormat("#.##");;
	public ProductAdapter(Context context) {
		super(context);
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {
		// The whole bind sits inside the null check, so a null entry leaves every view as the
		// recycled row last had it.
		ProductListJson productListJson = mDataList.get(position);
		ImageView imageView = (ImageView) holder.getView(R.id.iv_goods_icon);
		TextView productName = (TextView) holder.getView(R.id.tv_goods_name);
		TextView productPrice = (TextView) holder.getView(R.id.tv_goods_price);
		TextView productPionts = (TextView) holder.getView(R.id.tv_itembean);
		LinearLayout productRedPacket =(LinearLayout) holder.getView(R.id.ll_RedPacket);
		TextView productGiveRedpacket =(TextView) holder.getView(R.id.tv_GiveRedPacket);
		TextView productGivePionts =(TextView) holder.getView(R.id.tv_GivePoints);
		TextView productPionts1 = (TextView) holder.getView(R.id.tv_itemyuan);
		TextView productPionts2 = (TextView) holder.getView(R.id.tv_itemjifen);
		TextView productPionts3 = (TextView) holder.getView(R.id.tv_itemadd);
		if (productListJson != null) {
			ImageLoader.loadImage(mContext, productListJson.getImgList(), imageView, null, R.mipmap.place_goods);
			productName.setText(productListJson.getProductName());
			if (productListJson.getPrice()>0){
				productPrice.setVisibility(View.VISIBLE);
				// tv_itemyuan is shown and hidden together with the price text.
				productPionts1.setVisibility(View.VISIBLE);
				productPrice.setText(""+decimalFormat.format(productListJson.getPrice()));
			}else {
				productPrice.setVisibility(View.GONE);
				productPionts1.setVisibility(View.GONE);
			}
			if (productListJson.getPoints()>0){
				productPionts.setVisibility(View.VISIBLE);
				productPionts.setText(""+decimalFormat.format(productListJson.getPoints()));
				productPionts2.setVisibility(View.VISIBLE);
			}else {
				productPionts.setVisibility(View.GONE);
				productPionts2.setVisibility(View.GONE);
			}
			// tv_itemadd appears only when both amounts are positive. Price 10 with points 200
			// shows it between the two; price 0 with points 200 hides it along with the price.
			if (productListJson.getPrice()>0 && productListJson.getPoints()>0){
				productPionts3.setVisibility(View.VISIBLE);
			}else {
				productPionts3.setVisibility(View.GONE);
			}
			// The gift container shows if either gift amount is positive, and each gift line
			// inside it is then toggled on its own. A red packet of 5 with points 0 shows only the
			// red packet line.
			if (productListJson.getGivePoints()>0||productListJson.getGiveRedPacket()>0){
				productRedPacket.setVisibility(View.VISIBLE);
				if (productListJson.getGiveRedPacket()>0){
					productGiveRedpacket.setVisibility(View.VISIBLE);
					productGiveRedpacket.setText("赠送红包"+productListJson.getGiveRedPacket());
				}else {
					productGiveRedpacket.setVisibility(View.GONE);
				}
				if (productListJson.getGivePoints()>0){
					productGivePionts.setVisibility(View.VISIBLE);
					productGivePionts.setText("赠送积分"+productListJson.getGivePoints());
				}else {
					productGivePionts.setVisibility(View.GONE);
				}
			}else {
				// The children are hidden along with the container.
				productRedPacket.setVisibility(View.GONE);
				productGiveRedpacket.setVisibility(View.GONE);
				productGivePionts.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.mall_fragment_item;
	}
}
