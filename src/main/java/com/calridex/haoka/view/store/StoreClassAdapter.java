/*
 * Renders one row per category. Each row shows the category name and holds a nested two-column
 * grid of StoreClassTagAdapter with its child categories. Tapping the row opens
 * ProductListActivity for that category, and tapping a tag opens it for the child. Both pass the
 * mchId given to the constructor.
 */
package com.calridex.haoka.view.store;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.CategorySecondJson;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.classify.ProductListActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class StoreClassAdapter extends ListBaseAdapter<CategorySecondJson>{

    /**
     * Handed to every nested tag adapter and to ProductListActivity.launch.
     */
    private int mchId;

    public StoreClassAdapter(Context context, int mchId) {
        super(context);
        this.mchId = mchId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store_class;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        __parseItem(holder, position);
    }

    private void __parseItem(SuperViewHolder holder, final int position) {
        // final so the click listener below can capture the item bound at this position.
        final CategorySecondJson item = mDataList.get(position);
        TextView tvTitleName = holder.getView(R.id.tv_title_name);
        LRecyclerView rvStoreTag = holder.getView(R.id.rv_store_tag);
        tvTitleName.setText(item.getCategoryName());

        // A fresh tag adapter and wrapper are built on every bind. Because of this, a category
        // with no children shows an empty grid rather than the tags left over from the row this
        // holder showed before.
        StoreClassTagAdapter tagAdapter = new StoreClassTagAdapter(mContext,mchId);
        LRecyclerViewAdapter lTagAdapter = new LRecyclerViewAdapter(tagAdapter);
        rvStoreTag.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvStoreTag.setAdapter(lTagAdapter);
        rvStoreTag.setPullRefreshEnabled(false);
        rvStoreTag.setLoadMoreEnabled(false);
        // A null or empty child list skips filling, so the new adapter stays empty.
        if(item.getMallCategoryChildList()!=null&&item.getMallCategoryChildList().size()>0){
            tagAdapter.clear();
            tagAdapter.addAll(item.getMallCategoryChildList());
        }
        // The listener covers the whole row. Taps on a tag are handled by that tag's own listener
        // in StoreClassTagAdapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { ProductListActivity.launch(mContext, item.getCategoryId(), item.getCategoryName(),mchId); }
        });
    }
}
