/*
 * Feeds a list view of hot search terms, one TextView per entry showing its search name, from a
 * list the caller supplies and can swap with setData.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.HotSearchJson;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends BaseAdapter {
    private Context context;
    private List<HotSearchJson> hotSearchList = new ArrayList<>();

    public HotSearchAdapter(Context context, List<HotSearchJson> hotSearchList) {
        this.context = context;
        this.hotSearchList = hotSearchList;
    }

    @Override
    public int getCount() {
        return hotSearchList.size();
    }

    @Override
    public Object getItem(int position) {
        return hotSearchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused; a new one is inflated only when none is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hotsearch, null);
        }

        TextView tv_hotsearch= ((TextView) convertView.findViewById(R.id.tv_hotsearch));
        tv_hotsearch.setText(hotSearchList.get(position).getSearchName());
        return convertView;
    }

    public void setData(List<HotSearchJson> projectsBeen) {
        // Only the list reference is swapped and nothing is notified, so the caller must call
        // notifyDataSetChanged before the view shows the new data.
        this.hotSearchList = projectsBeen;
    }
}
