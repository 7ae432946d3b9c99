/*
 * Feeds a list of category titles, one text row per CategoryListJson from the list given at
 * construction. Each row is inflated anew from R.layout.title. The row whose position matches the
 * static ClassifyNewFragment.POSITION at bind time gets a white background, while other rows keep
 * the layout's own background.
 */
package com.calridex.haoka.view.classify;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.CategoryListJson;

import java.util.List;

public class ListTitleAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryListJson> list;

    public ListTitleAdapter(Context context, List<CategoryListJson> list) {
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
        convertView = View.inflate(context, R.layout.title, null);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_id);
        textView.setText(list.get(position).getCategoryName());
        // POSITION is read on each getView, so the highlight only moves when rows are rebuilt, for
        // example after notifyDataSetChanged.
        if(position==ClassifyNewFragment.POSITION){
            textView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }
}
