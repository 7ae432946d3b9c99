/*
 * Feeds a grid of image URLs, always reporting one cell more than the list holds so the last cell
 * can act as an add-photo slot. The type given at construction sets the cap: type 1 allows four
 * images and type 2 allows one. Below the cap the extra cell shows the add icon, and at the cap it
 * is blanked. setIsDel switches the delete badge on filled cells and redraws the grid. The list is
 * shared with the caller, which adds and removes entries itself.
 */
package com.calridex.haoka.view.view_picture;

import android.content.Context;
import android.util.Log;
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
public class EvaluateStoreAdapter1 extends BaseAdapter {
    Context context;
    List<String> list;
    int type;
    boolean isDel;
    public EvaluateStoreAdapter1(Context context,List<String> list,int type){
        this.context=context;
        this.list=list;
        this.type=type;
    }
    public void setIsDel(boolean isDel){
        this.isDel=isDel;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The extra cell is the trailing add slot, so an empty list gives one cell and four images
        // give five.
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
        // A new row view is inflated on every call and the recycled view is ignored, so each
        // redraw rebuilds every cell.
        final View v= LayoutInflater.from(context).inflate(R.layout.evaluate_store_gridview_item,null);
        final ImageView icon=(ImageView)v.findViewById(R.id.iv_icon);
        final ImageView del=(ImageView)v.findViewById(R.id.iv_del);
        final RelativeLayout rl_del=(RelativeLayout)v.findViewById(R.id.rl_del);
        // The badge is first set from delete mode, and the branches below hide it again on the add
        // slot.
        if (isDel){
            del.setVisibility(View.VISIBLE);
        }else {
            del.setVisibility(View.GONE);
        }
        // Type 1 caps at four images. With 2 images, positions 0 and 1 load URLs and position 2
        // shows the add icon.
        if (type==1){
            if (list.size()<4){
                    if (position == list.size()) {
                        icon.setImageResource(R.mipmap.add_photo);
                        del.setVisibility(View.GONE);
                    } else {
                        ImageLoader.loadImage(context,list.get(position),icon,null);
                    }

            }else if (list.size()==4){
                // With four images the fifth cell still exists because getCount adds one, so its
                // icon and badge are both hidden here.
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
        }
        if (type==2){
            for (int i=0;i<list.size();i++){
                Log.e("何方妖孽",""+list.get(i));
            }
            // With no image, the only cell (position 0) is the add slot.
            if (list.size()<1){
                    if (position == 0) {
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageResource(R.mipmap.add_photo);
                        del.setVisibility(View.GONE);
                    } else {
                        ImageLoader.loadImage(context,list.get(position),icon,null);
                    }

            }else if (list.size()==1){
                // With one image, position 1 is the blanked extra cell and position 0 shows the
                // image.
                if (position == 1) {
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
        }
        return v;
    }
    /**
     * This removes the entry from the shared list without notifying, so the grid changes only
     * after a later notifyDataSetChanged or setIsDel.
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
