/*
 * A list adapter over ReturnGoodsListJson entries that inflates the return-goods row layout.
 * onBindItemHolder is empty, so no field of an entry reaches its row.
 */
package com.calridex.haoka.adapter;

import android.content.Context;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.ReturnGoodsListJson;
import com.calridex.haoka.util.SuperViewHolder;

public class ReturnGoodsAdapter extends ListBaseAdapter<ReturnGoodsListJson> {
	public ReturnGoodsAdapter(Context context) {
		super(context);
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, int position) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.item_returngoods;
	}
}
