package com.calridex.haoka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.AreaJson;
import com.calridex.haoka.util.SuperViewHolder;

/**
 * Rows of the area picker dialog (province, city or street), one name per row; a tap reports the
 * row's code and name. (view.area.AreaAdapter lists the products of an area instead.)
 */
public class AreaAdapter extends ListBaseAdapter<AreaJson> {

    public interface AreaCallback {
        void onClick(String areaCode, String areaName);
    }

    private AreaCallback callback;

    public AreaAdapter(Context context) {
        super(context);
    }

    public void setCallback(AreaCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final AreaJson item = mDataList.get(position);
        TextView textView = (TextView) holder.getView(R.id.textView);
        holder.getView(R.id.imageViewCheckMark).setVisibility(View.GONE);
        textView.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(item.getCode(), item.getName());
                }
            }
        });
    }
}
