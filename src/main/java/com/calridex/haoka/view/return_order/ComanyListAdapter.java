/*
 * BaseAdapter over a caller-owned list of DeliveryComany entries, drawn with the bank_item row
 * layout; the item id is simply the position.
 */
package com.calridex.haoka.view.return_order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.DeliveryComany;

import java.util.List;

/**
 * Delivery companies to send a return with, one name per row.
 */
public class ComanyListAdapter extends BaseAdapter {

    private Context context;
    private List<DeliveryComany> list;

    public ComanyListAdapter(Context context, List<DeliveryComany> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever requested.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no recycled one is offered; either way the name is
            // written below.
            convertView = LayoutInflater.from(context).inflate(R.layout.bank_item, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_bank);
        // The string concatenation turns a null name into the text "null" instead of throwing.
        tvName.setText("" + list.get(position).getName());
        return convertView;
    }
}
