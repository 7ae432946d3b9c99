/*
 * Fills each cell of the child-category grid inside a StoreClassAdapter row with the child's name.
 * Tapping the text opens ProductListActivity for that child's id and name, scoped to the mchId
 * from the constructor.
 */
package com.calridex.haoka.view.store;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.CategoryChildJson;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.classify.ProductListActivity;

public class StoreClassTagAdapter extends ListBaseAdapter<CategoryChildJson>{

    /**
     * Receives the same value as the parent row's adapter. It is used only when launching product
     * lists.
     */
    private int mchId;

    public StoreClassTagAdapter(Context context, int mchId) {
        super(context);
        this.mchId = mchId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store_class_tag;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        __parseItem(holder, position);
    }

    private void __parseItem(SuperViewHolder holder, final int position) {
        // final so the anonymous listener can capture the item bound at this position.
        final CategoryChildJson item = mDataList.get(position);
        TextView tvTag = holder.getView(R.id.tv_tag);
        tvTag.setText(item.getCategoryName());
        // The listener is replaced on each bind, so a recycled cell always launches the item it
        // currently shows.
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { ProductListActivity.launch(mContext, item.getCategoryId(), item.getCategoryName(),mchId); }
        });
    }
}
