/*
 * Shows the user's bank cards in a pull-to-refresh list that the presenter fills, with load-more
 * turned off. A manage toggle switches the adapter into selection mode and relabels the bottom
 * button. That button then either opens AddBankCardActivity or sends the checked cards' ids,
 * comma-joined, to the delete request. The list reloads from page 1 on pull-down, after a
 * successful delete, and whenever a FreshEvent arrives; EventBus registration happens in onCreate
 * and is undone in onDestroy. When Type is 1, tapping a card returns it with result code 100, and
 * leaving via back also sets result 100 with a null item.
 */
package com.calridex.haoka.view.bankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.BankListAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyBankCardListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.event.FreshEvent;
import com.calridex.haoka.presenter.bankcardlist.BankCardListPresenter;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardListActivity extends BasePresenterActivity<BankCardListPresenter> implements BankCardListView {

    /**
     * Wrapper that LRecyclerView needs; item clicks are attached to it rather than to the inner
     * adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private BankListAdapter adapter;

    @BindString(R.string.myBankCard)
    String myBankCard;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @BindView(R.id.load_more_listview)
    LRecyclerView loadMoreListview;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rl_manage)
    RelativeLayout rlManage;

    @BindView(R.id.tv_manage)
    TextView tvManage;


    /**
     * Last list delivered to setMyBankCardList; entering selection mode clears the check flag on
     * these objects.
     */
    List<MyBankCardListJson> list = new ArrayList<>();

    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * True while selection mode is on; it also decides the labels of the manage text and the
     * bottom button.
     */
    private boolean isEdit = false;

    /**
     * Read from the "Type" extra in initView; it stays 0 when the extra is absent, because the -1
     * default is never stored.
     */
    int Type;

    /**
     * Adds no "Type" extra, so Type stays 0 and item clicks do not return a card.
     */
    public static void lanuch(Context context) {
        Intent intent = new Intent(context, BankCardListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData(page);
        // Registers for FreshEvent delivery; onDestroy unregisters.
        bindEvent();

    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_mybank);
        setToolbarTitle(myBankCard);

        if (getIntent().getIntExtra("Type", -1) != -1) {
            Type = getIntent().getIntExtra("Type", -1);
        }

        adapter = new BankListAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        loadMoreListview.setAdapter(mLRecyclerViewAdapter);
        loadMoreListview.setLayoutManager(new LinearLayoutManager(this));
        loadMoreListview.setLoadMoreEnabled(false);
        loadMoreListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the shown rows and the counter before requesting, because
                // setMyBankCardList appends with addAll; without the clear, a reload would
                // duplicate every card.
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                page = 1;
                presenter.GetMyBankCardList(page,pagesize);
            }
        });

        // Type 1: pick a card and return it to the caller
        if (Type == 1) {
            mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    MyBankCardListJson mBankCardListJson =
                            adapter.getDataList().get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The chosen card travels as a Serializable under "item", so the caller reads
                    // it from the result extras with that key.
                    bundle.putSerializable("item", mBankCardListJson);
                    intent.putExtras(bundle);
                    setResult(100, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void initData(int page) {
        // Without network no request is made, and setNoNet is called instead.
        if (NetUtil.checkNet(mContext)) {
            presenter.GetMyBankCardList(page,pagesize);
        } else {
            setNoNet();
        }
    }

    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
    }

    @Override
    public BankCardListPresenter initPresenter() {
        return new BankCardListPresenter(this);
    }


    @Override
    public void setMyBankCardList(List<MyBankCardListJson> list) {
        // A non-empty list hides the empty views and reports its size to refreshComplete. For
        // example, three cards give TOTAL_COUNTER 3 and raise mCurrentCounter by 3. An empty list
        // shows the empty views and completes with 0.
        if (list.size() != 0) {
            empty_view.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.GONE);
            loadMoreListview.setVisibility(View.VISIBLE);
            TOTAL_COUNTER = list.size();
            this.list = list;
            addItems(list);
            loadMoreListview.refreshComplete(TOTAL_COUNTER);
        } else {
            empty_view.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.VISIBLE);
            loadMoreListview.refreshComplete(0);
        }
    }


    /**
     * Appends rather than replaces, which is why every reload path clears the adapter first.
     */
    private void addItems(List<MyBankCardListJson> list) {
        adapter.addAll(list);
        mCurrentCounter += list.size();
    }


    @OnClick({R.id.rl_back, R.id.rl_manage, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_manage:
                if (isEdit) {
                    adapter.isEdit(false);
                    isEdit = false;
                } else {
                    adapter.isEdit(true);
                    isEdit = true;

                }
                if (isEdit) {
                    tvManage.setText("确定");
                    btnNext.setText("删除银行卡");
                    // Entering selection mode clears the check flag on each card in the last
                    // delivered list, so earlier checks do not carry into a delete.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    tvManage.setText("管理");
                    btnNext.setText("添加银行卡");
                }
                break;

            case R.id.btn_next:
                // The button's label acts as the mode marker, so these strings must match the ones
                // set in the rl_manage branch.
                if (btnNext.getText().toString().equals("添加银行卡")) {
                    // Passes Type 0 to the add screen.
                    AddBankCardActivity.lanuch(mContext, 0);
                } else if (btnNext.getText().toString().equals("删除银行卡")) {
                    String bankIds = "";
                    for (int i = 0; i < adapter.getDataList().size(); i++) {
                        if (adapter.getDataList().get(i).isCheck()) {
                            // Each checked id is followed by a comma. For example, checked cards 5
                            // and 9 give "5,9,", and the substring below drops the last comma to
                            // send "5,9".
                            bankIds = bankIds + adapter.getDataList().get(i).getBankId() + ",";
                        }
                    }
                    // An empty string means no card was checked.
                    if (bankIds.length() > 0) {
                        delete(bankIds.substring(0, bankIds.length() - 1));
                    } else {
                        ToastUtil.showToast(mContext,"当前未选择要删除的银行卡");
                    }
                }
                break;
            case R.id.rl_back:
                // Returns result 100 with a null item, so a caller expecting a card can tell that
                // none was chosen.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", null);
                intent.putExtras(bundle);
                setResult(100, intent);
                finish();
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter and view changes here are allowed; it reloads
     * from page 1 like a pull-down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshEvent event) {
        adapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        page = 1;
        presenter.GetMyBankCardList(page,pagesize);
    }


    private void delete(String id) {

        RequestAPI.DelMyBankCard(mContext, id, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // On success the list is cleared and page 1 is requested again; selection mode and
                // the button labels stay as they were.
                adapter.clear();
                page = 1;
                presenter.GetMyBankCardList(page,pagesize);
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same result as the back button, then still passes the key to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", null);
            intent.putExtras(bundle);
            setResult(100, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
