/*
 * Supplies item_my_discovery rows for a list of strings.
 */
package com.calridex.haoka.view.discovery;

import android.content.Context;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.util.SuperViewHolder;

public class MyDiscoveryAdapter extends ListBaseAdapter<String> {
    public MyDiscoveryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_discovery;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

    }
}
