/*
 * Shows a cart as stores and their goods in an ExpandableListView driven by ShopCarAdapter, with
 * choice changes reported back through CheckInterface. Each choice change updates the store flags
 * and the select-all box. calculate() then totals the chosen goods into price, points, count and a
 * comma-joined CartId. The bottom button either starts FillOrderActivity with CartId or, in edit
 * mode, sends CartId to the delete endpoint and then removes the chosen items locally. onResume
 * reloads the cart from the server each time the screen is shown, and groups and childs are the
 * lists the adapter also reads.
 */
package com.calridex.haoka.view.shop_car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.GoodsInfo;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.StoreInfo;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.fill_order.FillOrderActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShopCarActivity extends BaseActivity implements ShopCarAdapter.CheckInterface {
    @BindView(R.id.rl_shopCar_back)
    RelativeLayout rlShopCarBack;
    @BindView(R.id.tv_shopCar_edit)
    TextView tvShopCarEdit;
    @BindView(R.id.tv_search_null)
    TextView tvSearchNull;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_shopCar_balance)
    TextView tvBalance;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_checkAll)
    TextView tvCheckAll;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    /**
     * Replaced by the server's list on each successful load; each store's uid is set to its index
     * in this list.
     */
    List<StoreInfo> groups = new ArrayList<>();// 店家信息
    /**
     * Goods of each store, keyed by that store's uid, so a store's goods are found through
     * group.getUid().
     */
    Map<Integer, List<GoodsInfo>> childs = new HashMap<>();// 商品信息

    ShopCarAdapter adapter;
    boolean isEdit = false;
    /**
     * Static handle to the live instance, set in onCreate. onDestroy clears it only if it still
     * points to this instance, so a newer screen's reference is not wiped.
     */
    public static ShopCarActivity SHOPCAR;
    double totalPrice = 0.00;// 购买的商品总价
    int totalCount = 0;// 购买的商品总数量
    double totalPoints = 0.00;// 购买的商品总积分
    /**
     * Up to two decimals with trailing zeros dropped: 12.5 shows as "12.5", 3.0 as "3" and 2.456
     * as "2.46".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Ids of the chosen goods, each followed by a comma, for example "11,12,". It is empty when
     * nothing is chosen and is rebuilt by every calculate().
     */
    String CartId;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ShopCarActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passed to ShopCarAdapter. For what values 1, 2 and 3 it reads totalPrice, totalPoints and
     * totalCount from the message data and writes them into the footer; other values are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tvTotal.setText("合计：" + decimalFormat.format(msg.getData()
                            .getDouble("totalPrice")) + "元");
                    tvPoints.setText("合计：" + decimalFormat.format(msg.getData()
                            .getDouble("totalPoints")) + "积分");
                    tvBalance.setText("去结算（" + msg.getData().getInt("totalCount") + "）");
                    break;
                case 2:
                    tvTotal.setText("合计：" + decimalFormat.format(msg.getData()
                            .getDouble("totalPrice")) + "元");
                    tvPoints.setText("合计：" + decimalFormat.format(msg.getData()
                            .getDouble("totalPoints")) + "积分");
                    tvBalance.setText("去结算（" + msg.getData().getInt("totalCount") + "）");
                    break;
                case 3:
                    tvTotal.setText("合计：" + decimalFormat.format(msg.getData()
                            .getDouble("totalPrice")) + "元");
                    tvPoints.setText("合计：" + decimalFormat.format(msg.getData()
                            .getDouble("totalPoints")) + "积分");
                    tvBalance.setText("去结算（" + msg.getData().getInt("totalCount") + "）");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before the views are built so other screens can reach this instance while it
        // is alive.
        SHOPCAR = this;
        initView();
        initData(page);
    }

    @Override
    protected void onResume() {
        // Emptied before the reload so old choices and goods do not show while the request is
        // running.
        groups.clear();
        childs.clear();
        if (null == adapter) {
            adapter = new ShopCarAdapter(this, groups, childs, handler);
        }
        adapter.notifyDataSetChanged();
        getShoppingCartList();
        // The reloaded data starts unchosen, so select-all and the footer are reset to zero to
        // match.
        allCheckBox.setChecked(false);
        tvTotal.setText("合计：0.0" + "元");
        tvPoints.setText("合计：0.0" + "积分");
        tvBalance.setText("去结算（0）");
        super.onResume();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.shop_car_activity);
        expandableListView.setGroupIndicator(null);//设置为null 分组前的箭头去除
        expandableListView.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
        expandableListView.setFocusable(false);
        // Returning true consumes group clicks, so stores stay expanded and cannot be collapsed.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    protected void initData(int page) {
    }

    @Override
    protected void bindEvent() {

    }

    @OnClick({2131756472, 2131756474, 2131756471, 2131756477, 2131756480, 2131756479, 2131756476})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shopCar_back:
                finish();
                break;
            case R.id.tv_shopCar_edit:
                // Toggles edit mode. In edit mode llEdit is hidden and the bottom button deletes;
                // leaving edit mode sets the label back, and totals reappear on the next
                // calculate().
                if (isEdit) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
                if (!isEdit) {
                    tvShopCarEdit.setText("编辑");
                    tvBalance.setText("结算");
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    tvShopCarEdit.setText("完成");
                    tvBalance.setText("删除");
                    llEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.all_checkBox:
                // The checkbox has already toggled itself when the click arrives, so its new state
                // is applied to every store and good.
                doCheckAll(allCheckBox.isChecked());
                break;
            case R.id.tv_shopCar_balance:
                // Delete and checkout both use the CartId built by the last calculate(), so an
                // empty choice is refused before any request.
                if (isEdit) {
                    if (TextUtils.isEmpty(CartId)) {
                        ToastUtil.showToast(this, "未选择要删除的商品");
                        return;
                    }
                    deleteOrder(CartId);
                } else {
                    if (TextUtils.isEmpty(CartId)) {
                        ToastUtil.showToast(this, "未选择任何商品结算");
                        return;
                    }
                    Intent intent = new Intent(this, FillOrderActivity.class);
                    intent.putExtra("CartId", CartId);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * 获取购物车列表
     */
    private void getShoppingCartList() {
        RequestAPI.getShoppingCartList(this, new NetCallback<List<StoreInfo>>() {
            @Override
            public void onSuccess(Response<List<StoreInfo>> response) {
                // The response list becomes the new groups; a null response is turned into an
                // empty list so later loops over groups still run.
                groups = response.getData();
                if (groups != null) {
                    if (groups.size() > 0) {
                        empty_view.setVisibility(View.GONE);
                        tvSearchNull.setVisibility(View.GONE);
                        for (int i = 0; i < groups.size(); i++) {
                            // The uid is the store's index. For example, the third store gets uid
                            // 2, and its goods are stored under childs key 2.
                            groups.get(i).setUid(i);
                            List<GoodsInfo> goodsInfos = groups.get(i).getGoodsInfos();
                            childs.put(groups.get(i).getUid(), goodsInfos);
                        }
                        if (null == adapter) {
                            adapter = new ShopCarAdapter(ShopCarActivity.this, groups, childs, handler);
                        } else {
                            adapter.setData(groups, childs);
                        }
                        // The adapter is set again after each load and then every group is
                        // expanded. The check callback is attached only after that.
                        expandableListView.setAdapter(adapter);
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            expandableListView.expandGroup(i);
                        }
                        adapter.setCheckInterface(ShopCarActivity.this);//设置选中状态的回调
                    } else {
                        empty_view.setVisibility(View.VISIBLE);
                        tvSearchNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    groups = new ArrayList<>();
                    empty_view.setVisibility(View.VISIBLE);
                    tvSearchNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int stateCode) {
                super.onError(call, e, stateCode);
            }

            @Override
            public void onAfter(int stateCode) {
                super.onAfter(stateCode);
            }
        });
    }

    /**
     * 删除购物车商品
     *
     * @param cartId
     */
    private void deleteOrder(String cartId) {
        // Local items are removed only after the server accepts the delete, in onSuccess. Loading
        // is hidden in onAfter whatever the outcome.
        showLoading();
        RequestAPI.delShoppingCart(this, cartId, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                //删除购物车商品的方法
                doDelete();
            }

            @Override
            public void onAfter(int stateCode) {
                super.onAfter(stateCode);
                hideLoading();
            }
        });
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // All goods of the store take the store's state. The select-all box then follows whether
        // every store is chosen, and totals are redone.
        StoreInfo group = groups.get(groupPosition);
        List<GoodsInfo> childs = this.childs.get(group.getUid());
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).setChoosed(isChecked);
        }
        if (isAllCheck()) {
            allCheckBox(true);
        } else {
            allCheckBox(false);
        }
        calculate();
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        StoreInfo group = groups.get(groupPosition);
        List<GoodsInfo> childs = this.childs.get(group.getUid());
        // Counts the goods whose state differs from the new one. For example, with three goods
        // where the other two are checked, checking the third gives 0 and the store becomes
        // chosen. Unchecking one gives 2 and the store is unchosen.
        int count = 0;
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).isChoosed() != isChecked)
                count++;
        }
        if (count == 0) {//如果count=0表示该组中，所有元素的选中状态都与isChecked一致
            group.setChoosed(isChecked);
        } else { //否则，组元素不应该被选中
            group.setChoosed(false);
        }

        if (isAllCheck()) {
            allCheckBox(true); // 全选
        } else {
            allCheckBox(false); // 全不选
        }
        calculate();
    }

    /**
     * 判断是否全选中
     *
     * @return
     */
    private boolean isAllCheck() {
        // An empty groups list counts as all chosen.
        for (StoreInfo group : groups) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 设置全选按钮的状态
     *
     * @param isChecked
     */
    private void allCheckBox(boolean isChecked) {
        allCheckBox.setChecked(isChecked);
        // Redraws the list so the store and goods boxes match the changed flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * 统计操作
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作 <br>
     * 3.给底部的textView进行数据填充
     */
    private void calculate() {
        // Counters are reset first so repeated calls do not add up. For example, one chosen good
        // priced 12.5 with count 2 and 10 points adds 25 to the price, 20 to the points, 2 to the
        // count, and its id plus a comma to CartId.
        totalCount = 0;
        totalPrice = 0.00;
        totalPoints = 0.00;
        CartId = "";
        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            List<GoodsInfo> childs = this.childs.get(group.getUid());
            for (int j = 0; j < childs.size(); j++) {
                GoodsInfo product = childs.get(j);
                if (product.isChoosed()) {
                    totalCount += product.getProductNum();
                    totalPrice += product.getProductPrice() * product.getProductNum();
                    totalPoints += product.getProductPoints() * product.getProductNum();
                    CartId += product.getId() + ",";
                }
            }
        }
        // The footer is written only outside edit mode, so in edit mode the bottom button keeps
        // its delete label.
        if (tvShopCarEdit.getText().toString().equals("编辑")) {
            tvTotal.setText("合计：" + decimalFormat.format(totalPrice) + "元");
            tvPoints.setText("合计：" + decimalFormat.format(totalPoints) + "积分");
            tvBalance.setText("去结算（" + totalCount + "）");
        }
    }

    /**
     * 全选与反选 1.如果全部选中,点击后，全部不选中 2.如果没有全部选中，则点击后，全部选中
     *
     * @param isChecked
     */
    private void doCheckAll(boolean isChecked) {
        // Sets every store and every good to the same state before redrawing, so no store is left
        // half chosen.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setChoosed(isChecked);
            StoreInfo group = groups.get(i);
            List<GoodsInfo> childs = this.childs.get(group.getUid());
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(isChecked);
            }
        }
        adapter.notifyDataSetChanged();
        allCheckBox(isChecked);
        calculate();
    }

    /**
     * 删除操作：<br>
     * 1.不要边遍历边删除，容易出现数组越界的情况<br>
     * 2.现将要删除的对象放进相应的列表容器中，待遍历完，用removeAll的方式进行删除
     */

    private void doDelete() {
        // Runs only after the server confirmed the delete. Chosen goods are removed from each
        // store's list, and chosen stores are removed from groups. A toast is shown when no chosen
        // good was found.
        StringBuilder ids = new StringBuilder();
        List<StoreInfo> toBeDeleteGroups = new ArrayList<>();// 待删除的组元素
        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            if (group.isChoosed()) {
                toBeDeleteGroups.add(group);
            }
            List<GoodsInfo> toBeDeleteChilds = new ArrayList<>();// 待删除的子元素
            List<GoodsInfo> childs = this.childs.get(group.getUid());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).isChoosed()) {
                    toBeDeleteChilds.add(childs.get(j));
                    ids.append(childs.get(j).getUid() + ",");
                }

            }
            childs.removeAll(toBeDeleteChilds);
        }
        String idsS = ids.toString();
        if (idsS.length() > 0) {
            idsS = idsS.substring(0, idsS.length() - 1);
        } else {
            ToastUtil.showToast(mContext, "未选择要删除的商品");
        }
        groups.removeAll(toBeDeleteGroups);
        // Remaining stores take the select-all box's state before the list is redrawn and the
        // totals are recounted.
        setCartNum();
        adapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 按全选按钮的状态设置店家的选中状态
     */
    private void setCartNum() {
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setChoosed(allCheckBox.isChecked());
            StoreInfo group = groups.get(i);
            List<GoodsInfo> childs = this.childs.get(group.getUid());
            for (GoodsInfo childs2 : childs) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (SHOPCAR == this) {
            SHOPCAR = null;
        }
        super.onDestroy();
    }

    @OnClick(2131756476)
    public void onClick() {
    }
}
