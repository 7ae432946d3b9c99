/*
 * Runs the cart tab over ShopCarPresenter, which loads cart pages, removes entries and answers
 * through the IShopCarView methods. The choose flag on each item is the only selection state. Item
 * checks reach showTotal through the adapter's onChoose callback, and the select-all box rewrites
 * every flag; showTotal, removeChosen and buyChosen each walk every merchant's items to read them.
 * reload is the one reset path, used on first load, on pull-to-refresh, after removal and on
 * RefreshShopCarEvent. It empties the list and the select-all box before asking for page 1.
 */
package com.calridex.haoka.view.shopCar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.OrderCarV2Json;
import com.calridex.haoka.model.entity.ShopCarJson;
import com.calridex.haoka.model.event.RefreshShopCarEvent;
import com.calridex.haoka.presenter.shop_car.ShopCarPresenter;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.buy_now.BuyNowActivity;
import com.calridex.haoka.view.shop_car.IShopCarView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart tab: the cart by merchant (shop /order/getOrderCarV2), the total of the chosen items,
 * checkout of the chosen items (BuyNowActivity, view type 1) and, in edit mode, their removal.
 * The cart reloads after an order is placed (RefreshShopCarEvent).
 */
public class ShopCarFragment extends BaseFragment<ShopCarPresenter> implements IShopCarView {

    /** View type of BuyNowActivity for an order built from the cart. */
    private static final int BUY_FROM_CAR = 1;

    private View rootView;
    private LRecyclerView recyclerView;
    private TextView tvShopCarEdit;
    private TextView tvTotal;
    private TextView tvBalance;
    private CheckBox allCheckBox;
    private View llEdit;
    private View emptyView;

    private ShopCarNewAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * false shows checkout on the bottom button and true shows delete; only the edit label flips
     * it.
     */
    private boolean isEdit = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept, so a recreated view reuses the cached layout and the setup below runs
        // once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shopcar_fragment, null);
            initView();
            initData();
            bindEvent();
        }
        return rootView;
    }

    @Override
    public ShopCarPresenter initPresenter() {
        return new ShopCarPresenter(this);
    }

    @Override
    protected void initView() {
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        tvShopCarEdit = (TextView) rootView.findViewById(R.id.tv_shopCar_edit);
        tvTotal = (TextView) rootView.findViewById(R.id.tv_total);
        tvBalance = (TextView) rootView.findViewById(R.id.tv_shopCar_balance);
        allCheckBox = (CheckBox) rootView.findViewById(R.id.all_checkBox);
        llEdit = rootView.findViewById(R.id.ll_edit);
        emptyView = rootView.findViewById(R.id.empty_view);

        adapter = new ShopCarNewAdapter(mContext, this);
        adapter.setCallback(new ShopCarNewAdapter.Callback() {
            @Override
            public void onChoose() {
                showTotal();
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page means more may follow.
                if (TOTAL_COUNTER == pagesize) {
                    // With pagesize 10, a load that returned 10 merchants asks for page 2; one
                    // that returned 7 marks the end.
                    page++;
                    presenter.getOrderCarV2(page, pagesize);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        tvShopCarEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the labels and llEdit change here; the choose flags stay, so items checked
                // for checkout are still checked when the button turns to delete.
                isEdit = !isEdit;
                tvShopCarEdit.setText(isEdit ? "完成" : "编辑");
                tvBalance.setText(isEdit ? "删除" : "结算");
                llEdit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            }
        });
        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the box's new state into every item, overriding any choice made row by
                // row.
                for (OrderCarV2Json store : adapter.getDataList()) {
                    for (ShopCarJson item : store.getOrderCarResponses()) {
                        item.setChoose(allCheckBox.isChecked());
                    }
                }
                adapter.notifyDataSetChanged();
                showTotal();
            }
        });
        tvBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    removeChosen();
                } else {
                    buyChosen();
                }
            }
        });
    }

    @Override
    protected void initData() {
        reload();
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
    }

    private void reload() {
        // Clearing first keeps a previous load from being appended to; the total is shown for the
        // empty list before the request goes out.
        adapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        allCheckBox.setChecked(false);
        showTotal();
        page = 1;
        presenter.getOrderCarV2(page, pagesize);
    }

    /** Total of the chosen items: unit price × count. */
    private void showTotal() {
        // Sums price times count over chosen items only. A chosen item priced 12 with count 2 and
        // another priced 3 with count 1 give 27; an empty cart, or one with nothing chosen, gives
        // 0.
        int total = 0;
        for (OrderCarV2Json store : adapter.getDataList()) {
            for (ShopCarJson item : store.getOrderCarResponses()) {
                if (item.isChoose()) {
                    total += item.getSellPrice() * item.getProductCount();
                }
            }
        }
        tvTotal.setText(mContext.getString(R.string.unit_price_float, MoneyUtil.getMoney(total)));
    }

    private void removeChosen() {
        // Joins the chosen ids with commas, adding a comma only before the second and later ids:
        // ids 5 and 9 give "5,9".
        StringBuilder ids = new StringBuilder();
        for (OrderCarV2Json store : adapter.getDataList()) {
            for (ShopCarJson item : store.getOrderCarResponses()) {
                if (item.isChoose()) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(item.getId());
                }
            }
        }
        if (ids.length() == 0) {
            ToastUtil.showToast(mContext, "未选择任何商品");
            return;
        }
        // The list is not changed here; removeSuccess reloads the whole cart from page 1 once the
        // presenter reports success.
        presenter.removeOrderCar(ids.toString());
    }

    /** Hands the chosen items, grouped by merchant, to the order confirmation. */
    private void buyChosen() {
        // Each merchant with at least one chosen item becomes a new OrderCarV2Json carrying its
        // id, name, invoice type and just those items. Merchants with none are left out, and the
        // cart's own entries are not altered.
        List<OrderCarV2Json> chosen = new ArrayList<>();
        for (OrderCarV2Json store : adapter.getDataList()) {
            List<ShopCarJson> items = new ArrayList<>();
            for (ShopCarJson item : store.getOrderCarResponses()) {
                if (item.isChoose()) {
                    items.add(item);
                }
            }
            if (!items.isEmpty()) {
                OrderCarV2Json order = new OrderCarV2Json();
                order.setMchId(store.getMchId());
                order.setMchName(store.getMchName());
                order.setInvoiceType(store.getInvoiceType());
                order.setOrderCarResponses(items);
                chosen.add(order);
            }
        }
        if (chosen.isEmpty()) {
            ToastUtil.showToast(mContext, "未选择任何商品结算");
            return;
        }
        BuyNowActivity.launch(mContext, chosen, BUY_FROM_CAR);
    }

    @Override
    public void setShopCarV2List(List<OrderCarV2Json> list) {
        // The size of this page, counted in merchants, is what onLoadMore compares with pagesize;
        // a null list counts as 0 and stops paging.
        TOTAL_COUNTER = list == null ? 0 : list.size();
        if (list != null) {
            // Appends to what earlier pages loaded; only reload clears.
            adapter.addAll(list);
        }
        recyclerView.refreshComplete(pagesize);
        // Decided on the whole merged list, not just this page.
        emptyView.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
        showTotal();
    }

    /**
     * The tab shows the cart by merchant (setShopCarV2List); the flat list is not shown here.
     */
    @Override
    public void setShopCarList(List<ShopCarJson> list) {
    }

    @Override
    public void removeSuccess() {
        reload();
    }

    /**
     * Delivered on the main thread because reload touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshShopCarEvent event) {
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in bindEvent, so no further events reach this fragment.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
