/*
 * Backs a plain list view of banks. The count, the items and the rows all read straight from the
 * list passed to the constructor, which the caller still holds, so changes the caller makes to it
 * show after notifyDataSetChanged.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.BankListJson;

import java.util.List;

/**
 * Bank picker rows of the add-bank-card sheet, one bank name per row.
 */
public class BankAdapter extends BaseAdapter {

    private Context context;
    private List<BankListJson> list;

    public BankAdapter(Context context, List<BankListJson> list) {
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The null parent means the row root's layout params from the XML are not applied. A
            // recycled row is reused as it is, and only its text is replaced below.
            convertView = LayoutInflater.from(context).inflate(R.layout.bank_item, null);
        }
        TextView tvBank = (TextView) convertView.findViewById(R.id.tv_bank);
        tvBank.setText(list.get(position).getBankName());
        return convertView;
    }
}
