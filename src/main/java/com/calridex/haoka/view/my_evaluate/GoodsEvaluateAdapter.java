/*
 * Binds each MyOrderCommentList into a my_evaluate_list_item row for the goods-evaluation tab:
 * product photo, name, spec, star score, time and comment text. When the row has comment photos,
 * getImageList splits the $-separated string into URLs for a StoreDetailAdapter grid, and tapping
 * a grid cell opens ShowPhotoDialog at that index. Rows without photos clear the grid's adapter
 * and click listener.
 */
package com.calridex.haoka.view.my_evaluate;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.MyOrderCommentList;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.storedetail.StoreDetailAdapter;
import com.calridex.haoka.widget.ShowPhotoDialog;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;

/**
 * 商品评价
 */
public class GoodsEvaluateAdapter  extends ListBaseAdapter<MyOrderCommentList>{
    /**
     * Grid adapter of the most recently bound row with photos; each such bind replaces it, so it
     * does not track any one row.
     */
    StoreDetailAdapter adapter;

    public GoodsEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_evaluate_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final MyOrderCommentList item = mDataList.get(position);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        TextView tv_name = holder.getView(R.id.tv_name);//商品名字
        TextView tv_sku = holder.getView(R.id.tv_sku);//规格
        RatingBar rb_star = holder.getView(R.id.rb_star);//星级
        TextView tv_time = holder.getView(R.id.tv_time);//评价时间
        TextView tv_content = holder.getView(R.id.tv_content);//评价内容
        GridView gridView = holder.getView(R.id.gridView);
        if (item!=null){
            ImageLoader.loadImage(mContext, item.getProductPhoto(),iv_icon,null);
            tv_name.setText(item.getProductName()+"");
            tv_sku.setText(item.getProductSku()+"");
            // The score goes through a string and Float.valueOf, so a value that is not numeric
            // text throws NumberFormatException here.
            rb_star.setStar(Float.valueOf(item.getCommentScore()+""));
            tv_time.setText(item.getCreateTime()+"");
            tv_content.setText(item.getComment()+"");
            if (!item.getCommentPhoto().isEmpty()){
                adapter = new StoreDetailAdapter(mContext, getImageList(item.getCommentPhoto()+""));
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // This position is the tapped photo index, shadowing the row position; the
                        // dialog gets the raw photo string, not the split list.
                        new ShowPhotoDialog(mContext, item.getCommentPhoto(), position).show();
                    }
                });
            } else {
                // Holders are recycled, so without these resets a reused row would keep the
                // previous item's photos and tap handler.
                gridView.setAdapter(null);
                gridView.setOnItemClickListener(null);
            }
        }
    }
        /**
         * 获取以$分隔的图片集合
         *
         * @param str 以$分隔的字符串
         * @return ArrayList<String>
         */
        private ArrayList<String> getImageList(String str) {
            ArrayList<String> list = new ArrayList<String>();
            // Example: "a.jpg$b.jpg" gives [a.jpg, b.jpg] and "a.jpg" gives [a.jpg]; the $ is
            // escaped because split takes a regex, and split drops trailing empties, so "a.jpg$"
            // gives [a.jpg].
            if (str.indexOf("$") != -1) {
                String[] split = str.split("\\$");
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
            } else {
                list.add(str);
            }
            return list;
        }
}
