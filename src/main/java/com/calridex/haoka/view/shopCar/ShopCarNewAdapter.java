/*
 * Binds each cart row to one store: its name, a store checkbox, and one inflated product view per
 * cart line. Each product view has its own checkbox, count picker and detail link. Product choices
 * are written back into the bound OrderCarV2Json items. The store box stays checked only while
 * every product in it is chosen, and every choice change calls the registered Callback so the host
 * can recompute. Count changes go to the server as a difference through addOrderCar, which shows
 * the fragment's loading state until the request ends. setCallback has to be called before the
 * user taps, since the listeners call fgCallback directly.
 */
package com.calridex.haoka.view.shopCar;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OrderCarV2Json;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShopCarJson;
import com.calridex.haoka.model.event.RefreshShopCarEvent;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.widget.NumberPickerView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarNewAdapter extends ListBaseAdapter<OrderCarV2Json> {

    /**
     * Host notified after each product choice, each store box change and each count change; the
     * listeners call it without checking it, so it must be set first.
     */
    private Callback fgCallback;
    /**
     * Shared by every row. True means the next store box change came from a touch and must be
     * pushed down to all of that store's products. A product box sets it false before updating its
     * store box, so that store box change does not re-check or uncheck the other products. For
     * example, in a store with three chosen products, unchecking one turns the store box off but
     * leaves the other two chosen.
     */
    private boolean isAllChoose = true;
    /**
     * Used only to show and hide loading around addOrderCar.
     */
    private BaseFragment fragment;

    public ShopCarNewAdapter(Context context, BaseFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    public interface Callback {
        void onChoose();
    }

    public void setCallback(Callback callback) {
        fgCallback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_car;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final OrderCarV2Json item = mDataList.get(position);
        final CheckBox cbStoreChoose = holder.getView(R.id.cb_store_choose);
        TextView tvStoreName = holder.getView(R.id.tv_store_name);
        final LinearLayout llStoreGood = holder.getView(R.id.ll_store_good);
        tvStoreName.setText(item.getMchName());
        // The previous bind's listener must not react to restoring this store's state.
        cbStoreChoose.setOnCheckedChangeListener(null);
        // Product views are rebuilt on every bind, so a reused row never keeps another store's
        // products. The store listener below relies on child j of llStoreGood being the view for
        // product j.
        llStoreGood.removeAllViews();

        if (item.getOrderCarResponses() != null && item.getOrderCarResponses().size() > 0) {
            // Starts at 1 and drops to 0 once any product is unchosen; after the loop it decides
            // the store box. With no products this block is skipped and the store box keeps its
            // previous checked state.
            int isCheckSuc = 1;
            for (int i = 0; i < item.getOrderCarResponses().size(); i++) {
               final View itemView = View.inflate(mContext, R.layout.item_commodity, null);
               ImageView ivIcon =  itemView.findViewById(R.id.iv_icon);
               TextView tvTitle =  itemView.findViewById(R.id.tv_title);
                final TextView tvContent =  itemView.findViewById(R.id.tv_content);
               TextView tvPrice =  itemView.findViewById(R.id.tv_price);
               CheckBox cbChoose =  itemView.findViewById(R.id.cb_choose);
               NumberPickerView numberPicker =  itemView.findViewById(R.id.commodity_number);
               LinearLayout llProductInfo =  itemView.findViewById(R.id.ll_product_info);
               // Both copies of i exist because the anonymous listeners need a value that does not
               // change after this iteration.
               final int clickIndex = i;
               final int childIndex = i;
               // The freshly inflated box has no listener yet, so restoring the saved choice here
               // notifies nobody.
               cbChoose.setChecked(item.getOrderCarResponses().get(i).isChoose());
               if (!item.getOrderCarResponses().get(i).isChoose()) {
                   isCheckSuc = 0;
               }
               cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                   @Override
                   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                       item.getOrderCarResponses().get(childIndex).setChoose(isChecked);
                       // Recomputed over the whole store after each change, so the store box
                       // reflects all products and not just this one.
                       int isCheckSuc = 1;
                       for (int j = 0; j < item.getOrderCarResponses().size(); j++) {
                           if (!item.getOrderCarResponses().get(j).isChoose()) {
                               isCheckSuc = 0;
                           }
                       }
                       // Cleared so the store box change made just below only notifies the host
                       // and does not cascade back to every product.
                       isAllChoose = false;
                       if (isCheckSuc == 1) {
                           cbStoreChoose.setChecked(true);
                       } else {
                           cbStoreChoose.setChecked(false);
                       }
                       fgCallback.onChoose();

                   }
               });

               // Only the first of the comma-separated image paths is shown, with a placeholder
               // drawable while it loads.
               String[] imgs =  item.getOrderCarResponses().get(i).getIsMainImageIndex().split(",");
               if (imgs.length > 0) {
                   ImageLoader.loadImage(mContext, imgs[0], ivIcon,
                           null, R.mipmap.banner_holder_shape);
               }
               tvTitle.setText( item.getOrderCarResponses().get(i).getProductName());
               numberPicker.setNumber(item.getOrderCarResponses().get(i).getProductCount());
               // Caps the picker at the stock reported for this line.
               numberPicker.setLimitNumber(item.getOrderCarResponses().get(i).getStocks());
               tvPrice.setText(mContext.getString(R.string.unit_price_float,
                       MoneyUtil.getMoney(item.getOrderCarResponses().get(i).getSellPrice())));
               // skuProperties holds a JSON array of objects with attrKey and attrValue. For
               // example,
               // [{"attrKey":"Color","attrValue":"Red"},{"attrKey":"Size","attrValue":"M"}]
               // becomes "Color:Red; Size:M; ", and that text is also stored on the item as
               // skuInfoProperties. A JSONException, such as from a missing key, is printed and
               // leaves the content text unchanged.
               if (item.getOrderCarResponses().get(i).getSkuProperties() != null &&
                       !TextUtils.isEmpty(item.getOrderCarResponses().get(i).getSkuProperties())) {
                   try {
                       JSONArray jsonArray = new JSONArray( item.getOrderCarResponses().get(i).getSkuProperties());
                       String r = "";
                       for (int j = 0; j < jsonArray.length(); j++) {
                           JSONObject object = jsonArray.optJSONObject(j);
                           r += object.getString("attrKey") + ":"
                                   + object.getString("attrValue") + "; ";
                       }
                       tvContent.setText(r);
                       item.getOrderCarResponses().get(i).setSkuInfoProperties(r);

                   } catch (JSONException e) {
                       e.printStackTrace();
                   }
               }
               numberPicker.setCallback(new NumberPickerView.Callback() {
                   @Override
                   public void onClick(int value) {
                       // The server is sent the change, not the new total. Going from 3 to 5 sends
                       // +2, and from 3 to 2 sends -1. The local count is updated before the
                       // request; a refused change reloads the cart.
                       int result = 0;
                       int a = value;
                       int b = item.getOrderCarResponses().get(clickIndex).getProductCount();
                       result = a - b;
                       // Saved before the request so the next change's difference is measured from
                       // this value rather than the stale one.
                       item.getOrderCarResponses().get(clickIndex).setProductCount(value);
                       addOrderCar(item.getOrderCarResponses().get(clickIndex).getProductId(),
                               result,
                               item.getOrderCarResponses().get(clickIndex).getProductSkuRelateId());

                       // Lets the host recompute totals with the new count right away, without
                       // waiting for the server.
                       fgCallback.onChoose();

                   }
               });
               // Tapping the product info opens the detail screen for that line's product id.
               llProductInfo.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       GoodsDetailActivity.launch(mContext, item.getOrderCarResponses().get(clickIndex).getProductId());
                   }
               });
               llStoreGood.addView(itemView);
           }
            if (isCheckSuc == 1) {
                cbStoreChoose.setChecked(true);
            }else {
                cbStoreChoose.setChecked(false);
            }
        }
        // Attached only after the saved state is restored above. On a touch, isAllChoose is true,
        // so every product takes the store's state and its box is checked to match. Each of those
        // product box changes runs the product listener, which clears isAllChoose. Programmatic
        // changes only notify the host.
        cbStoreChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isAllChoose && item.getOrderCarResponses() != null) {
                    for (int j = 0; j < item.getOrderCarResponses().size(); j++) {
                        item.getOrderCarResponses().get(j).setChoose(isChecked);
                        // Relies on product views having been added in list order during this
                        // bind.
                        CheckBox cb = llStoreGood.getChildAt(j).findViewById(R.id.cb_choose);
                        cb.setChecked(isChecked);
                    }
                }
                fgCallback.onChoose();
            }
        });
        // Marks the coming store box change as user-driven. Returning false lets the checkbox
        // still handle the touch and toggle.
        cbStoreChoose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isAllChoose = true;
                return false;
            }
        });

    }

    /**
     * 修改订单产品数量
     */
    public void addOrderCar(long productId, int productCount, int skuRelateId) {
        // productCount is a change amount, not a total. onSuccess does nothing because the row
        // already shows the new count. Loading is hidden in onAfter so that it ends on both
        // success and failure.
        fragment.showLoading();
        RequestAPI.addOrderCar(mContext,productId,productCount,skuRelateId,
                new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {

            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
                // The count was already changed on the row, so the cart is loaded again from the
                // server, which kept its own count.
                EventBus.getDefault().post(new RefreshShopCarEvent());
            }

            @Override
            public void onAfter(int stateCode) {
                super.onAfter(stateCode);
                fragment.hideLoading();
            }
        });
    }

}
