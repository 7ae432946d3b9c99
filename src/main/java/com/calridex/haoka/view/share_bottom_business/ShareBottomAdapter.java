/*
 * BaseAdapter over a caller-owned list of BusinessLicense entries, drawn with the shared bank_item
 * row layout; each row shows the entry's name, and its id is its position.
 */
package com.calridex.haoka.view.share_bottom_business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.BusinessLicense;

import java.util.List;

/**
 * Trading areas (商圈) of the picked district, one name per row.
 */
public class ShareBottomAdapter extends BaseAdapter {

    private Context context;
    private List<BusinessLicense> list;

    public ShareBottomAdapter(Context context, List<BusinessLicense> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null: size() is called on it without a check. An empty list gives
        // no rows.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bank_item, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_bank);
        // A null name appears as the text "null" through the string concatenation.
        tvName.setText("" + list.get(position).getName());
        return convertView;
    }
}
