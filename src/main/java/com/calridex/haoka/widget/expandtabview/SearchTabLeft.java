/*
 * Shows a three-level category picker over a flat list of CategoryList entries in data, which are
 * linked by parent id and level. A tap on a first-level row fills the second list with the level-2
 * entries whose parent id equals that row's code. A tap on a second-level row then fills the third
 * list with the matching level-3 entries. Only a third-level tap, or a tap on the first row,
 * reports a code and label to the OnSelectListener. updateShowText reselects rows by name and
 * hides the third list.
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
import com.calridex.haoka.model.entity.CategoryList;
import com.calridex.haoka.model.entity.SysParamsBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchTabLeft extends RelativeLayout implements ViewBaseAction {
    private Context mContext;
    private ListView regionListView;
    private ListView plateListView;
    /**
     * Third column: hidden again whenever a first-level row is tapped or updateShowText runs, and
     * shown after a second-level tap.
     */
    private ListView threeListView;

    private ArrayList<SysParamsBean> groups = new ArrayList<SysParamsBean>();
    private LinkedList<SysParamsBean> childrenItem = new LinkedList<SysParamsBean>();
    /**
     * Backing list of the third adapter, cleared and refilled in place before that adapter is
     * notified.
     */
    private LinkedList<SysParamsBean> threeChildrenItem = new LinkedList<SysParamsBean>();
    /**
     * Maps every data index to the same level-2 list from the latest first-level tap.
     */
    private SparseArray<LinkedList<SysParamsBean>> children = new SparseArray<LinkedList<SysParamsBean>>();
    /**
     * Same scheme for the level-3 list built by the latest second-level tap.
     */
    private SparseArray<LinkedList<SysParamsBean>> threeChildren = new SparseArray<LinkedList<SysParamsBean>>();
    private OnSelectListener mOnSelectListener;
    private SearchSysParamAdapter earaListViewAdapter;
    private SearchSysParamAdapter plateListViewAdapter;
    private SearchSysParamAdapter threeListViewAdapter;
    /**
     * 记录选中的一级和二级位置，重绘时选中
     */
    private int tEaraPosition = 0;
    private int tBlockPosition = 0;

    /**
     * 当前显示的文字
     */
    private String showString = "不限";

    public SearchTabLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public SearchTabLeft(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    /**
     * 初始化界面数据
     */
    private void init(final Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.search_double_item, this, true);

        regionListView = (ListView) findViewById(R.id.listViewLvOne);
        plateListView = (ListView) findViewById(R.id.listViewLvTwo);
        threeListView = (ListView) findViewById(R.id.listViewLvThree);

        testData(context);
        // 区域列表
        earaListViewAdapter = new SearchSysParamAdapter(context, groups, 0, 0, 0);
        earaListViewAdapter.setTextSize(14);
        earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
        regionListView.setAdapter(earaListViewAdapter);
        earaListViewAdapter.setOnItemClickListener(new SearchSysParamAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Taps are handled only for positions below data.size(). children is keyed from 0
                // to data.size() - 1, so the lookup by position below finds the list only within
                // this bound.
                if (position < data.size()) {
                    // Row 0 also reports its code with the label 全部项目 when a listener is set,
                    // then, like any other row, goes on to load its second-level entries.
                    if (position == 0) {
                        if (mOnSelectListener != null) {
                            showString = "全部项目";
                            mOnSelectListener.getValue(groups.get(position).getParCode(), showString);
                        }
                    }
                    childrenItem.clear();
                    threeChildrenItem.clear();
                    LinkedList<SysParamsBean> item = new LinkedList<>();
                    // 收集所选一级分类下的二级分类
                    for (int i = 0; i < data.size(); i++) {
                        SysParamsBean sysParamsBean = new SysParamsBean();
                        if (data.get(i).getParentId() == groups.get(position).getParCode() && data.get(i).getLevel() == 2) {
                            sysParamsBean.setParCode(data.get(i).getCategoryId());
                            sysParamsBean.setParName(data.get(i).getCategoryName());
                            item.add(sysParamsBean);
                        }
                        children.put(i, item);
                    }
                    // The second and third lists both receive the second-level entries, but the
                    // third stays hidden until a second-level tap replaces its contents.
                    childrenItem.addAll(children.get(position));
                    threeChildrenItem.addAll(children.get(position));
                    plateListViewAdapter.notifyDataSetChanged();
                    plateListView.setVisibility(VISIBLE);
                    threeListView.setVisibility(GONE);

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
                threeChildrenItem.clear();
                LinkedList<SysParamsBean> item = new LinkedList<>();
                // 收集所选二级分类下的三级分类
                for (int i = 0; i < data.size(); i++) {
                    SysParamsBean sysParamsBean = new SysParamsBean();
                    // Keeps level-3 entries whose parent id equals the tapped row's code; if that
                    // row has code 12, entries with parent id 12 and level 3 are kept.
                    if (data.get(i).getParentId() == childrenItem.get(position).getParCode() && data.get(i).getLevel() == 3) {
                        sysParamsBean.setParCode(data.get(i).getCategoryId());
                        sysParamsBean.setParName(data.get(i).getCategoryName());
                        item.add(sysParamsBean);
                    }
                    threeChildren.put(i, item);
                }
                // threeChildren maps each data index to the same list, so the lookup by the tapped
                // position returns it while position is below data.size().
                threeChildrenItem.addAll(threeChildren.get(position));
                threeListViewAdapter.notifyDataSetChanged();
                threeListView.setVisibility(VISIBLE);
            }
        });
        threeListViewAdapter = new SearchSysParamAdapter(context, threeChildrenItem, 0, 0, 1);
        threeListViewAdapter.setTextSize(14);
        threeListView.setAdapter(threeListViewAdapter);
        threeListViewAdapter.setOnItemClickListener(new SearchSysParamAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Only third-level picks set the label from the chosen name and report its code.
                showString = threeChildrenItem.get(position).getParName();
                if (mOnSelectListener != null) {
                    mOnSelectListener.getValue(threeChildrenItem.get(position).getParCode(), showString);
                }
            }
        });

        // The initial label comes from the third list at the remembered block position when the
        // list has that many entries; any 不限 in the label is then removed.
        if (tBlockPosition < threeChildrenItem.size()) {
            showString = threeChildrenItem.get(tBlockPosition).getParName();
        }
        if (showString.contains("不限")) {
            showString = showString.replace("不限", "");
        }
        setDefaultSelect();
    }

    List<CategoryList> data;

    private void testData(final Context context) {
    }

    /**
     * 设置默认选中项
     */
    public void setDefaultSelect() {
        // Scrolls only the first two lists; the third has no remembered position.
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
        if (area == null || sort == null) {
            return;
        }
        // Selects the first first-level row whose name equals area and clears both dependent
        // lists. Under the guard below it refills the second list with that row's level-2 entries,
        // and the third list is hidden either way.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getParName().equals(area)) {
                earaListViewAdapter.setSelectedPosition(i);
                childrenItem.clear();
                threeChildrenItem.clear();
                // Rebuilds the second-level entries of this group from data once an earlier
                // first-level tap has filled children.
                if (i < children.size()) {
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getParentId() == groups.get(i).getParCode() && data.get(j).getLevel() == 2) {
                            SysParamsBean sysParamsBean = new SysParamsBean();
                            sysParamsBean.setParCode(data.get(j).getCategoryId());
                            sysParamsBean.setParName(data.get(j).getCategoryName());
                            childrenItem.add(sysParamsBean);
                        }
                    }
                    // The third list mirrors the second, as it does after a first-level tap.
                    threeChildrenItem.addAll(childrenItem);
                }
                threeListView.setVisibility(GONE);
                // Remembered so that setDefaultSelect scrolls the first list to this row.
                tEaraPosition = i;
                break;
            }
        }
        // Picks the first second-level row whose name, minus 不限, equals the trimmed sort, and
        // remembers its index. Unlike the two-column picker, this leaves the second list's
        // visibility as it is.
        for (int i = 0; i < childrenItem.size(); i++) {
            if (childrenItem.get(i).getParName().replace("不限", "").equals(sort.trim())) {
                plateListViewAdapter.setSelectedPosition(i);
                tBlockPosition = i;
                break;
            }
        }
        setDefaultSelect();
    }
}
