/*
 * Shows a two-column category picker. The left list holds an all-categories row followed by the
 * root categories fetched through RequestAPI.getRootAndSubCategoryList. The right list holds the
 * subcategories of the tapped root. The fetch callback fills groups and then applies the area and
 * block names passed to the constructor through updateShowText, so both ways of building the right
 * list need data to be loaded. Taps report a code and label to the OnSelectListener, and
 * getShowText returns the latest label.
 */
package com.calridex.haoka.widget.expandtabview;

import android.content.Context;
import android.util.AttributeSet;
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

public class SearchTabCategory extends RelativeLayout implements ViewBaseAction {
    private Context mContext;
    private ListView regionListView;
    private ListView plateListView;
    /**
     * Rows of the left list: index 0 is the all-categories row with code 0, and index k (k ≥ 1)
     * mirrors data.get(k - 1). With three roots in data it holds four rows.
     */
    private ArrayList<SysParamsBean> groups = new ArrayList<SysParamsBean>();
    /**
     * Backing list of the right adapter. It is cleared and refilled in place, and then
     * plateListViewAdapter, which was constructed with this list, is notified.
     */
    private LinkedList<SysParamsBean> childrenItem = new LinkedList<SysParamsBean>();
    private SparseArray<LinkedList<SysParamsBean>> children = new SparseArray<LinkedList<SysParamsBean>>();
    private OnSelectListener mOnSelectListener;
    private SearchSysParamAdapter earaListViewAdapter;
    private SearchSysParamAdapter plateListViewAdapter;
    /**
     * 记录选中的一级和二级位置，重绘时选中
     */
    private int tEaraPosition = 0;
    private int tBlockPosition = 0;

    /**
     * 当前显示的文字
     */
    private String showString = "不限";
    /**
     * Area and block names from the five-argument constructor, applied by updateShowText once the
     * category fetch succeeds.
     */
    private String showArea;
    private String showBlock;

    public SearchTabCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public SearchTabCategory(Context context, int one, int two, String showArea, String showBlock) {
        super(context);
        this.mContext = context;
        this.showArea = showArea;
        this.showBlock = showBlock;
        init(context);
    }

    /**
     * 初始化界面数据
     */
    private void init(final Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflates the two-list layout into this view itself, so the findViewById calls below
        // search the inflated children.
        mInflater.inflate(R.layout.search_double_item, this, true);

        regionListView = (ListView) findViewById(R.id.listViewLvOne);
        plateListView = (ListView) findViewById(R.id.listViewLvTwo);
        // Starts the category fetch before the adapters are created. Its callback calls
        // earaListViewAdapter, which is assigned on the next lines, and updateShowText, which can
        // also use plateListViewAdapter.
        testData(context);
        // 区域列表
        earaListViewAdapter = new SearchSysParamAdapter(context, groups, 0, 0, 0);
        earaListViewAdapter.setTextSize(14);
        earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
        regionListView.setAdapter(earaListViewAdapter);
        earaListViewAdapter.setOnItemClickListener(new SearchSysParamAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Position 0 is the all-categories row: it reports code 0 with its label and
                // leaves the right list unchanged. Without a listener the tap does nothing.
                if (position == 0) {
                    if (mOnSelectListener != null) {
                        showString = "全部分类";
                        mOnSelectListener.getValue(groups.get(position).getParCode(), showString);
                    }
                } else {

                    // Any other position k reads data.get(k - 1), matching the one-row offset of
                    // groups; for example, tapping position 2 lists the subcategories of
                    // data.get(1).
                    childrenItem.clear();
                    LinkedList<SysParamsBean> item = new LinkedList<>();
                    for (int i = 0; i < data.get(position - 1).getSubList().size(); i++) {
                        SysParamsBean sysParamsBean = new SysParamsBean();
                        if (data.get(position - 1).getCId() == groups.get(position).getParCode()) {
                            sysParamsBean.setParCode(data.get(position - 1).getSubList().get(i).getCId());
                            sysParamsBean.setParName(data.get(position - 1).getSubList().get(i).getCName());
                            item.add(sysParamsBean);
                        }
                        children.put(i, item);
                    }
                    // This reads the complete list of n subcategories built above.
                    childrenItem.addAll(item);
                    plateListViewAdapter.notifyDataSetChanged();
                    plateListView.setVisibility(View.VISIBLE);

                }
            }
        });
        // 板块列表
        if (tEaraPosition < children.size()) {
            childrenItem.addAll(children.get(tEaraPosition));
        }
        plateListViewAdapter = new SearchSysParamAdapter(context, childrenItem, 0, 0, 1);
        plateListViewAdapter.setTextSize(14);
        plateListView.setAdapter(plateListViewAdapter);
        plateListViewAdapter.setOnItemClickListener(new SearchSysParamAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The chosen name becomes the label even when no listener is set.
                showString = childrenItem.get(position).getParName();
                if (mOnSelectListener != null) {
                    mOnSelectListener.getValue(childrenItem.get(position).getParCode(), showString);
                }
            }
        });

        if (tBlockPosition < childrenItem.size()) {
            showString = childrenItem.get(tBlockPosition).getParName();
        }
        // Removes the 不限 placeholder wherever it appears in the label, so a child named 'A不限'
        // shows as 'A'.
        if (showString.contains("不限")) {
            showString = showString.replace("不限", "");
        }
        setDefaultSelect();
    }

    private void testData(final Context context) {
        // One-element holder that the anonymous callback writes into. Each loop pass stores a
        // fresh bean in slot 0 before adding it, so no two rows share a bean.
        final SysParamsBean[] sysParamsBean = new SysParamsBean[1];
        RequestAPI.getRootAndSubCategoryList(mContext, new NetCallback<List<Root>>() {
            @Override
            public void onSuccess(Response<List<Root>> response) {
                data = response.getData();
                new Gson().toJson(data);

                // 第一项为“全部分类”，其后为各一级分类
                for (int i = -1; i < data.size(); i++) {
                    sysParamsBean[0] = new SysParamsBean();
                    if (i == -1) {
                        sysParamsBean[0].setParName("全部分类");
                        sysParamsBean[0].setParCode(0);
                        groups.add(sysParamsBean[0]);
                    } else {
                        sysParamsBean[0].setParName(data.get(i).getCName());
                        sysParamsBean[0].setParCode(data.get(i).getCId());
                        groups.add(sysParamsBean[0]);
                    }

                }
                // Once groups is filled, the left adapter is refreshed and the constructor's names
                // are applied. With the two-argument constructor both names are null, so
                // updateShowText returns at once.
                earaListViewAdapter.notifyDataSetChanged();
                updateShowText(showArea, showBlock);
                setDefaultSelect();
            }
        });
    }

    List<Root> data;

    /**
     * 设置默认选中项
     */
    public void setDefaultSelect() {
        regionListView.setSelection(tEaraPosition);
        plateListView.setSelection(tBlockPosition);
    }

    /**
     * 显示的文字
     */
    public String getShowText() {
        return showString;
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        public void getValue(int showId, String showString);
    }


    /**
     * 更新显示的一级和二级分类
     *
     * @param area 一级分类
     * @param sort 二级分类
     */
    public void updateShowText(String area, String sort) {
        // A null in either name leaves the lists and the remembered positions untouched.
        if (area == null || sort == null) {
            return;
        }
        // Selects the first left row whose name equals area exactly and rebuilds the right list as
        // a tap on that row would. Row 0 yields an empty right list, because the i > 0 guard skips
        // the copy loop.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getParName().equals(area)) {
                childrenItem.clear();
                earaListViewAdapter.setSelectedPosition(i);
                LinkedList<SysParamsBean> item = new LinkedList<>();
                for (int j = 0; i > 0 && j < data.get(i - 1).getSubList().size(); j++) {
                    SysParamsBean sysParamsBean = new SysParamsBean();
                    if (data.get(i - 1).getCId() == groups.get(i).getParCode()) {
                        sysParamsBean.setParCode(data.get(i - 1).getSubList().get(j).getCId());
                        sysParamsBean.setParName(data.get(i - 1).getSubList().get(j).getCName());
                        item.add(sysParamsBean);
                    }
                    children.put(j, item);
                }
                childrenItem.addAll(item);
                tEaraPosition = i;
                break;
            }
        }
        // Selects the first right row whose name, with 不限 removed, equals the trimmed sort; for
        // example, sort ' A ' matches a row named 'A不限'. If area matched nothing, this searches
        // whatever childrenItem already held.
        for (int i = 0; i < childrenItem.size(); i++) {
            if (childrenItem.get(i).getParName().replace("不限", "").equals(sort.trim())) {
                plateListViewAdapter.setSelectedPosition(i);
                plateListView.setVisibility(View.VISIBLE);
                tBlockPosition = i;
                break;
            }
        }
        setDefaultSelect();
    }
}
