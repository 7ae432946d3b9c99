/*
 * Backs a list view with Root entries, showing each entry's name and a check mark on at most one
 * row. The caller supplies the list at construction and marks a row with setSelectedIndex. getView
 * reads selectedIndex on every bind, but setting it does not redraw rows by itself.
 */
package com.calridex.haoka.view.addressselector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.Root;

import java.util.List;

public class SelectAdapter extends BaseAdapter {

    List<Root> datas;

    public SelectAdapter(List<Root> datas) {
        this.datas = datas;
    }

    /**
     * -1 matches no position, so no check mark shows until an index is set.
     */
    int selectedIndex = -1;

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).getCId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated only when no recycled view is passed in, and its child views are
        // cached in a Holder tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
            holder = new Holder();
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            holder.imageViewCheckMark = (ImageView) convertView.findViewById(R.id.imageViewCheckMark);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Root root = (Root) getItem(position);
        holder.textView.setText(root.getCName());
        holder.imageViewCheckMark.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class Holder {
        TextView textView;
        ImageView imageViewCheckMark;
    }
}
