/*
 * Adapts a list of SKUItem values to plain TextView tabs for one attribute row, colouring each tab
 * as chosen or not. getView creates or reuses a TextView per position, records it in tabViews and
 * passes clicks to OnItemClickListener, which decides what to select and calls selectOne.
 * selectOne repaints every recorded tab and asks the host to rebind. Until selectOne is first
 * called, each tab's state comes from its item's isChoose flag; after that, only selectedPosition
 * counts.
 */
package com.calridex.haoka.view.goods_detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.SKUItem;

import java.util.List;

/**
 * The values of one SKU attribute (one row of the SKU dialog) as tabs; at most one is chosen.
 * getSelect() holds the chosen "key:value; " text ("" until a tab is chosen).
 */
public class MyTabAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onClicked(View view, int position);
    }

    private List<SKUItem> list;
    private Context context;
    private int type;
    private boolean isSingle;
    private String skuName;
    /**
     * Starts empty and changes only through setSelect; the adapter never builds this text itself.
     */
    private String select = "";
    /**
     * -1 means no tab has been chosen through selectOne yet, so showState falls back to each
     * item's isChoose flag.
     */
    private int selectedPosition = -1;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds one slot per item, sized from the list at construction and indexed by position.
     * getView fills each slot as it builds that tab, so the list must not grow after construction.
     */
    private TextView[] tabViews;

    public MyTabAdapter(List<SKUItem> list, Context context, int type, boolean isSingle, String skuName) {
        this.list = list;
        this.context = context;
        this.type = type;
        this.isSingle = isSingle;
        this.skuName = skuName;
        this.tabViews = new TextView[list.size()];
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getSkuName() {
        return skuName;
    }

    /** Marks the tab at position as the only chosen one of the row. */
    public void selectOne(int position) {
        selectedPosition = position;
        // Tabs already built are repainted at once, and notifyDataSetChanged makes the host call
        // getView again for the rest.
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i] != null) {
                showState(tabViews[i], i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused and anything else gets a new one; either way the view then
        // gets the same padding, text, state and click handler.
        TextView tab = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(30, 12, 30, 12);
        tab.setText(list.get(position).getSKUItemName());
        tabViews[position] = tab;
        showState(tab, position);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClicked(v, position);
                }
            }
        });
        return tab;
    }

    private void showState(TextView tab, int position) {
        // Example: with selectedPosition 2, only tab 2 is chosen whatever the isChoose flags say.
        // With -1, a tab is chosen exactly when its item's isChoose() is true.
        boolean chosen = selectedPosition >= 0 ? position == selectedPosition : list.get(position).isChoose();
        tab.setSelected(chosen);
        tab.setTextColor(context.getResources().getColor(chosen ? R.color.white : R.color.homepage_text_black));
        tab.setBackgroundColor(context.getResources().getColor(chosen ? R.color.color_F40B16 : R.color.back_gray));
    }
}
