/*
 * Shows a two-level category picker for one provider. Construction inflates two side-by-side lists
 * and starts an asynchronous category request. Its result becomes the first-level list, with a
 * synthetic "全部分类" entry in front. Tapping a first-level row builds that category's subcategories
 * into childrenItem, which backs the second-level list, and reveals that list. A second-level row,
 * or the first-level row 0, passes a code and label to the registered
 * SearchTabCategory.OnSelectListener. Because of the extra entry, group index i corresponds to
 * data index i - 1 throughout.
 */
package com.calridex.haoka.widget.expandtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.SearchSysParamAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.Root;
import com.calridex.haoka.model.entity.SysParamsBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class OnlineSearchTabCategory extends RelativeLayout implements ViewBaseAction {
    private Context mContext;

    private ListView regionListView;
    private ListView plateListView;

    private SearchSysParamAdapter earaListViewAdapter; // 地区
    private SearchSysParamAdapter plateListViewAdapter; // 商圈


    /**
     * First-level rows: index 0 is the synthetic entry and the rest mirror data in order.
     */
    private ArrayList<SysParamsBean> groups = new ArrayList<>();
    /**
     * Backing list of the second-level adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same object.
     */
    private LinkedList<SysParamsBean> childrenItem = new LinkedList<>();
    /**
     * Every key from 0 to n-1 is pointed at the same freshly built subcategory list, where n is
     * the chosen category's subcategory count, so key n-1 retrieves it.
     */
    private SparseArray<LinkedList<SysParamsBean>> children = new SparseArray<>();

    private SearchTabCategory.OnSelectListener mOnSelectListener;
    private int tEaraPosition = 0;
    private int tBlockPosition = 0;
    private String showString = "不限";

    private String showArea;
    private String showBlock;
    List<Root> data;
    int ProviderId;

    public OnlineSearchTabCategory(Context context, int tEaraPosition, int tBusinessDistrictPosition,
                                   String showArea, String showBlock, int ProviderId) {
        super(context);
        this.mContext = context;
        this.showArea = showArea;
        this.showBlock = showBlock;
        this.ProviderId = ProviderId;
        init(context);
    }

    public OnlineSearchTabCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    /**
     * Restores a selection by names. It finds the first first-level row named area and rebuilds
     * its subcategories. It then highlights the first child whose name, with "不限" removed, equals
     * the trimmed block, and stores both positions before scrolling to them. A null for either
     * argument leaves everything unchanged.
     */
    public void updateShowText(String area, String block) {
        if (area == null || block == null) {
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getParName().equals(area)) {
                childrenItem.clear();
                earaListViewAdapter.setSelectedPosition(i);

                LinkedList<SysParamsBean> bbb = new LinkedList<>();

                for (int j = 0; j < data.get(i - 1).getSubList().size(); j++) {
                    SysParamsBean pb = new SysParamsBean();
                    // Compares the id in data with the code stored on the group; given how
                    // onSuccess builds groups these match, so every subcategory is copied.
                    if (data.get(i - 1).getCId() == groups.get(i).getParCode()) {
                        pb.setParCode(data.get(i - 1).getSubList().get(j).getCId());
                        pb.setParName(data.get(i - 1).getSubList().get(j).getCName());
                        bbb.add(pb);
                    }
                    children.put(j, bbb);
                }

                childrenItem.addAll(bbb);
                tEaraPosition = i;
                break;
            }
        }
        for (int i = 0; i < childrenItem.size(); i++) {
            if (childrenItem.get(i).getParName().replace("不限", "")
                    .equals(block.trim())) {
                plateListViewAdapter.setSelectedPosition(i);
                plateListView.setVisibility(View.VISIBLE);
                tBlockPosition = i;
                break;
            }
        }
        setDefaultSelect();
    }

    private void testData(Context context) {
        final SysParamsBean[] pb = new SysParamsBean[1];
        // Groups stay empty until onSuccess, which re-applies showArea and showBlock because the
        // first-level names they are matched against only exist from then on.
        RequestAPI.getProviderProductCategory(mContext, ProviderId, new NetCallback<List<Root>>() {
            @Override
            public void onSuccess(Response<List<Root>> result) {

                data = result.getData();
                Gson gson = new Gson();
                String list1 = gson.toJson(data);
                // Starting at -1 adds the synthetic entry with code 0 before the fetched
                // categories. Example: three fetched categories give four groups, with data[0] at
                // groups[1].
                for (int i = -1; i < data.size(); i++) {
                    pb[0] = new SysParamsBean();
                    if (i == -1) {
                        pb[0].setParName("全部分类");
                        pb[0].setParCode(0);
                        groups.add(pb[0]);
                    } else {
                        pb[0].setParName(data.get(i).getCName());
                        pb[0].setParCode(data.get(i).getCId());
                        groups.add(pb[0]);
                    }
                }
                earaListViewAdapter.notifyDataSetChanged();
                updateShowText(showArea, showBlock);
                setDefaultSelect();


            }
        });


    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_double_item, this, true);

        regionListView = (ListView) findViewById(R.id.listViewLvOne);
        plateListView = (ListView) findViewById(R.id.listViewLvTwo);

        // The request callback notifies earaListViewAdapter, which is created just below.
        testData(context);

        earaListViewAdapter = new SearchSysParamAdapter(context, groups, 0, 0, 0);
        earaListViewAdapter.setTextSize(14);
        earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);

        regionListView.setAdapter(earaListViewAdapter);

        earaListViewAdapter.setOnItemClickListener(new SearchSysParamAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Row 0 is the synthetic entry: it reports code 0 straight to the listener and
                // does not open the second list.
                if (0 == pos) {
                    if (mOnSelectListener != null) {
                        showString = "全部项目";
                        mOnSelectListener.getValue(groups.get(pos).getParCode(), showString);
                    }
                } else {

                    childrenItem.clear();

                    LinkedList<SysParamsBean> bbb = new LinkedList<>();
                    for (int j = 0; j < data.get(pos - 1).getSubList().size(); j++) {
                        SysParamsBean pb = new SysParamsBean();
                        if (data.get(pos - 1).getCId() == groups.get(pos).getParCode()) {
                            pb.setParCode(data.get(pos - 1).getSubList().get(j).getCId());
                            pb.setParName(data.get(pos - 1).getSubList().get(j).getCName());
                            bbb.add(pb);
                        }
                        children.put(j, bbb);

                    }

                    Log.e("线上", children + "--" + childrenItem + "--" + children.get(data.get(pos - 1).getSubList().size() - 1));
                    // Key n-1 exists only when the category has subcategories. Example: a category
                    // with 4 subcategories writes keys 0 to 3 and key 3 yields them. One with none
                    // writes no key, so the lookup of -1 returns null and the second list shows
                    // the category itself as its only row.
                    if (children != null && childrenItem != null && children.get(data.get(pos - 1).getSubList().size() - 1) != null) {

                        childrenItem.addAll(children.get(data.get(pos - 1).getSubList().size() - 1));
                        plateListViewAdapter.notifyDataSetChanged();
                    } else {
                        Log.e("线上分类", childrenItem + "----" + children + "-----" + data);
                        childrenItem.add(groups.get(pos));
                        plateListViewAdapter.notifyDataSetChanged();
                    }

                    plateListView.setVisibility(View.VISIBLE);
                }
            }
        });

        // children is filled only by a first-level tap or by updateShowText; until one has run,
        // nothing is added and the second list starts empty.
        if (tEaraPosition < children.size()) {
            childrenItem.addAll(children.get(tEaraPosition));
        }
        plateListViewAdapter = new SearchSysParamAdapter(context, childrenItem, 0, 0, 1);
        plateListViewAdapter.setTextSize(14);
        plateListView.setAdapter(plateListViewAdapter);
        plateListViewAdapter
                .setOnItemClickListener(new SearchSysParamAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        showString = childrenItem.get(pos).getParName();
                        if (mOnSelectListener != null) {
                            mOnSelectListener.getValue(childrenItem.get(pos).getParCode(), showString);
                        }
                    }
                });

        // The initial label comes from the highlighted second-level row when one exists, with "不限"
        // stripped.
        if (tBlockPosition < childrenItem.size()) {
            showString = childrenItem.get(tBlockPosition).getParName();
        }
        if (showString.contains("不限")) {
            showString = showString
                    .replace("不限", "");
        }
        setDefaultSelect();
    }

    /**
     * Scrolls each list to its stored highlighted row; called again after each data refresh so the
     * highlight stays in view.
     */
    public void setDefaultSelect() {
        regionListView.setSelection(tEaraPosition);
        plateListView.setSelection(tBlockPosition);
    }

    public String getShowText() {
        return showString;
    }

    /**
     * 回调接口
     *
     */
    public interface OnSelectListener {
        public void getValue(int distrinct, String showText);
    }

    public void setOnSelectListener(SearchTabCategory.OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

}
