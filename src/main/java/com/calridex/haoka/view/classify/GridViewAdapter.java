/*
 * Supplies a grid widget with one cell per CategoryChildJson, showing the category name and its
 * icon. The list passed to the constructor is held as is, so the count and items always follow its
 * current contents, and item ids are just positions. The icon is fetched through ImageLoader with
 * banner_holder_shape as the placeholder resource.
 */
package com.calridex.haoka.view.classify;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.CategoryChildJson;
import com.calridex.haoka.util.ImageLoader;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryChildJson> list;

    public GridViewAdapter(Context context, List<CategoryChildJson> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView is not reused; every call inflates a new cell from
        // R.layout.grid.
        convertView = View.inflate(context, R.layout.grid, null);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_id);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_icon);
        textView.setText(list.get(position).getCategoryName());
        ImageLoader.loadImage(context, list.get(position).getCategoryIcon(), imageView, null,R.mipmap.banner_holder_shape);
        return convertView;
    }
}
