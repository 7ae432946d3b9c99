/*
 * City picker screen. onCreate reads the previously chosen city from the intent, builds the views,
 * then, if the network is up, asks the presenter for hot cities. setHotcity stores them and chains
 * the request for all cities, whose reply in setAllcity builds the indexed list adapter. A side
 * letter bar jumps that list to a letter, and an editor action filters the full city list into a
 * separate search list. Picking a city from either list returns its name and code under
 * "chooseCity" and "chooseCityCode" with RESULT_OK and finishes the screen.
 */
package com.calridex.haoka.view.city;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.CitySelectorAdapter;
import com.calridex.haoka.model.entity.HotCity;
import com.calridex.haoka.model.entity.OpenCity;
import com.calridex.haoka.presenter.city.CityPresenter;
import com.calridex.haoka.util.NetUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.widget.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BasePresenterActivity<CityPresenter> implements ICityView {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.lvCity)
    ListView lvCity;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.lv_search)
    ListView lvSearch;
    private CitySelectorAdapter adapter;

    private List<HotCity> hotcitys;
    private String posiionCity;
    private int positionCityCode;
    private String errorMsg;
    private String AreaCode;
    private String region_city;
    private String chooseCity;
    SearchAdapter adapter1;
    List<OpenCity> openCitylist = new ArrayList<OpenCity>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Previously selected city, which the adapter highlights; when it is empty, setAllcity
        // falls back to the located city.
        chooseCity = bundle.getString("chooseCity");
        initView();
        // The stateType argument is not read by this initData.
        initData(1);
    }

    @Override
    protected void initView() {
        // The layout is set here rather than in onCreate, so initView must run before any bound
        // view is used.
        setContentView(R.layout.activity_city);
        setToolbarTitle(getResources().getString(R.string.choose_city));
        sideLetterBar.setOverlay(tvLetterOverlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // adapter stays null until setAllcity runs, so letters touched before the city
                // list arrives are ignored.
                if (adapter == null) {
                    return;
                }
                int position = adapter.getLetterPosition(letter);
                lvCity.setSelection(position);
            }
        });

        //设置edittext的搜索监听事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text hides the search results and leaves the event unconsumed.
                if (etSearch.getText().toString().length() > 0) {
                    lvSearch.setVisibility(View.VISIBLE);
                    // && binds tighter than ||, so this means the send action OR a non-null Enter
                    // key event; any other action returns false without searching.
                    if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        List<OpenCity> searchName = new ArrayList<OpenCity>();
                        if (etSearch.getText().toString().length() > 0) {
                            for (int j = 0; j < openCitylist.size(); j++) {
                                // Case-sensitive substring test: typing "an" keeps "Nanjing" but
                                // not "Anhui".
                                if (openCitylist.get(j).getAreaName().contains(etSearch.getText().toString())) {
                                    searchName.add(openCitylist.get(j));
                                }
                            }
                            searctList(searchName);
                        }
                    } else {
                        return false;
                    }
                } else {
                    lvSearch.setVisibility(View.GONE);
                }
                // Returning false leaves the event to the editor's default handling.
                return false;
            }

        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Each search replaces the adapter and click listener; the clicked position indexes the same
     * searctlist that is shown, so the returned name and code match the tapped row.
     */
    private void searctList(final List<OpenCity> searctlist) {
        adapter1 = new SearchAdapter(mContext, searctlist);
        lvSearch.setAdapter(adapter1);
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("chooseCity", searctlist.get(position).getAreaName());
                bundle.putString("chooseCityCode", searctlist.get(position).getAreaCode());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData(int stateType) {
        // Offline, no request is sent and only the no-network state is shown.
        if (NetUtil.checkNet(mContext)) {
            presenter.getHotCity();
        } else {
            setNoNet();
        }
    }

    @Override
    public CityPresenter initPresenter() {
        return new CityPresenter(this);
    }

    @Override
    public void setHotcity(List<HotCity> hotcitys) {
        this.hotcitys = hotcitys;
        // The requests are chained rather than run in parallel, so hotcitys is already set when
        // setAllcity passes it to the adapter.
        presenter.getAllCity();
    }

    @Override
    public void setAllcity(List<OpenCity> citys) {
        // Feeds the search source; nothing here clears it, so each call appends its cities.
        openCitylist.addAll(citys);
        if (TextUtils.isEmpty(chooseCity)) {
            chooseCity = posiionCity;
        }
        for (int i = 0; i < citys.size(); i++) {
            // Logs every city name followed by the list size at error level.
            Log.e("Activity---------城市", citys.get(i).getAreaName() + citys.size());
        }
        // The adapter gets this call's citys, while the search reads the accumulated openCitylist.
        adapter = new CitySelectorAdapter(this, citys, hotcitys, posiionCity, positionCityCode, chooseCity);
        lvCity.setAdapter(adapter);
        // Returns the same extras as a search pick, so the caller handles both kinds of pick
        // alike.
        adapter.setOnCityClickListener(new CitySelectorAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name, String code) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("chooseCity", name);
                bundle.putString("chooseCityCode", code);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void setPositionCity(String city, int code) {
        // Only read when setAllcity builds the adapter, so a location that arrives after that is
        // not shown in the list.
        posiionCity = city;
        positionCityCode = code;
    }

}
