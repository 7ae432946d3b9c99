/*
 * Feeds a grid of up to four image URLs, reporting one cell more than the list holds. The trailing
 * cell serves as an add-photo slot below the cap and is blanked at it. setIsDel toggles the delete
 * badge on filled cells and redraws the grid. The list is shared with whoever built the adapter.
 */
package com.calridex.haoka.view.view_picture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calridex.haoka.R;
import com.calridex.haoka.util.ImageLoader;

import java.util.List;

/**
 *评价适配器
 */
public class EvaluateStoreAdapter2 extends BaseAdapter {
    Context context;
    List<String> list;
    boolean isDel;
    public EvaluateStoreAdapter2(Context context, List<String> list){
        this.context=context;
        this.list=list;
    }
    public void setIsDel(boolean isDel){
        this.isDel=isDel;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // One extra cell is added for the add slot, so three images give four cells.
        return list.size()+1;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on each call, and the recycled one is ignored.
        final View v= LayoutInflater.from(context).inflate(R.layout.evaluate_store_gridview_item,null);
        final ImageView icon=(ImageView)v.findViewById(R.id.iv_icon);
        final ImageView del=(ImageView)v.findViewById(R.id.iv_del);
        final RelativeLayout rl_del=(RelativeLayout)v.findViewById(R.id.rl_del);
        if (isDel){
            del.setVisibility(View.VISIBLE);
        }else {
            del.setVisibility(View.GONE);
        }
            // Below four images, the last position (equal to list.size()) is the add slot and
            // never shows a badge.
            if (list.size()<4){
                if (position == list.size()) {
                    icon.setImageResource(R.mipmap.add_photo);
                    del.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadImage(context,list.get(position),icon,null);
                }
            }else if (list.size()==4){
                // At four images, getCount still keeps a fifth cell, and it is blanked here.
                if (position == list.size()) {
                    del.setVisibility(View.GONE);
                    icon.setVisibility(View.GONE);
                } else {
                    if (isDel&&position<list.size()){
                        del.setVisibility(View.VISIBLE);
                    }else {
                        del.setVisibility(View.GONE);
                    }
                    ImageLoader.loadImage(context,list.get(position),icon,null);
                }

            }
        return v;
    }
    /**
     * This does not notify the adapter, so the caller must trigger a redraw.
     */
    public void delete(int position){
        list.remove(position);
    }
    class ViewHolder{
        ImageView iv_icon;
        ViewHolder(View view){
            iv_icon=view.findViewById(R.id.iv_icon);

        }
    }
}
