/*
 * Binds the user's collected online stores into RecyclerView rows with image, name, product count
 * and score, plus a checkbox shown only in edit mode. Each checkbox change writes the provider id
 * and its ticked state into a shared map and posts that map as a CollectOnlineStoreEvent. Each
 * bind unticks the box and drops its id from the map. setIsEdit rebinds every row, so switching
 * modes clears the selection.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.CollectOnlineStoreJson;
import com.calridex.haoka.model.event.CollectOnlineStoreEvent;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏的线上门店列表
 */

public class CollectOnlineStoreAdapter extends ListBaseAdapter<CollectOnlineStoreJson> {

    /**
     * #.## gives at most two decimals with no trailing zeros: 3.456 shows as 3.46 and 5.0 as 5.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");
    //区分该页面是否在编辑状态
    private boolean isEdit = false;
    //记录各项的id及其是否被选中
    private Map<Integer, Boolean> isAdd = new HashMap<Integer, Boolean>();
    public CollectOnlineStoreAdapter(Context context,boolean isEdit) {
        super(context);
        this.isEdit=isEdit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_onlinestore;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final CollectOnlineStoreJson model = mDataList.get(position);
        ImageView iv_storeIcon=holder.getView(R.id.iv_storeIcon);
        TextView tv_storeName=holder.getView(R.id.tv_storeName);
        final TextView tv_count=holder.getView(R.id.tv_count);
        TextView tv_star=holder.getView(R.id.tv_star);
        final CheckBox determine_chekbox=holder.getView(R.id.determine_chekbox);
        if (model != null) {
            ImageLoader.loadImage(mContext, model.getProviderImage(), iv_storeIcon, null,R.mipmap.place_store);
            tv_storeName.setText(model.getProviderName());
            tv_count.setText(String.valueOf(model.getProductCount()));
            tv_star.setText(decimalFormat.format(model.getProviderScore()));
            if (isEdit)
                determine_chekbox.setVisibility(View.VISIBLE);
            else
                determine_chekbox.setVisibility(View.GONE);
            // The listener is detached before setChecked(false), so resetting a recycled box does
            // not fire the old row's listener. Removing the id keeps the map matching the now
            // unticked box.
            determine_chekbox.setOnCheckedChangeListener(null);
            determine_chekbox.setChecked(false);
            isAdd.remove(model.getProviderId());
            determine_chekbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (determine_chekbox.isChecked()) {
                        // Unticking stores false rather than removing the id, so subscribers need
                        // to read the values.
                        isAdd.put(mDataList.get(position).getProviderId(), true);
                    } else {
                        isAdd.put(mDataList.get(position).getProviderId(), false);
                    }
                    EventBus.getDefault().post(new CollectOnlineStoreEvent(isAdd));
                }
            });
        }
    }
    public void setIsEdit(boolean isEdit){
        this.isEdit=isEdit;
        notifyDataSetChanged();
    }
}
