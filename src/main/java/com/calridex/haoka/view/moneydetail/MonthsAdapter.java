/*
 * Feeds the month picker's ListView from a raw list, with one bank_item row per entry showing its
 * string form. It keeps the list reference it is given and reads the size and items from that list
 * on every call. A row position is therefore an index into the caller's list.
 */
package com.calridex.haoka.view.moneydetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.haoka.R;

import java.util.ArrayList;

public class MonthsAdapter extends BaseAdapter {

    Context context;
    ArrayList list;

    public MonthsAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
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
        // The item id is just the position, matching the index the fragment reads back from
        // months.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView and its tagged ViewHolder, so each row looks up tv_bank only once.
        // The "" + concatenation turns each entry into its string form, so a null entry shows
        // "null".
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bank_item, null);
            holder.tv_bank = (TextView) convertView.findViewById(R.id.tv_bank);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_bank.setText("" + list.get(position));
        return convertView;
    }

    class ViewHolder {
        private TextView tv_bank;
    }
}
