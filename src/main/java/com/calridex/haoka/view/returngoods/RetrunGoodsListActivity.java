/*
 * Lists the products of one order in a scrolling list with a header that shows the order code and
 * creation time. The order arrives as a serialized OrderDetail extra. onCreate reads that extra
 * before calling initView, because initView uses the order for both the list items and the header
 * text. The toolbar title is set only after initView has set the layout.
 */
package com.calridex.haoka.view.returngoods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ShareOrderListAdapter;
import com.calridex.haoka.model.entity.OrderDetail;
import com.calridex.haoka.view.base.BaseActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;

public class RetrunGoodsListActivity extends BaseActivity {
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.load_more_listview) LRecyclerView loadMoreListview;
  private ShareOrderListAdapter shareOrderListAdapter;
  private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
  OrderDetail orderDetail;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before initView, which passes orderDetail to the adapter and reads its products,
    // code and time. If the extra is absent, getSerializableExtra returns null.
    orderDetail = (OrderDetail) getIntent().getSerializableExtra("OrderDetail");
    initView();
    toolbarTitle.setText("申请退货");
    initData(page);
  }

  @Override
  protected void initView() {
    setContentView(R.layout.activity_list_normal);
    // The header is inflated from its own layout and added to the wrapping LRecyclerViewAdapter,
    // not to shareOrderListAdapter.
    CommonHeader commonHeader = new CommonHeader(mContext, R.layout.head_returngoods_list);
    shareOrderListAdapter = new ShareOrderListAdapter(mContext, orderDetail);
    mLRecyclerViewAdapter = new LRecyclerViewAdapter(shareOrderListAdapter);
    mLRecyclerViewAdapter.addHeaderView(commonHeader);
    // The product rows are loaded once here from the passed order. initData has an empty body, so
    // nothing refreshes them.
    shareOrderListAdapter.addAll(orderDetail.getProduct());
    loadMoreListview.setAdapter(mLRecyclerViewAdapter);
    loadMoreListview.setLayoutManager(new LinearLayoutManager(this));

    // The header's text views are looked up on the CommonHeader, because they belong to
    // head_returngoods_list and not to the activity layout.
    TextView ordercode = (TextView) commonHeader.findViewById(R.id.tv_orderNum);
    TextView ordertime = (TextView) commonHeader.findViewById(R.id.tv_orderTime);

    ordercode.setText("订单号：" + orderDetail.getOrderCode());
    ordertime.setText("下单时间：" + orderDetail.getCreateTime());
  }

  @Override
  protected void initData(int page) {

  }

  @Override
  protected void bindEvent() {

  }
}
