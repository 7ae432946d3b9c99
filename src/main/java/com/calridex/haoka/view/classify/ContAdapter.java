/*
 * Adapter for the content list: each row is one second-level category, shown as a heading over a
 * grid of its child categories. Tapping the heading or a grid cell opens ProductListActivity with
 * that category's id and name and a trailing 0.
 */
package com.calridex.haoka.view.classify;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.CategorySecondJson;

import java.util.ArrayList;
import java.util.List;

public class ContAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so getCount returns 0 before setDataList; setDataList stores the given list
     * reference and refreshes.
     */
    private List<CategorySecondJson> list = new ArrayList<CategorySecondJson>();

    public void setDataList(List<CategorySecondJson> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ContAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the category.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class HodeView {
        public MyGridView gridView;
        public TextView top;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HodeView view;
        // A new row is inflated only when no recycled view is offered; its holder is kept in the
        // tag for reuse.
        if (convertView == null) {
            view = new HodeView();
            convertView = View.inflate(context, R.layout.contlist, null);
            view.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
            view.top = (TextView) convertView.findViewById(R.id.top);
            convertView.setTag(view);
        } else {
            view = (HodeView) convertView.getTag();
        }
        view.top.setText(list.get(position).getCategoryName());
        // A new grid adapter and new listeners are made on every bind, so a recycled row shows the
        // current category.
        final GridViewAdapter adapter = new GridViewAdapter(context, list.get(position).getMallCategoryChildList());
        view.gridView.setAdapter(adapter);
        view.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int posit, long id) {
                // list is read at click time, so the cell resolves against whatever data set is
                // held then.
                ProductListActivity.launch(context, list.get(position).getMallCategoryChildList().get(posit).getCategoryId(), list.get(position).getMallCategoryChildList().get(posit).getCategoryName(), 0);
            }
        });
        view.top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductListActivity.launch(context, list.get(position).getCategoryId(), list.get(position).getCategoryName(), 0);
            }
        });
        return convertView;
    }
}
