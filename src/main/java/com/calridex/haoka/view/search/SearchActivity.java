/*
 * Search screen that sends queries to SearchPresenter, which answers through the ISearchView
 * callbacks to fill the hot-search tags, the stored history list and the empty-result view. A
 * query entered with the Enter key or picked from the hot tags is added to history if it is not
 * already there. History is then reloaded and the search runs. Tapping a history row only runs the
 * search. initData requests the hot searches for the launch type and the history, or shows the
 * no-network state instead. Emptying the text field brings back the suggestion block and hides the
 * empty view.
 */
package com.calridex.haoka.view.search;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.HotSearchAdapter;
import com.calridex.haoka.adapter.ProductSortAdapter;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.HotSearchJson;
import com.calridex.haoka.presenter.search.SearchPresenter;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.widget.ScrollListView;
import com.calridex.haoka.widget.tag.TagGroup;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 搜索功能页面
 */

public class SearchActivity extends BasePresenterActivity<SearchPresenter> implements ISearchView {

  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.iv_delete) ImageView ivDelete;
  @BindView(R.id.ll_search_history) LinearLayout llSearchHistory;
  @BindView(R.id.ll_search) LinearLayout ll_search;
  @BindView(R.id.tag_group) TagGroup tagGroup;
  @BindView(R.id.tv_search_cancel) TextView tvSearchCancel;
  @BindView(R.id.sc_search_history) ScrollListView scSearchHistory;
  @BindView(R.id.rl_clear) RelativeLayout rlClear;
  @BindView(R.id.list_project) LRecyclerView listProject;
  @BindView(R.id.tv_search_null) TextView tvSearchNull;
  @BindView(R.id.empty_view) View empty_view;

  @BindString(R.string.please_input) String please_input;
  private ProductSortAdapter productSortAdapter;
  private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
  private BaseAdapter adapter;
  private HotSearchAdapter hotSearchAdapter;
  /**
   * Last list passed to setHotSearch. The tags show only each entry's search name.
   */
  private List<HotSearchJson> data;
  /**
   * Last query searched from the Enter key or a tag tap. A history-row tap does not update it.
   */
  private String key;
  /**
   * Launch type taken from the intent and passed to getHotSearch.
   */
  private int type;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    initData(page);
  }

  @Override protected void initView() {
    setContentView(R.layout.activity_search);
    // Falls back to 0 when the activity was started without the PASS_OBJECT extra, for example not
    // through lanuch.
    type = getIntent().getIntExtra(Constant.PASS_OBJECT, 0);
    etSearch.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the key-down of Enter counts, so the matching key-up does not run the search a
        // second time. Input that is blank after trimming shows a prompt instead.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
          if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtil.showToast(mContext, please_input);
          } else {
            // A query already stored is not inserted again, which keeps history free of duplicate
            // rows. History is reloaded only when a row was added.
            if (!presenter.getHasData(etSearch.getText().toString().trim())) {
              presenter.insertData(etSearch.getText().toString().trim());
              presenter.getSearchHisory("");
            }
            key = etSearch.getText().toString().trim();
            presenter.search(key);
          }
        }
        // Returning false lets the EditText go on handling the key itself.
        return false;
      }
    });
    etSearch.addTextChangedListener(new TextWatcher() {

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a field emptied to zero characters resets the view: the suggestion block is shown
        // and the empty-result view is hidden. Other edits change nothing until a search runs.
        if (TextUtils.isEmpty(s)) {
          ll_search.setVisibility(View.VISIBLE);
          empty_view.setVisibility(View.GONE);
        }
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    productSortAdapter = new ProductSortAdapter(mContext);
    mLRecyclerViewAdapter = new LRecyclerViewAdapter(productSortAdapter);
    listProject.setAdapter(mLRecyclerViewAdapter);
    listProject.setLayoutManager(new LinearLayoutManager(mContext));
    listProject.setPullRefreshEnabled(false);
    listProject.setLoadMoreEnabled(false);
    mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
      }
    });

    scSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the query from the row's tv_history text, which SimpleCursorAdapter fills from the
        // cursor's name column. Unlike Enter or a tag tap, this path does not insert into history
        // and does not update key.
        TextView tv = (TextView) view.findViewById(R.id.tv_history);
        etSearch.setText(tv.getText().toString());
        presenter.search(tv.getText().toString().trim());
      }
    });
    tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
      @Override public void onTagClick(String tag) {
        // Writing the tag into the field and reading it back trimmed handles it exactly like typed
        // input for the history check and the search.
        etSearch.setText(tag);
        if (!presenter.getHasData(etSearch.getText().toString().trim())) {
          presenter.insertData(etSearch.getText().toString().trim());
          presenter.getSearchHisory("");
        }
        key = etSearch.getText().toString().trim();
        presenter.search(key);
      }
    });
  }

  @Override protected void initData(int page) {
    // Without a network only setNoNet runs, and neither hot searches nor history are requested.
    if (!NetUtil.checkNet(mContext)) {
      setNoNet();
    } else {
      presenter.getHotSearch(type);
      presenter.getSearchHisory("");
    }
  }

  @Override public SearchPresenter initPresenter() {
    return new SearchPresenter(this);
  }

  @Override protected void bindEvent() {

  }

  @Override public void setHotSearch(final List<HotSearchJson> hotSearchList) {
    data = hotSearchList;
    List<String> tags = new ArrayList<>();
    // Tag i is the search name of entry i, so the tag order follows the presenter's list order.
    for (int i = 0; i < hotSearchList.size(); i++) {
      tags.add(i, hotSearchList.get(i).getSearchName());
    }
    tagGroup.setTags(tags);
  }

  @Override public void setSearchHistory(final Cursor cursor) {
    // Replacing the old adapter's cursor with null makes CursorAdapter close it, so repeated
    // history reloads do not leave cursors open.
    if (adapter instanceof CursorAdapter) {
      ((CursorAdapter) adapter).changeCursor(null);
    }
    // A non-empty cursor stays open as the adapter's data. An empty one is closed right away and
    // the history block is hidden. Example: once clearing history leaves zero rows, the reload
    // gets a count of 0 and the block disappears.
    if (cursor.getCount() != 0) {
      llSearchHistory.setVisibility(View.VISIBLE);
      // Maps the cursor's name column to tv_history in each item_searchhistory row. As
      // CursorAdapter requires, the cursor also needs an _id column.
      adapter = new SimpleCursorAdapter(mContext, R.layout.item_searchhistory, cursor, new String[] { "name" },
          new int[] { R.id.tv_history }, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
      scSearchHistory.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    } else {
      cursor.close();
      llSearchHistory.setVisibility(View.GONE);
    }
  }

  @Override public void setSearchHistoryView(boolean isShowEmpty) {
    // Only hides the block. It comes back when the search field is emptied.
    if (isShowEmpty) {
      ll_search.setVisibility(View.GONE);
    }
  }

  @Override public void setSearchNull() {
    empty_view.setVisibility(View.VISIBLE);
    tvSearchNull.setVisibility(View.VISIBLE);
  }

  @OnClick({ R.id.tv_search_cancel, R.id.rl_clear }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_search_cancel:
        finish();
        break;
      // Asks the presenter to delete history data and then reloads it. If no rows remain,
      // setSearchHistory receives an empty cursor and hides the history block.
      case R.id.rl_clear:
        presenter.deleteData();
        presenter.getSearchHisory("");
        break;
    }
  }

  /**
   * 跳转带参数搜索
   */
  public static void lanuch(Context context, int type) {
    // type travels as the PASS_OBJECT int extra, which initView reads back with a default of 0.
    Intent intent = new Intent(context, SearchActivity.class);
    intent.putExtra(Constant.PASS_OBJECT, type);
    context.startActivity(intent);
  }
}
