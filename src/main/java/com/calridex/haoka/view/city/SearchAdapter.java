/*
 * Feeds a ListView with OpenCity entries from a list the caller supplies. Each row shows the
 * entry's area name in the shared city row layout, with the tag view hidden.
 */
package com.calridex.haoka.view.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.OpenCity;

import java.util.List;

/**
 * Search results of the city picker, one city name per row.
 */
public class SearchAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so the caller's later changes show after notifyDataSetChanged().
     */
    private List<OpenCity> list;

    public SearchAdapter(Context context, List<OpenCity> list) {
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
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        }
        // Hidden on every bind, recycled rows included, because search rows carry no tag.
        convertView.findViewById(R.id.tv_tag).setVisibility(View.GONE);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(list.get(position).getAreaName());
        return convertView;
    }
}
