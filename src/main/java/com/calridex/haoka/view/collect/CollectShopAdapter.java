/*
 * Binds each collected store to an item row with its round logo, name, product count and a type
 * label chosen from its merchant type. A tap on the star passes the store id and row position to
 * the Callback set by the owning fragment, which handles the removal.
 */
package com.calridex.haoka.view.collect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.StoreJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;

public class CollectShopAdapter extends ListBaseAdapter<StoreJson> {
    private Callback callback;

    public CollectShopAdapter(Context context) {
        super(context);
    }

    /**
     * Must be set before any star is tapped, since the click handler calls it directly.
     */
    public void setCallback(Callback callback){
        this.callback=callback;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_collect_store;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final StoreJson item = mDataList.get(position);
        ImageView logo = holder.getView(R.id.iv_logo);
        ImageView collect = holder.getView(R.id.iv_collect);
        TextView name = holder.getView(R.id.tv_store_name);
        TextView type = holder.getView(R.id.tv_store_classify);
        TextView count = holder.getView(R.id.tv_store_product_count);
        // An empty or null logo skips loading and clears the image.
        if(item.getLogo()!=null&&!TextUtils.isEmpty(item.getLogo()))
        ImageLoader.loadCircleImage(item.getLogo(),logo,null);
        else {
            // The row view may be recycled from another store, so the pending or finished logo
            // load is cleared along with the drawable; otherwise the previous store's logo could
            // stay visible.
            Glide.clear(logo);
            logo.setImageDrawable(null);
        }
        name.setText(item.getMchName());
        count.setText(String.valueOf(item.getProductCount()));
        // Types 0, 1 and 2 map to the factory store, brand store and enterprise service labels.
        switch (item.getMchType()){
            case 0:
                type.setText("工厂店");
                break;
            case 1:
                type.setText("品牌店");
                break;
            case 2:
                type.setText("企业服务");
                break;
        }
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.OnCancelCollect(item.getMchId(),position);
            }
        });
    }


    public interface Callback{
        void OnCancelCollect(int id,int position);
    }
}
