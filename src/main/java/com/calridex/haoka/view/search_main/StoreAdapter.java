/*
 * Fills each store row in the search results with the store's logo, name and product count, and a
 * nested three-column grid of its products. The grid is backed by a new StoreProductAdapter for
 * each bind. The "go to store" text opens the store's detail screen by its mchId.
 */
package com.calridex.haoka.view.search_main;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.StoreJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.store.StoreDetailActivity;

public class StoreAdapter extends ListBaseAdapter<StoreJson> {
    /**
     * Replaced on every bind, so it only refers to the adapter of the most recently bound row.
     */
    private StoreProductAdapter adapter;

    public StoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_store;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final StoreJson item = mDataList.get(position);
        ImageView ivLogo = holder.getView(R.id.iv_logo);

        TextView tvGoStore = holder.getView(R.id.tv_go_store);
        TextView tvStoreName = holder.getView(R.id.tv_store_name);
        TextView tvStoreProductCount = holder.getView(R.id.tv_store_product_count);
        RecyclerView rvImg = holder.getView(R.id.rv_img);

        //店铺logo
        if (item.getLogo() != null && !TextUtils.isEmpty(item.getLogo())) {
            ImageLoader.loadCircleImage(item.getLogo(), ivLogo, null);
        }
        //店铺名称
        tvStoreName.setText(item.getMchName());
        //店铺中的商品数
        tvStoreProductCount.setText(String.valueOf(item.getProductCount()));

        // A new inner adapter and GridLayoutManager are set on each bind, with 3 columns, so a
        // store with 7 products fills 3 rows.
        adapter = new StoreProductAdapter(mContext, item.getProducts());
        rvImg.setAdapter(adapter);
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));

        tvGoStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the item captured at bind time, so it opens the store this row
                // shows.
                StoreDetailActivity.launch(mContext, item.getMchId());
            }
        });
    }
}
