/*
 * Feeds a grid of image paths with one extra trailing cell. Below nine images that cell shows the
 * add-photo icon; at nine it is hidden. The isDel flag, changed through setIsDel, which also
 * redraws the grid, shows or hides the delete icon on image cells.
 */
package com.calridex.haoka.view.evaluation_store;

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

public class EvaluateStoreAdapter extends BaseAdapter {
	Context context;
	List<String> list;
	boolean isDel;

	public EvaluateStoreAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	public void setIsDel(boolean isDel) {
		this.isDel = isDel;
		notifyDataSetChanged();
	}

	public int getCount() {
		// Example: three paths give four cells, with positions 0 to 2 loading images and position
		// 3 showing the add icon.
		return list.size() + 1;
	}

	public Object getItem(int position) {
		// Valid only for positions below list.size(); the trailing cell has no item.
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	//显示每个itemview
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, so no view state carries over between calls.
		View view = LayoutInflater.from(context).inflate(R.layout.evaluate_store_gridview_item, null);
		ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
		ImageView iv_del = (ImageView) view.findViewById(R.id.iv_del);
		RelativeLayout rl_del = (RelativeLayout) view.findViewById(R.id.rl_del);
		if (isDel) {
			iv_del.setVisibility(View.VISIBLE);
		} else {
			iv_del.setVisibility(View.GONE);
		}


		if (list.size() < 9) {
			if (position == list.size()) {
				iv_icon.setImageResource(R.mipmap.add_photo);
				iv_del.setVisibility(View.GONE);

			} else {
				//用ImageLoader加载图片
				ImageLoader.loadImage(context, list.get(position), iv_icon, null, R.mipmap.place_eva);
			}
		} else if (list.size() == 9) {
			if (position == list.size()) {
				iv_del.setVisibility(View.GONE);
				iv_icon.setVisibility(View.GONE);
			} else {
				if (isDel && position < list.size())
					iv_del.setVisibility(View.VISIBLE);
				else iv_del.setVisibility(View.GONE);
				ImageLoader.loadImage(context, list.get(position), iv_icon, null, R.mipmap.place_eva);
			}
		}
		return view;
	}

	//ViewHolder实现
	class ViewHolder{
		ImageView iv_icon;
		ViewHolder(View view){
			iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
		}
	}

	/**
	 * Removes from the list passed to the constructor and does not redraw. The grid changes on the
	 * next notifyDataSetChanged, such as the one setIsDel makes.
	 */
	public void delete(int position) {
		list.remove(position);
	}

}
