/*
 * Builds two equal-width lists side by side at half the screen height and loads the category tree
 * from the server once, at construction. The left list shows a fixed first row followed by each
 * first-level category's name. Tapping a row either reports a selection or fills the right list
 * with a "全部" row and that category's subcategories. Tapping a row on the right reports the
 * category or subcategory. Both lists offset positions by one to map rows onto roots and children,
 * and currentRoot records which category the right list is showing.
 */
package com.calridex.haoka.widget.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * Category panel of the offline store search: first-level categories on the left ("全部分类"
 * first), the chosen one's subcategories on the right. Picking "全部分类", a category without
 * subcategories, "全部" of a category or a subcategory reports its id and name.
 */
public class HotSearchTabLeft1 extends LinearLayout implements ViewBaseAction {

    /**
     * Fixed first row of the left list; selecting it reports id 0.
     */
    private static final String ALL = "全部分类";
    /**
     * Kept in step with groupNames shifted by one: groupNames[i+1] is roots[i].
     */
    private final List<Root> roots = new ArrayList<>();
    private final List<String> groupNames = new ArrayList<>();
    private final List<String> childNames = new ArrayList<>();
    /**
     * Likewise shifted by one against childNames, whose row 0 is "全部".
     */
    private final List<Root> children = new ArrayList<>();
    private ArrayAdapter<String> groupAdapter;
    private ArrayAdapter<String> childAdapter;
    private ListView childList;
    private Root currentRoot;
    private OnSelectListener mOnSelectListener;

    public HotSearchTabLeft1(Context context) {
        super(context);
        init(context);
    }

    public HotSearchTabLeft1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        int height = context.getResources().getDisplayMetrics().heightPixels / 2;
        ListView groupList = new ListView(context);
        childList = new ListView(context);
        groupList.setBackgroundColor(0xFFF5F5F5);
        groupNames.add(ALL);
        // The adapter reads groupNames directly, so changing the list and calling
        // notifyDataSetChanged updates the rows.
        groupAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, groupNames);
        childAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, childNames);
        groupList.setAdapter(groupAdapter);
        childList.setAdapter(childAdapter);
        addView(groupList, new LayoutParams(0, height, 1f));
        addView(childList, new LayoutParams(0, height, 1f));
        groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    showChildren(null);
                    report(0, ALL);
                    return;
                }
                Root root = roots.get(position - 1);
                // A category without subcategories is reported directly, and the right list is
                // emptied.
                if (root.getSubList() == null || root.getSubList().isEmpty()) {
                    showChildren(null);
                    report(root.getCId(), root.getCName());
                } else {
                    showChildren(root);
                }
            }
        });
        childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // Row 0 stands for the whole category. The right list has rows only after
                    // showChildren was given a non-null root, so currentRoot is set here.
                    report(currentRoot.getCId(), currentRoot.getCName());
                } else {
                    Root child = children.get(position - 1);
                    report(child.getCId(), child.getCName());
                }
            }
        });
        RequestAPI.offGetRootAndSubCategoryList(context, new NetCallback<List<Root>>() {
            @Override
            public void onSuccess(Response<List<Root>> response) {
                roots.clear();
                if (response.getData() != null) {
                    roots.addAll(response.getData());
                }
                groupNames.clear();
                // The fixed row is re-added after clearing, so row 0 stays put and the offset of
                // one still holds.
                groupNames.add(ALL);
                for (Root root : roots) {
                    groupNames.add(root.getCName());
                }
                groupAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the right list with "全部" and root's subcategories; null empties it.
     */
    private void showChildren(Root root) {
        currentRoot = root;
        children.clear();
        childNames.clear();
        if (root != null) {
            childNames.add("全部");
            // Reached only for a root whose subcategory list was checked to be non-empty.
            children.addAll(root.getSubList());
            for (Root child : children) {
                childNames.add(child.getCName());
            }
        }
        childAdapter.notifyDataSetChanged();
    }

    private void report(int id, String name) {
        // With no listener set, selections are dropped.
        if (mOnSelectListener != null) {
            mOnSelectListener.getValue(id, name);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void getValue(int type, String showText);
    }

    /**
     * Nothing to do on show or hide; the data loads once at construction.
     */
    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
