/*
 * A list adapter over BannerJson entries that reuses the product row layout but binds nothing, so
 * each row shows only what the layout itself holds.
 */
package com.calridex.haoka.adapter;

import android.content.Context;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.BannerJson;
import com.calridex.haoka.util.SuperViewHolder;

public class ProductSortAdapter extends ListBaseAdapter<BannerJson> {
	public ProductSortAdapter(Context context) {
		super(context);
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.mall_fragment_item;
	}
}
