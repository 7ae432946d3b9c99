/*
 * Binds the goods of one order to list rows, reusing recycled rows and inflating only when none is
 * offered. Each row shows a picture, name, SKU text and count. The price, points and joining label
 * are shown or hidden according to which amounts are positive.
 */
package com.calridex.haoka.view.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.ProductItem;
import com.calridex.haoka.util.ImageLoader;

import java.util.List;

/**
 * Goods of one order: picture, name, SKU, price and/or points, count.
 */
public class OrderDetailAdapter extends BaseAdapter {

    private Context context;
    private List<ProductItem> list;

    public OrderDetailAdapter(Context context, List<ProductItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.goods_list_activity_item, null);
        }
        ProductItem item = list.get(position);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_goodsList_Icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_goodsList_Name);
        TextView tvSku = (TextView) view.findViewById(R.id.tv_goodsList_SKU);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_goodsList_Price);
        TextView tvAdd = (TextView) view.findViewById(R.id.tv_add);
        TextView tvIntegral = (TextView) view.findViewById(R.id.tv_goodsList_Integral);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_goodsList_Num);

        ImageLoader.loadImage(context, item.getPicUrl(), ivIcon, null);
        tvName.setText(item.getProductName());
        // A null SKU becomes empty text, so a reused row does not keep the previous item's SKU.
        tvSku.setText(item.getSKUDescribe() == null ? "" : item.getSKUDescribe());
        // For a count of 2 this shows "x2件".
        tvNum.setText("x" + item.getProductCount() + "件");
        // Visibility is set in both directions on every call, because recycled rows keep their old
        // state. With a price of 0 and positive points, the price and the joining label are hidden
        // and only the points show.
        tvPrice.setVisibility(item.getPrice() > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden, which keeps reused rows consistent.
        tvPrice.setText("¥" + item.getPrice());
        tvIntegral.setVisibility(item.getPoint() > 0 ? View.VISIBLE : View.GONE);
        tvIntegral.setText(item.getPoint() + "积分");
        // The joining label appears only when both price and points are positive.
        tvAdd.setVisibility(item.getPrice() > 0 && item.getPoint() > 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
