/*
 * Binds each collected product to an item row, showing its first image, its name, its price and a
 * filled or empty star by its collect flag. Tapping the star changes nothing by itself: it hands
 * the product id, the fixed collection type 1 and the row position to the Callback set by the
 * owning fragment, which decides what happens.
 */
package com.calridex.haoka.view.collect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.CollectionListJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;

public class CollectProductAdapter extends ListBaseAdapter<CollectionListJson> {
    private Callback callback;

    public CollectProductAdapter(Context context) {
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
        return R.layout.item_collect;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final CollectionListJson item = mDataList.get(position);
        ImageView imageView = holder.getView(R.id.iv_commodity);
        TextView name = holder.getView(R.id.tv_title);
        TextView price = holder.getView(R.id.tv_price);
        final ImageView collect = holder.getView(R.id.iv_collect);
        // The image field holds comma-separated values and only the first is loaded; for example
        // "a.jpg,b.jpg" loads "a.jpg", and a value with no comma is loaded whole.
        String[] split = item.getIsMainImageIndex().split(",");
        ImageLoader.loadImage(mContext,split[0],imageView,null);
        name.setText(item.getProductName());
        price.setText(mContext.getString(R.string.unit_price_float,
                MoneyUtil.getMoney(item.getSellPrice())));
        if(item.isCollect()){
            collect.setImageResource(R.mipmap.icon_fill_star);
        }else{
            collect.setImageResource(R.mipmap.icon_empty_star);
        }
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.OnCancelCollect(item.getProductId(),1,position);
            }
        });
    }

    public interface Callback{
        void OnCancelCollect(long productId,int collectionType,int position);
    }
}
