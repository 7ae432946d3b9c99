/*
 * A list adapter over BannerJson entries that inflates the store row layout and binds nothing, so
 * each row shows only the layout's own content.
 */
package com.calridex.haoka.adapter;

import android.content.Context;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.BannerJson;
import com.calridex.haoka.util.SuperViewHolder;

public class StoreAdapter extends ListBaseAdapter<BannerJson> {

	public StoreAdapter(Context context) {
		super(context);
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.item_store;
	}
}
