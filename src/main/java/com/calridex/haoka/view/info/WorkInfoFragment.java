/*
 * Shows one category's paged list of work news items in a pull-to-refresh list. Refresh resets
 * page to 1 and asks the presenter for items. Load-more asks for the next page only when the last
 * response filled a whole page. The presenter answers through setNewsContentsList, which records
 * the loaded count in TOTAL_COUNTER, replaces or appends items and toggles the empty view. page,
 * pagesize and TOTAL_COUNTER are shared state between the two listeners and that callback.
 */
package com.calridex.haoka.view.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.NewsContentsJson;
import com.calridex.haoka.presenter.info.InfoPresenter;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.mainpage.WorkAdapter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class WorkInfoFragment extends BaseFragment<InfoPresenter> implements IInfoView {
  @BindView(R.id.recyclerView) LRecyclerView recyclerView;
  @BindView(R.id.empty) View emptyView;
  private static final int TYPE_WORK = 0;

  private View rootView;
  private LRecyclerViewAdapter adapter;
  private WorkAdapter workAdapter;
  private int categoryId;

  /**
   * The category id travels in the arguments bundle under Constant.PASS_OBJECT so it is kept
   * across fragment re-creation; initView reads it back.
   */
  public static WorkInfoFragment newInstance(int categoryId) {
    WorkInfoFragment workInfoFragment = new WorkInfoFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(Constant.PASS_OBJECT, categoryId);
    workInfoFragment.setArguments(bundle);
    return workInfoFragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    // The inflated view is cached in rootView, so if the view is created again the same view is
    // returned, and binding, setup and the first refresh run only once per fragment instance.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_recycler_view, null);
      ButterKnife.bind(this, rootView);
      initView();
      // initData starts a refresh, which relies on the adapter and listeners set up in initView,
      // so this order is required.
      initData();
      bindEvent();
    }
    return rootView;
  }

  @Override protected void initView() {
    if (getArguments() != null) categoryId = getArguments().getInt(Constant.PASS_OBJECT);
    workAdapter = new WorkAdapter(mContext);
    adapter = new LRecyclerViewAdapter(workAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(adapter);
    recyclerView.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        presenter.getInfo(TYPE_WORK, page, pagesize, categoryId);
      }
    });
    recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore() {
        // Example: with pagesize 10, a response of 10 items leaves TOTAL_COUNTER at 10, so page 2
        // is requested. A response of 7 items makes the list show that there is no more to load.
        if (TOTAL_COUNTER == pagesize) {
          page++;
          presenter.getInfo(TYPE_WORK, page, pagesize, categoryId);
        } else {
          recyclerView.setNoMore(true);
        }
      }
    });
  }

  @Override
  protected void initData() {
    recyclerView.refresh();
  }

  @Override public InfoPresenter initPresenter() {
    return new InfoPresenter(this);
  }

  @Override protected void bindEvent() {

  }

  @Override public void setNewsContentsList(List<NewsContentsJson> list, int totalCount) {
    if (list != null && list.size() > 0) {
      // The count of this response, not the running total, is what load-more compares against
      // pagesize.
      TOTAL_COUNTER = list.size();
      recyclerView.refreshComplete(TOTAL_COUNTER);
      // Clearing only on page 1 makes a refresh replace the list, while later pages append to it.
      if(page == 1) workAdapter.clear();
      workAdapter.addAll(list);
      emptyView.setVisibility(View.GONE);
    } else {
      // A null or empty list reports zero loaded items and ends paging; the empty view is shown
      // only for the first page, and existing items are left as they were.
      TOTAL_COUNTER = 0;
      recyclerView.refreshComplete(0);
      if (page == 1) emptyView.setVisibility(View.VISIBLE);
    }

  }

}
