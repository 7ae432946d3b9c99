/*
 * Screen that hosts a tab strip and a view pager for the return records. onCreate runs initView,
 * which sets the activity_returngoodslist layout and uses the bound MyReturnGoods string as the
 * toolbar title, then runs initData with the page value from the base class.
 */
package com.calridex.haoka.view.myreturnsgoodslist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindString;
import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.ReturnGoodsListJson;
import com.calridex.haoka.presenter.myreturnsgoodslist.MyReturnGoodsListPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.widget.PagerSlidingTabStrip;

import java.util.List;

/**
 * Use: 退货记录
 */
   public  class MyReturnGoodsListActivity extends BasePresenterActivity<MyReturnGoodsListPresenter> implements MyReturnGoodsListView {
       @BindView(R.id.tabs)
       PagerSlidingTabStrip tabs;
       @BindView(R.id.pager)
       ViewPager pager;
       private ReturnGoodsTabAdapter adapter;
       /**
        * String resource filled in by MyReturnGoodsListActivity_ViewBinding and used as the
        * toolbar title.
        */
       @BindString(R.string.MyReturnGoods)
       String MyReturnGoods;



       @Override
       protected void onCreate(@Nullable Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           // initView must run before anything touches tabs or pager, since it is what sets the
           // content layout those views come from.
           initView();
           initData(page);
       }

       @Override
       protected void initView() {
           setContentView(R.layout.activity_returngoodslist);
           setToolbarTitle(MyReturnGoods);
       }

       @Override
       protected void bindEvent() {

       }

       @Override
       protected void initData(int page) {

       }

       @Override
       public MyReturnGoodsListPresenter initPresenter() {
           return null;
       }

       @Override
       public void setReturnGoodsList(List<ReturnGoodsListJson> list) {

       }

   }
