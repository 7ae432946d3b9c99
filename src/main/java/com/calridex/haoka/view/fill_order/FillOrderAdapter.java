/*
 * Renders one row per cart entry on the order-filling screen, each headed by its provider name,
 * and collects a free-text remark for each row. getView picks one of three layouts by the entry's
 * product count. A single product shows its name, size, price, count and money and points totals.
 * Two or more products show thumbnails and a summed item count, with a tap-through to
 * GoodsListActivity. Remarks go from each row's EditText through a RemarkWatcher into remarkMap,
 * keyed by row position, and callers read them back via getRemarkList.
 */
package com.calridex.haoka.view.fill_order;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.CartList;
import com.calridex.haoka.model.entity.ProductList;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.view.goods_list.GoodsListActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FillOrderAdapter extends BaseAdapter {
    List<CartList> cartList = new ArrayList<>();
    Context context;
    Map<String, List<ProductList>> map = new HashMap<>();

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 20.50 prints as "20.5" and
     * 20.0 as "20".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    List<String> remarkList = new ArrayList<>();
    /**
     * Holds remarks keyed by row position as a string ("0", "1", ...); a row shown with no remark
     * gets an empty string, because setText in getView fires the watcher.
     */
    Map<String, String> remarkMap = new HashMap<>();

    public FillOrderAdapter(Context context, List<CartList> cartList, Map<String, List<ProductList>> map) {
        this.context = context;
        this.cartList = cartList;
        this.map = map;
    }

    @Override
    public int getCount() {

        return cartList.size();
    }

    @Override
    public Object getItem(int position) {
        return cartList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fill_order_activity_item, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            // Each inflated row gets exactly one RemarkWatcher for the life of its EditText;
            // recycled rows reuse it, so the entry it writes to is decided by the tag set later in
            // getView.
            viewHolder.ed_order_remarks.addTextChangedListener(new RemarkWatcher(viewHolder.ed_order_remarks));
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_fill_storeName.setText(cartList.get(position).getProviderName());
        // The order price leaves out postage: a totalMoney of 25.5 and a postAge of 5 give
        // "¥20.5".
        viewHolder.tv_fill_orderPrice.setText("¥" + decimalFormat.format(cartList.get(position).getTotalMoney()-cartList.get(position).getPostAge()));

        // Single-product rows show the product's own details, while their money and points figures
        // come from the cart entry's totals.
        if (cartList.get(position).getProductList().size() == 1) {
            if (cartList.get(position).getProductList().get(0).getProductSkuRelation().length() > 0) {
                viewHolder.tv_fill_goodsSize.setVisibility(View.VISIBLE);
                viewHolder.tv_fill_goodsSize.setText(cartList.get(position).getProductList().get(0).getProductSkuRelation() + "");

            } else {
                viewHolder.tv_fill_goodsSize.setVisibility(View.GONE);
            }


            if (cartList.get(position).getTotalMoney() > 0) {
                viewHolder.tv_fill_orderPrice.setVisibility(View.VISIBLE);
                viewHolder.tv_fill_orderPrice.setText("¥" + decimalFormat.format(cartList.get(position).getTotalMoney()-cartList.get(position).getPostAge()));

            } else {
                viewHolder.tv_fill_orderPrice.setVisibility(View.GONE);
            }
            if (cartList.get(position).getTotalPoints() > 0) {
                viewHolder.tv_fill_goodsBean.setVisibility(View.VISIBLE);
                viewHolder.tv_fill_goodsBean.setText(cartList.get(position).getTotalPoints() + "积分");
            } else {
                viewHolder.tv_fill_goodsBean.setVisibility(View.GONE);
            }
            // The plus sign between money and points appears only when both are charged, e.g. 30
            // money and 100 points; points alone show no sign.
            if (cartList.get(position).getTotalMoney() > 0 && cartList.get(position).getTotalPoints() > 0) {

                viewHolder.tv_jia.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_jia.setVisibility(View.GONE);
            }
            viewHolder.tv_fill_goodsName.setVisibility(View.VISIBLE);
            viewHolder.tv_fill_goodsCount.setVisibility(View.VISIBLE);
            viewHolder.tv_fill_goodsPrice.setVisibility(View.VISIBLE);
            viewHolder.tv_fill_goodsName.setText("" + cartList.get(position).getProductList().get(0).getProductName());
            viewHolder.tv_fill_goodsCount.setText("X" + cartList.get(position).getProductList().get(0).getProductNum());
            viewHolder.tv_fill_goodsPrice.setText(cartList.get(position).getProductList().get(0).getProductPrice() + "元");
            ImageLoader.loadImage(context, getImg(cartList.get(position).getProductList().get(0).getImgList()), viewHolder.iv_fill_goodsIcon, null);
            // The multi-product count and the arrow are hidden, and rl_goodsList is disabled so
            // tapping the row does not open GoodsListActivity.
            viewHolder.tv_fill_goodsCount2.setVisibility(View.GONE);
            viewHolder.iv_go.setVisibility(View.GONE);
            viewHolder.rl_goodsList.setEnabled(false);
        } else if (cartList.get(position).getProductList().size() == 2) {

            viewHolder.tv_fill_goodsName.setVisibility(View.GONE);
            viewHolder.tv_fill_goodsPrice.setVisibility(View.GONE);
            viewHolder.tv_fill_goodsSize.setVisibility(View.GONE);
            viewHolder.tv_fill_goodsCount.setVisibility(View.GONE);
            viewHolder.tv_fill_goodsBean.setVisibility(View.GONE);
            viewHolder.tv_jia.setVisibility(View.GONE);
            viewHolder.tv_fill_goodsCount2.setVisibility(View.VISIBLE);
            // Only two thumbnails are filled here, so the third is hidden in case this recycled
            // row last showed three.
            viewHolder.iv_fill_goodsIcon3.setVisibility(View.GONE);
            // Sums quantities rather than counting products: quantities 2 and 3 give "共5件".
            int num = 0;
            for (int i = 0; i < cartList.get(position).getProductList().size(); i++) {
                num = num + cartList.get(position).getProductList().get(i).getProductNum();
            }
            viewHolder.tv_fill_goodsCount2.setText("共" + num + "件");
            ImageLoader.loadImage(context, getImg(cartList.get(position).getProductList().get(0).getImgList()), viewHolder.iv_fill_goodsIcon, null);
            ImageLoader.loadImage(context, getImg(cartList.get(position).getProductList().get(1).getImgList()), viewHolder.iv_fill_goodsIcon2, null);
            viewHolder.iv_go.setVisibility(View.VISIBLE);
            viewHolder.rl_goodsList.setEnabled(true);


        } else if (cartList.get(position).getProductList().size() >= 3) {

            viewHolder.tv_fill_goodsName.setVisibility(View.GONE);
            viewHolder.tv_fill_goodsPrice.setVisibility(View.GONE);
            viewHolder.tv_fill_goodsSize.setVisibility(View.GONE);
            viewHolder.tv_fill_goodsCount.setVisibility(View.GONE);
            viewHolder.tv_fill_goodsCount2.setVisibility(View.VISIBLE);
            viewHolder.iv_fill_goodsIcon3.setVisibility(View.VISIBLE);
            viewHolder.tv_fill_goodsBean.setVisibility(View.GONE);
            viewHolder.tv_jia.setVisibility(View.GONE);
            int num = 0;
            for (int i = 0; i < cartList.get(position).getProductList().size(); i++) {
                num = num + cartList.get(position).getProductList().get(i).getProductNum();
            }
            viewHolder.tv_fill_goodsCount2.setText("共" + num + "件");
            ImageLoader.loadImage(context, getImg(cartList.get(position).getProductList().get(0).getImgList()), viewHolder.iv_fill_goodsIcon, null);
            ImageLoader.loadImage(context, getImg(cartList.get(position).getProductList().get(1).getImgList()), viewHolder.iv_fill_goodsIcon2, null);
            ImageLoader.loadImage(context, getImg(cartList.get(position).getProductList().get(2).getImgList()), viewHolder.iv_fill_goodsIcon3, null);
            viewHolder.iv_go.setVisibility(View.VISIBLE);
            viewHolder.rl_goodsList.setEnabled(true);
        }

        viewHolder.tv_fill_orderFreight.setText("" + cartList.get(position).getPostAge());
        // The amount paid is the raw total including postage, printed without decimalFormat.
        viewHolder.tv_fill_amountPaid.setText("" + cartList.get(position).getTotalMoney());

        // 备注输入框以位置为标签，输入内容记入 remarkMap
        String remark = position + "";
        // The tag must be set before setText: setText fires the RemarkWatcher, which files the
        // text under the current tag, so setting it later would store this row's remark under the
        // position the recycled view last showed.
        viewHolder.ed_order_remarks.setTag(remark);
        // Restores a remark typed earlier for this position, or clears text left over from the
        // recycled row.
        viewHolder.ed_order_remarks.setText(remarkMap.containsKey(remark) ? remarkMap.get(remark) : "");

        // A new listener is attached on every bind so it captures the current position; it only
        // fires while rl_goodsList is enabled, which is when the entry has two or more products.
        viewHolder.rl_goodsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsListActivity.class);
                // Passes the whole product list as a Serializable extra, so the list's runtime
                // class must be serializable.
                intent.putExtra("GoodsList", (Serializable) cartList.get(position).getProductList());
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Caches a row's child views so recycled rows skip findViewById; there is one holder per
     * inflated row, stored in the row's tag.
     */
    class ViewHolder {

        RelativeLayout rl_goodsList;

        TextView tv_fill_storeName;
        ImageView iv_fill_goodsIcon;
        TextView tv_fill_goodsName;
        TextView tv_fill_goodsSize;
        TextView tv_fill_goodsPrice;
        TextView tv_fill_goodsBean;
        TextView tv_fill_goodsCount;
        ImageView iv_go;

        ImageView iv_fill_goodsIcon2;
        ImageView iv_fill_goodsIcon3;
        TextView tv_fill_goodsCount2;

        TextView tv_fill_orderPrice;
        TextView tv_fill_orderFreight;
        TextView tv_fill_amountPaid;

        EditText ed_order_remarks;

        TextView tv_jia;

        ViewHolder(View convertView) {
            rl_goodsList = (RelativeLayout) convertView.findViewById(R.id.rl_goodsList);

            tv_fill_storeName = (TextView) convertView.findViewById(R.id.tv_fill_storeName);
            iv_fill_goodsIcon = (ImageView) convertView.findViewById(R.id.iv_fill_goodsIcon);
            tv_fill_goodsName = (TextView) convertView.findViewById(R.id.tv_fill_goodsName);
            tv_fill_goodsSize = (TextView) convertView.findViewById(R.id.tv_fill_goodsSize);
            tv_fill_goodsPrice = (TextView) convertView.findViewById(R.id.tv_fill_goodsPrice);
            tv_fill_goodsBean = (TextView) convertView.findViewById(R.id.tv_fill_goodsBean);
            tv_fill_goodsCount = (TextView) convertView.findViewById(R.id.tv_fill_goodsCount);
            iv_go = (ImageView) convertView.findViewById(R.id.iv_go);

            iv_fill_goodsIcon2 = (ImageView) convertView.findViewById(R.id.iv_fill_goodsIcon2);
            iv_fill_goodsIcon3 = (ImageView) convertView.findViewById(R.id.iv_fill_goodsIcon3);
            tv_fill_goodsCount2 = (TextView) convertView.findViewById(R.id.tv_fill_goodsCount2);

            tv_fill_orderPrice = (TextView) convertView.findViewById(R.id.tv_fill_orderPrice);
            tv_fill_orderFreight = (TextView) convertView.findViewById(R.id.tv_fill_orderFreight);
            tv_fill_amountPaid = (TextView) convertView.findViewById(R.id.tv_fill_amountPaid);

            ed_order_remarks = (EditText) convertView.findViewById(R.id.ed_order_remarks);

            tv_jia = (TextView) convertView.findViewById(R.id.tv_jia);
        }

    }

    /**
     * 截取第一张图片路径
     */

    private String getImg(String url) {
        // Image paths are joined with '$', and split takes a regex, so the '$' is escaped;
        // "a.jpg$b.jpg" gives "a.jpg". A null url throws NullPointerException.
        if (url.contains("$")) {
            String[] ss = url.split("\\$");
            return ss[0];
        } else {
            return url;
        }

    }

    /**
     * Returns the live remarkMap, not a copy, keyed by position strings, so callers see later
     * edits and must map the keys back to cartList indices.
     */
    public Map<String, String> getRemarkList() {
        return remarkMap;
    }

    /**
     * Writes every edit of one EditText into remarkMap under whatever position tag that EditText
     * carries at that moment.
     */
    class RemarkWatcher implements TextWatcher {

        EditText remarkText;

        public RemarkWatcher(EditText remarkText) {
            this.remarkText = remarkText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stored under the R.id.tag_text key so it does not overwrite the position held in the
            // plain tag read on the next line.
            remarkText.setTag(R.id.tag_text,s.toString());
            Log.e("--", "" + s.toString());
            // put replaces any earlier remark for the same position, so only the latest text is
            // kept.
            remarkMap.put(remarkText.getTag().toString(),s.toString());
        }
    }
}
