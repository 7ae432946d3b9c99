/*
 * Adapts a list of ProductList entries for a ListView, and each row shows the image, name,
 * quantity, SKU text and a price and/or points line. Rows are recycled through a ViewHolder kept
 * in the view's tag, so getView must reset every field and visibility on each call. The caller's
 * list instance is stored, not copied, so getCount and getItem always read its current contents.
 */
package com.calridex.haoka.view.goods_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.ProductList;
import com.calridex.haoka.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
    Context context;
    /**
     * The constructor replaces this empty list with its argument, so a null argument makes
     * getCount throw.
     */
    List<ProductList> list = new ArrayList<>();

    public GoodsListAdapter (Context context, List<ProductList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only a freshly inflated row builds a holder; a recycled row reuses the holder from its
        // tag.
        if (view == null) {
            // With a null parent, the root's layout_ attributes aren't applied from the ListView.
            view = LayoutInflater.from(context).inflate(R.layout.goods_list_activity_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ProductList productList = list.get(i);
        holder.tv_goodsList_Name.setText(productList.getProductName());
        holder.tv_goodsList_Num.setText("x" + productList.getProductNum() + "件");
        ImageLoader.loadImage(context, getImg(productList.getImgList()), holder.iv_goodsList_Icon, null);
        // Appending "" turns the relation into text, so a null value shows as "null".
        holder.tv_goodsList_SKU.setText(productList.getProductSkuRelation() + "");
        // Each visibility branch sets both VISIBLE and GONE because a recycled row may keep the
        // previous product's state.
        if (productList.getProductPrice() > 0) {
            holder.tv_goodsList_Price.setVisibility(View.VISIBLE);
            holder.tv_goodsList_Price.setText("¥" + productList.getProductPrice());
        } else {
            holder.tv_goodsList_Price.setVisibility(View.GONE);
        }
        if (productList.getPoints() > 0) {
            holder.tv_goodsList_Integral.setVisibility(View.VISIBLE);
            holder.tv_goodsList_Integral.setText(productList.getPoints() + "积分");
        } else {
            holder.tv_goodsList_Integral.setVisibility(View.GONE);
        }
        // The connector view appears only when both amounts are positive: a price of 10 with 200
        // points shows both, while a price of 0 with 200 points shows only the points.
        if (productList.getProductPrice() > 0 && productList.getPoints() > 0) {
            holder.tv_add.setVisibility(View.VISIBLE);
        } else {
            holder.tv_add.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Returns the text before the first "$", e.g. "a.jpg$b.jpg" gives "a.jpg"; the "$" is escaped
     * because split takes a regex, and a null argument throws.
     */
    private String getImg(String imgs){
        String img;
        if(imgs.contains("$")){
            String[] split = imgs.split("\\$");
            img=split[0];
        }else{
            img=imgs;
        }
        return img;
    }

    /**
     * Looks up each child view once per inflated row, so recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView iv_goodsList_Icon;
        TextView tv_goodsList_Name;
        TextView tv_goodsList_SKU;
        TextView tv_goodsList_Price;
        TextView tv_add;
        TextView tv_goodsList_Integral;
        TextView tv_goodsList_Num;

        ViewHolder(View view) {
            iv_goodsList_Icon = (ImageView) view.findViewById(R.id.iv_goodsList_Icon);
            tv_goodsList_Name = (TextView) view.findViewById(R.id.tv_goodsList_Name);
            tv_goodsList_SKU = (TextView) view.findViewById(R.id.tv_goodsList_SKU);
            tv_goodsList_Price = (TextView) view.findViewById(R.id.tv_goodsList_Price);
            tv_add = (TextView) view.findViewById(R.id.tv_add);
            tv_goodsList_Integral = (TextView) view.findViewById(R.id.tv_goodsList_Integral);
            tv_goodsList_Num = (TextView) view.findViewById(R.id.tv_goodsList_Num);
        }
    }
}
