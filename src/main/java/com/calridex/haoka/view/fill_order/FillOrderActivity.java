/*
 * Turns a cart selection into an order through three server calls. initData() fetches the
 * addresses and picks one. confirmOrder() asks for the goods and totals per store for that
 * address, and setCartList() shows them. A tap on the confirm button sends addOrder with the
 * address, the contact and the remarks, then opens the new order. The address field is the shared
 * state: while it is null, the order cannot be placed, a tap sends the user to the address screen,
 * and onRestart() runs the whole load again.
 */
package com.calridex.haoka.view.fill_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.AddOrder;
import com.calridex.haoka.model.entity.CartList;
import com.calridex.haoka.model.entity.ProductList;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.presenter.fill_order.FillOrderPresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.order.OrderDetailActivity;
import com.calridex.haoka.view.shippingaddress.ShippingAddressActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * Order confirmation of the chosen cart items (extra "CartId", from ShopCarActivity): the goods
 * per store for the default shipping address (legacy ConfirmOrder), the total money and points,
 * and the order itself (legacy AddOrder, with each store's remark), which then opens for payment
 * in OrderDetailActivity.
 */
public class FillOrderActivity extends BasePresenterActivity<FillOrderPresenter> implements IFillOrderView {

    @BindView(R.id.tv_fill_confirmPayment)
    TextView tvFillConfirmPayment;
    @BindView(R.id.load_fillOrder_listview)
    ListView loadFillOrderListview;
    @BindView(R.id.tv_fill_price)
    TextView tvFillPrice;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_fill_bean)
    TextView tvFillBean;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindString(R.string.fill_order)
    String fillOrder;

    /**
     * Passed through unchanged to both confirmOrder and addOrder.
     */
    private String cartId;
    /**
     * Stays null until an address list with at least one entry arrives. Placing the order requires
     * it.
     */
    private ShippingAddressJson address;
    /**
     * Created only when a confirmation arrives, so a tap before then does nothing.
     */
    private FillOrderAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartId = getIntent().getStringExtra("CartId");
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.fill_order_activity);
        toolbarTitle.setText(fillOrder);
    }

    /**
     * The default address (else the first) decides what the order confirmation is computed for.
     */
    @Override
    protected void initData(int page) {
        // Loading stays up through both requests. After a successful address fetch, confirmOrder's
        // onAfter hides it, so the address callback hides it only on failure.
        showLoading();
        RequestAPI.getAddressList(mContext, new NetCallback<List<ShippingAddressJson>>() {
            @Override
            public void onSuccess(Response<List<ShippingAddressJson>> response) {
                address = null;
                List<ShippingAddressJson> list = response.getData();
                if (list != null) {
                    for (ShippingAddressJson item : list) {
                        // The first entry is kept as a fallback, and a default entry replaces it
                        // and stops the loop. Example: default flags 0, 1, 0 pick the second
                        // entry, and flags 0, 0 keep the first.
                        if (address == null || item.getIsDefault() == 1) {
                            address = item;
                        }
                        if (item.getIsDefault() == 1) {
                            break;
                        }
                    }
                }
                // Runs even with no address, sending an empty address text, so the goods still
                // show.
                confirmOrder();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                hideLoading();
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }

    private String getAddressText() {
        // The parts are joined with no separator. Callers reach this only after checking that
        // address is not null.
        return address.getProvinceName() + address.getCityName() + address.getStreetName() + address.getDetailAddress();
    }

    private void confirmOrder() {
        RequestAPI.confirmOrder(mContext, cartId, address == null ? "" : getAddressText(), new NetCallback<List<CartList>>() {
            @Override
            public void onSuccess(Response<List<CartList>> response) {
                setCartList(response.getData());
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }

    private void setCartList(List<CartList> cartList) {
        if (cartList == null) {
            return;
        }
        // Maps each store's provider id, as a string, to its product list for the adapter. A
        // repeated provider id keeps the later list.
        Map<String, List<ProductList>> map = new HashMap<>();
        double money = 0;
        double points = 0;
        for (CartList cart : cartList) {
            map.put(String.valueOf(cart.getProviderId()), cart.getProductList());
            // Summed over all stores. Example: stores with money 30 and 12.5 and points 0 and 200
            // give 42.5 and 200.
            money += cart.getTotalMoney();
            points += cart.getTotalPoints();
        }
        adapter = new FillOrderAdapter(mContext, cartList, map);
        loadFillOrderListview.setAdapter(adapter);

        // Money, points, or both joined by "+".
        tvFillPrice.setText(decimalFormat.format(money));
        tvFillBean.setText(decimalFormat.format(points));
        // Example: money 25 with points 0 shows only the price and its unit; money 25 with points
        // 100 also shows the points, the points unit and the joining view.
        tvFillPrice.setVisibility(money > 0 ? View.VISIBLE : View.GONE);
        tvYuan.setVisibility(money > 0 ? View.VISIBLE : View.GONE);
        tvFillBean.setVisibility(points > 0 ? View.VISIBLE : View.GONE);
        tvJifen.setVisibility(points > 0 ? View.VISIBLE : View.GONE);
        tvJia.setVisibility(money > 0 && points > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    public FillOrderPresenter initPresenter() {
        return new FillOrderPresenter();
    }

    @OnClick(R.id.tv_fill_confirmPayment)
    public void onClick(View view) {
        // With no address, the user is sent to add one, and onRestart() reloads when they come
        // back.
        if (address == null) {
            ToastUtil.showToast(mContext, "请先添加收货地址");
            ShippingAddressActivity.launch(mContext);
            return;
        }
        // No confirmation has arrived yet, so there is nothing to order.
        if (adapter == null) {
            return;
        }
        // Each store's remark, in store order, joined by "$".
        StringBuilder remarks = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Remarks are looked up by row position as a string. A missing or empty remark becomes
            // an empty slot, so each store keeps its place. Example: three stores with remarks
            // "a", none and "c" give "a$$c".
            String remark = adapter.getRemarkList().get(String.valueOf(i));
            if (i > 0) {
                remarks.append("$");
            }
            remarks.append(TextUtils.isEmpty(remark) ? "" : remark);
        }
        showLoading();
        RequestAPI.addOrder(mContext, cartId, getAddressText(), address.getLinkMan(), address.getLinkPhone(),
                remarks.toString(), new NetCallback<AddOrder>() {
                    @Override
                    public void onSuccess(Response<AddOrder> response) {
                        // A success without data leaves the screen open and shows no message.
                        if (response.getData() != null) {
                            Intent intent = new Intent(mContext, OrderDetailActivity.class);
                            intent.putExtra("OrderId", response.getData().getOrderId());
                            startActivity(intent);
                            // Closing this screen means Back from the order detail skips the
                            // placed order's form.
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        super.onFailed(response);
                        ToastUtil.showToast(mContext, response.getStateMsg());
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from adding an address: compute the order again for it.
        if (address == null) {
            initData(page);
        }
    }
}
