/*
 * Supplies GridView cells from a list of HotCategoryJson, inflating the grid layout only when
 * there is no view to reuse and then setting the name and icon for the position.
 */
package com.calridex.haoka.view.mainpage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.HotCategoryJson;
import com.calridex.haoka.util.ImageLoader;

import java.util.List;

/**
 * Grid of hot categories on the offline home page: icon and name per cell.
 */
public class HotCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<HotCategoryJson> list;

    public HotCategoryAdapter(Context context, List<HotCategoryJson> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of an exception; getItem and getView are only
        // asked for positions below this count.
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
        // Reused cells are not inflated again, but their name and icon are set on every call, so
        // each position shows its own category.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_id);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_icon);
        textView.setText(list.get(position).getCategoryName());
        ImageLoader.loadImage(context, list.get(position).getCategoryIcon(), imageView, null, R.mipmap.banner_holder_shape);
        return convertView;
    }
}
