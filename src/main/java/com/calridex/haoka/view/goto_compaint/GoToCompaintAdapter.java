/*
 * Feeds the complaint photo grid from the list of image paths the activity shares with it, plus
 * one trailing cell. While fewer than three photos are present, the trailing cell shows the add
 * icon. At three it is blanked. The activity turns delete mode on and off through setIsDel, which
 * redraws every cell so the delete badges appear or vanish.
 */
package com.calridex.haoka.view.goto_compaint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calridex.haoka.R;
import com.calridex.haoka.util.ImageLoader;

import java.util.List;

public class GoToCompaintAdapter extends BaseAdapter {
    List<String> list;
    Context context;

    public GoToCompaintAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    boolean isDel;

    public void setIsDel(boolean isDel) {
        this.isDel = isDel;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One cell more than the list. With 2 paths there are 3 cells: positions 0 and 1 are
        // photos and 2 is the add cell.
        return list.size() + 1;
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
        // A new item view is inflated on every call, because convertView is not reused, so no
        // badge or icon state carries over between cells.
        View view = LayoutInflater.from(context).inflate(R.layout.evaluate_store_gridview_item, null);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        ImageView iv_del = (ImageView) view.findViewById(R.id.iv_del);
        if (isDel) {
            iv_del.setVisibility(View.VISIBLE);
        } else {
            iv_del.setVisibility(View.GONE);
        }
        // Below three photos, the last position is the add icon and never shows a delete badge.
        if (list.size() < 3) {
            if (position == list.size()) {
                iv_icon.setImageResource(R.mipmap.add_photo);
                iv_del.setVisibility(View.GONE);
            } else {
                ImageLoader.loadImage(context, list.get(position), iv_icon, null, R.mipmap.place_eva);
            }
        } else if (list.size() == 3) {

            // At three photos, the extra cell's icon and badge are both hidden, so only the photos
            // show.
            if (position == list.size()) {
                iv_del.setVisibility(View.GONE);
                iv_icon.setVisibility(View.GONE);
            } else {
                if (isDel && position<list.size()) {
                    iv_del.setVisibility(View.VISIBLE);
                } else {
                    iv_del.setVisibility(View.GONE);
                }
                ImageLoader.loadImage(context, list.get(position), iv_icon, null, R.mipmap.place_eva);
            }
        }


        return view;
    }

    /**
     * Removes from the shared list without redrawing, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void delete(int position) {
        list.remove(position);
    }
}
