/*
 * Binds one refund order per row of the refund list. Each row shows the refund code, the refund
 * type and the product's image, name, price, count and attributes. Clicking the product area opens
 * the goods detail screen for the order's first product. Clicking the detail text opens the
 * refund's detail screen by refund id.
 */
package com.calridex.haoka.view.refund;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.OrderDetailNewJson;
import com.calridex.haoka.model.entity.OrderProductListJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefundListAdapter extends ListBaseAdapter<OrderDetailNewJson> {


    public RefundListAdapter(Context context) {
        super(context);
    }

    /**
     * Every row inflates the same item layout; ListBaseAdapter uses this id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_refund_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // mDataList holds the rows that RefundListActivity filled with clear and addAll.
        final OrderDetailNewJson item = mDataList.get(position);
        TextView tv_order_code = holder.getView(R.id.tv_order_code);
        ImageView iv_project = holder.getView(R.id.iv_project);
        ImageView iv_pin = holder.getView(R.id.iv_pin);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_state = holder.getView(R.id.tv_state);
        TextView tv_detail = holder.getView(R.id.tv_detail);
        RelativeLayout rl_product = holder.getView(R.id.rl_product);

        // The refund code is inserted into the refund_code format string.
        tv_order_code.setText(mContext.getString(R.string.refund_code, item.getRefundCode()));
        // State 1 is labelled as a money-only refund and state 2 as a goods refund.
        if (item.getRefundState() == 1) {
            tv_state.setText(R.string.refund_type_money);
        } else if (item.getRefundState() == 2) {
            tv_state.setText(R.string.refund_type_commodity);
        }

        // Every pass writes to the same views, so with several products the row shows the last
        // one. A recycled row starts with no pin marker and no attributes.
        iv_pin.setVisibility(View.GONE);
        tv_content.setText("");
        if (item.getProductList() != null && item.getProductList().size() > 0) {
            for (int j = 0; j < item.getProductList().size(); j++) {
                OrderProductListJson productJson = item.getProductList().get(j);
                // imgList is a comma-separated string and only its first entry is loaded. A value
                // with no comma gives the whole string as imgs[0].
                String[] imgs = productJson.getImgList().split(",");
                ImageLoader.loadImage(mContext, imgs[0], iv_project, null);
                // The pin marker depends on the order's group-purchase participants, not on the
                // product. With any participants it shows for every product pass.
                if (item.getGroupPurchasePartakes() != null && item.getGroupPurchasePartakes().size() > 0) {
                    iv_pin.setVisibility(View.VISIBLE);
                }
                tv_name.setText(productJson.getProductName());
                // The product price is formatted by MoneyUtil and then inserted into the
                // unit_price_float string.
                tv_price.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(productJson.getProductPrice())));
                tv_num.setText(mContext.getString(R.string.order_unit_count, productJson.getProductCount()));

                // propertiesName is a JSON array of attrKey/attrValue objects, e.g.
                // [{"attrKey":"Color","attrValue":"Red"}] gives "Color:Red; ". A parse error is
                // only logged and leaves tv_content empty.
                if (productJson.getPropertiesName() != null && !TextUtils.isEmpty(productJson.getPropertiesName())) {
                    try {
                        JSONArray jsonArray = new JSONArray(productJson.getPropertiesName());
                        String attr = "";
                        for (int k = 0; k < jsonArray.length(); k++) {
                            // optJSONObject returns null for any element that is not a JSON
                            // object.
                            JSONObject object = jsonArray.optJSONObject(k);
                            attr = attr + object.getString("attrKey") + ":" + object.getString("attrValue") + "; ";
                        }
                        tv_content.setText(attr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The listeners capture this row's item. Binding a recycled row replaces them, so a click
        // always uses the current item.
        rl_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.launch(mContext, item.getProductList().get(0).getProductId());
            }
        });
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundDetailActivity.launch(mContext, item.getRefundId());
            }
        });
    }
}
