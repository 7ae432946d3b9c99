/*
 * Binds the user's collected offline stores into RecyclerView rows: image, name, points rate,
 * score, stars and category, plus a checkbox that shows only in edit mode. Each checkbox change
 * writes the provider id and its ticked state into one map. The whole map is then posted on the
 * EventBus, so a subscriber always gets the current selection. setIsEdit switches the mode and
 * rebinds every row, and because each bind unticks its box, switching modes also clears the
 * selection.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.CollectOfflineStoreJson;
import com.calridex.haoka.model.event.CollectOfflineStoreEvent;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏的线下门店列表
 */

public class CollectOfflineStoreAdapter extends ListBaseAdapter<CollectOfflineStoreJson> {
    /**
     * #.## keeps at most two decimals and drops trailing zeros: a score of 4.567 shows as 4.57 and
     * 4.0 shows as 4.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");
    //区分该页面是否在编辑状态
    private boolean isEdit = false;
    //记录各项的id及其是否被选中
    private Map<Integer, Boolean> isAdd = new HashMap<Integer, Boolean>();
    public CollectOfflineStoreAdapter(Context context,boolean isEdit) {
        super(context);
        this.isEdit = isEdit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final CollectOfflineStoreJson model = mDataList.get(position);
        ImageView iv_store=holder.getView(R.id.iv_store);
        TextView tv_store=holder.getView(R.id.tv_store);
        RatingBar ratingbar=holder.getView(R.id.ratingbar);
        TextView tv_star=holder.getView(R.id.tv_star);
        TextView tv_gift=holder.getView(R.id.tv_gift);
        TextView tv_dishType=holder.getView(R.id.tv_dishType);
        TextView tv_address=holder.getView(R.id.tv_address);
        tv_address.setVisibility(View.GONE);
        final CheckBox determine_chekbox=holder.getView(R.id.determine_chekbox);
        if (model != null) {
            ImageLoader.loadImage(mContext, model.getShopUrl(), iv_store,null, R.mipmap.place_store);
            tv_store.setText(model.getProviderName());
            tv_gift.setText("赠送"+model.getReturnPoints()+"%积分");
            tv_star.setText(decimalFormat.format(model.getProviderScore()));
            tv_dishType.setText(model.getCategory());
            // The star bar takes a float, so the score is turned into decimal text and parsed
            // back.
            ratingbar.setStar(Float.valueOf(""+model.getProviderScore()));
            if (isEdit)
               determine_chekbox.setVisibility(View.VISIBLE);
            else
                determine_chekbox.setVisibility(View.GONE);
            // Every bind starts the box unchecked and drops the id from isAdd, so isAdd holds no
            // tick that the row does not show.
            determine_chekbox.setOnCheckedChangeListener(null);
            // The listener was detached just above, so unticking a recycled box fires none of the
            // previous row's callbacks and posts no event.
            determine_chekbox.setChecked(false);
            isAdd.remove(model.getProviderId());

            determine_chekbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (determine_chekbox.isChecked()) {
                        // The id is read from mDataList when the box is tapped, using the bound
                        // position. Unticking stores false instead of removing the key, so a
                        // subscriber must check the values, not just the keys.
                        isAdd.put(mDataList.get(position).getProviderId(), true);
                    } else {
                        isAdd.put(mDataList.get(position).getProviderId(), false);
                    }
                    // The event is built from the whole map, so a subscriber sees every recorded
                    // row, not only the one that just changed.
                    EventBus.getDefault().post(new CollectOfflineStoreEvent(isAdd));
                }
            });

        }
    }

    /**
     * The full rebind shows or hides every checkbox for the new mode and, through the reset in
     * each bind, empties the recorded ticks.
     */
    public void setIsEdit(boolean isEdit){
        this.isEdit=isEdit;
        notifyDataSetChanged();
    }
}
