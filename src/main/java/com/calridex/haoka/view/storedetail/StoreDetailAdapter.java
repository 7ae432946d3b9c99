/*
 * BaseAdapter over a caller-owned list of image URLs, one item_evaluate_img cell each, with the
 * position as item id. It installs no click listener of its own.
 */
package com.calridex.haoka.view.storedetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calridex.haoka.R;
import com.calridex.haoka.util.ImageLoader;

import java.util.ArrayList;

/**
 * Photo grid of a comment, one picture per cell; the callers open the viewer on item click.
 */
public class StoreDetailAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> list;

    public StoreDetailAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields no cells.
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
        if (convertView == null) {
            // Only built when no recycled cell is offered.
            convertView = View.inflate(context, R.layout.item_evaluate_img, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_evaluate_img);
        // Each call loads into the possibly recycled ImageView, so a reused cell shows the URL of
        // its new position.
        ImageLoader.loadImage(context, list.get(position), imageView, null, R.mipmap.banner_holder_shape);
        return convertView;
    }
}
