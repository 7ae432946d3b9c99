/*
 * Binds each AlwaysListJson entry to an item_always_commodity row: first image, name, formatted
 * price and a line of attributes parsed from JSON. Tapping the row opens the goods detail screen.
 * Tapping the cart icon sends an add-to-cart request for one unit of that SKU while the owning
 * fragment shows its loading indicator.
 */
package com.calridex.haoka.view.alwaysList;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.AlwaysListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经常清单-商品适配器adapter
 */

public class CommodityAdapter extends ListBaseAdapter<AlwaysListJson> {

    /**
     * Owner of the loading indicator shown during add-to-cart requests.
     */
    private BaseFragment fragment;

    public CommodityAdapter(Context context, BaseFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.item_always_commodity;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final AlwaysListJson item = mDataList.get(position);
        ImageView iconView = holder.getView(R.id.iv_icon);
        TextView titleView = holder.getView(R.id.tv_title);
        TextView contentView = holder.getView(R.id.tv_content);
        TextView priceView = holder.getView(R.id.tv_price);
        ImageView addShopView = holder.getView(R.id.iv_add_shop);

        // The image field is a comma-separated list and only its first entry is shown: for
        // "a.jpg,b.jpg" only a.jpg loads. A value made only of commas splits to an empty array, so
        // no load starts and the recycled ImageView keeps what it showed before.
        String imgPath = "";
        String[] strings = item.getIsMainImageIndex().split(",");
        if (strings.length > 0){
            imgPath = strings[0];
            ImageLoader.loadImage(mContext, imgPath, iconView, null);
        }
        titleView.setText(item.getProductName());
        priceView.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(item.getSellPrice())));
        // propertiesName holds a JSON array of {attrKey, attrValue} objects. For example,
        // [{"attrKey":"Color","attrValue":"Red"},{"attrKey":"Size","attrValue":"L"}] renders as
        // "Color:Red; Size:L; ". A missing key throws JSONException, and then the row shows no
        // attributes.
        contentView.setText("");
        // Null or empty properties skip parsing, leaving the text cleared above so a recycled row
        // shows no stale attributes.
        if (item.getPropertiesName() != null && !TextUtils.isEmpty(item.getPropertiesName())){
            try {
                JSONArray propertiesJSON = new JSONArray(item.getPropertiesName());
                String propertiesName = "";
                for (int i = 0; i < propertiesJSON.length(); i++) {
                    JSONObject obj = propertiesJSON.optJSONObject(i);
                    propertiesName += obj.getString("attrKey") + ":" + obj.getString("attrValue") + "; ";
                }
                contentView.setText(propertiesName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Listeners are set on every bind, replacing those left from the item this recycled holder
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                GoodsDetailActivity.launch(mContext, item.getProductId());
            }
        });

        addShopView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Always adds a quantity of 1 of the row's SKU.
                addOrderCar(item.getProductId(),1, item.getProductSkuRelateId());
            }
        });
    }

    /**
     * Shows the fragment's loading indicator and then posts the cart request; success and failure
     * each report through a toast.
     */
    public void addOrderCar(long productId, int cnt, int productSkuRelateId){
        fragment.showLoading();
        RequestAPI.addOrderCar(mContext, productId, cnt, productSkuRelateId, new NetCallback<String>() {
            @Override public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.add_order_car_success));
            }

            @Override public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            // hideLoading is in onAfter rather than in either outcome handler, pairing it with the
            // showLoading call above.
            @Override public void onAfter(int id) {
                super.onAfter(id);
                fragment.hideLoading();
            }
        });
    }
}
