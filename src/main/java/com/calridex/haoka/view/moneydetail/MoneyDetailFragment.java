/*
 * Shows a paged list of money-detail rows for one month, with a list header that holds the month
 * picker and the income and expense totals. Every load calls presenter.getMoneyDetailList with the
 * tab position, page, page size, year, month and Incometype, and the reply comes back through
 * setMoneyDetailList, setNodata, setDataerror or setNoNet. Pull-to-refresh, picking a month in the
 * bottom sheet and an IncomeEvent from the event bus each set page back to 1 and reload. Load-more
 * asks for the next page only when the last reply filled a whole page. The header views are
 * created in onViewCreated, so the reply handlers that write to them rely on that method having
 * run.
 */
package com.calridex.haoka.view.moneydetail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.MoneyDetailAdapter;
import com.calridex.haoka.model.entity.CollectJson;
import com.calridex.haoka.model.entity.InfoListJson;
import com.calridex.haoka.model.entity.MyCashDetailListJson;
import com.calridex.haoka.model.event.EditEvent;
import com.calridex.haoka.model.event.IncomeEvent;
import com.calridex.haoka.presenter.moneydetail.MoneyDetailPresenter;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;
import com.hss01248.dialog.StyledDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoneyDetailFragment extends BaseFragment<MoneyDetailPresenter> implements MoneyDetailView {

    @BindView(R.id.load_more_listview)
    LRecyclerView loadMoreListview;
    @BindView(R.id.tv_noorder)
    TextView tvNoorder;
    @BindView(R.id.tv_dataerror)
    TextView tvDataerror;
    @BindView(R.id.tv_nonet)
    TextView tvNonet;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_search_null)
    TextView tvSearchNull;
    /**
     * Visible from onViewCreated until the first successful reply hides it; setNodata also
     * registers it as the list's empty view.
     */
    @BindView(R.id.empty_view)
    View empty_view;
    private static final String ARG_POSITION = "position";
    /**
     * Read from the arguments in onCreate and passed unchanged as the first argument of every list
     * request.
     */
    private int position;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    MonthsAdapter bankAdapter;
    private MoneyDetailAdapter moneyDetailAdapter;
    /**
     * Filter code sent with every request. It starts at -99, the same code the popup's R.id.all
     * item posts, and each IncomeEvent replaces it.
     */
    private int Incometype = -99;

    /**
     * onCreate reads position back with getArguments(). A fragment built without this bundle gets
     * null there and throws, so instances should come from this method.
     */
    public static MoneyDetailFragment newInstance(int position) {
        MoneyDetailFragment f = new MoneyDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        bindEvent();
    }

    /**
     * Event subscriptions start here in onCreate, and onDestroy unregisters them.
     */
    @Override
    protected void bindEvent() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * These live in the list header, not in the fragment layout, so ButterKnife does not bind
     * them; onViewCreated looks them up in the header.
     */
    private TextView tv_time, tv_income, tv_expend;
    private RelativeLayout rl_calendar;
    /**
     * Raw list of month strings, where index 0 is the default month. MonthsAdapter holds this same
     * list, so a row index picked in the dialog maps straight back into it.
     */
    private ArrayList months = new ArrayList();
    /**
     * The current month filter, taken from one months entry split on '-' and sent with every
     * request.
     */
    private String year, month;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        empty_view.setVisibility(View.VISIBLE);
        // The header is added to the wrapping LRecyclerViewAdapter rather than to
        // moneyDetailAdapter, so clearing the rows leaves the month picker and totals in place.
        CommonHeader commonHeader = new CommonHeader(mContext, R.layout.header_moneydetail);
        rl_calendar = (RelativeLayout) commonHeader.findViewById(R.id.rl_calendar);
        moneyDetailAdapter = new MoneyDetailAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(moneyDetailAdapter);
        tv_time = (TextView) commonHeader.findViewById(R.id.tv_time);
        tv_income = (TextView) commonHeader.findViewById(R.id.tv_income);
        tv_expend = (TextView) commonHeader.findViewById(R.id.tv_expend);
        mLRecyclerViewAdapter.addHeaderView(commonHeader);
        loadMoreListview.setAdapter(mLRecyclerViewAdapter);
        loadMoreListview.setLayoutManager(new LinearLayoutManager(mContext));
        // Clears the rows and notifies the wrapper so the empty list shows at once. It then resets
        // the counters, sets page to 1 and reloads with the current month and filter.
        loadMoreListview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                moneyDetailAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                page = 1;
                presenter.getMoneyDetailList(position, page, pagesize, year, month, Incometype);
            }
        });

        // For example, with a page size of 10, a reply of 10 rows leads to a request for page 2; a
        // reply of 7 rows leads to setNoMore, so the footer shows its final state and nothing is
        // requested.
        loadMoreListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // a full page means there may be more to load
                if (TOTAL_COUNTER == pagesize) {
                    page += 1;
                    presenter.getMoneyDetailList(position, page, pagesize, year, month, Incometype);
                } else {
                    loadMoreListview.setNoMore(true);
                }
            }
        });

        // The three hints are, in order, the footer texts for loading, for everything loaded and
        // for a network failure. The same style value is used for both the load-more and the
        // refresh progress.
        loadMoreListview.setFooterViewColor(R.color.text_pink, R.color.transparent, android.R.color.white);
        loadMoreListview.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        loadMoreListview.setLoadingMoreProgressStyle(23);
        loadMoreListview.setRefreshProgressStyle(23);

        // Converts each timestamp to a month string in the order returned. Every entry must
        // contain '-', because strings[1] is read from the split below and would otherwise throw
        // ArrayIndexOutOfBoundsException.
        List<String> list = DateUtilsl.getTwelveMonthTimeStamp();
        for (int i = 0; i < DateUtilsl.getTwelveMonthTimeStamp().size(); i++) {
            months.add(i, DateUtilsl.getMonth(list.get(i)));
        }
        // The first entry sets the starting filter: part [0] of the split becomes the year and
        // part [1] the month. The header shows them as year.month followed by 月.
        String[] strings = String.valueOf(months.get(0)).split("-");
        year = strings[0];
        month = strings[1];
        tv_time.setText(year + "." + month + "月");
        presenter.getMoneyDetailList(position, page, pagesize, year, month, Incometype);

        // Built over the same months list, so the dialog rows appear in the same order as months.
        bankAdapter = new MonthsAdapter(mContext, months);
        rl_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View contentView = View.inflate(mContext, R.layout.popupwindow_bank, null);
                final Dialog dialog = StyledDialog.buildCustomBottomSheet((ViewGroup) contentView).show();
                ListView listView = (ListView) dialog.findViewById(R.id.lv_bank);
                listView.setAdapter(bankAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        // The clicked index goes straight into months. The handler sets page to 1,
                        // updates the header and reloads with the picked month, keeping the
                        // current Incometype, and then closes the sheet.
                        String[] strings = String.valueOf(months.get(index)).split("-");
                        moneyDetailAdapter.clear();
                        page = 1;
                        year = strings[0];
                        month = strings[1];
                        tv_time.setText(year + "." + month + "月");
                        presenter.getMoneyDetailList(position, page, pagesize, year, month, Incometype);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        // Binds the annotated fields here, so loadMoreListview and empty_view are set before
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        ViewCompat.setElevation(view, 50);
        return view;
    }

    @Override
    public MoneyDetailPresenter initPresenter() {
        return new MoneyDetailPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindEvent.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditEvent event) {
    }


    /**
     * Delivered on the main thread, so the adapter and list can be touched directly. It replaces
     * the filter and reloads the current month from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IncomeEvent event) {
        Incometype = event.getIncome();
        moneyDetailAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mCurrentCounter = 0;
        page = 1;
        presenter.getMoneyDetailList(position, page, pagesize, year, month, Incometype);
    }

    @Override
    public void setIsEdit(boolean isEdit) {
    }

    /**
     * Prints at most two decimals and drops trailing zeros: 12.5 prints as "12.5", 3.456 as "3.46"
     * and 7.0 as "7".
     */
    private DecimalFormat df = new DecimalFormat("#.##");

    @Override
    public void setMoneyDetailList(MyCashDetailListJson myCashDetailListJson) {
        tv_income.setText("收入" + df.format(myCashDetailListJson.getIncome()));
        tv_expend.setText("支出" + df.format(myCashDetailListJson.getPayMent()));
        TOTAL_COUNTER = myCashDetailListJson.getInfoList().size();
        addProductItems(myCashDetailListJson.getInfoList());
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
        loadMoreListview.setVisibility(View.VISIBLE);
        empty_view.setVisibility(View.GONE);
    }

    @Override
    public void freshList() {
    }

    private void addItems(List<CollectJson> arr) {
        mCurrentCounter += arr.size();
    }

    /**
     * Appends after any rows already shown and advances mCurrentCounter by the number added.
     */
    private void addProductItems(List<InfoListJson> arr) {
        moneyDetailAdapter.addAll(arr);
        mCurrentCounter += arr.size();
    }

    @Override
    public void setNodata() {
        // Ends the loading state with the last TOTAL_COUNTER and registers empty_view as what the
        // list shows when it has no rows.
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
        loadMoreListview.setEmptyView(empty_view);

    }

    @Override
    public void setDataerror() {
        // Hides the no-network text so that only the data-error text is showing.
        tvNonet.setVisibility(View.GONE);
        tvDataerror.setVisibility(View.VISIBLE);
        loadMoreListview.refreshComplete(TOTAL_COUNTER);
    }

    @Override
    public void setNoNet() {
        // Only shows the text; it leaves the refresh state and the data-error text as they are.
        tvNonet.setVisibility(View.VISIBLE);
    }

}
