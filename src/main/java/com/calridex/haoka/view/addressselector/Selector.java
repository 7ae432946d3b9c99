/*
 * Builds a vertical layout of level tabs over a fixed-height list, and walks a tree of Root
 * entries one level at a time. The selected array holds one pick per level, and currentLevel is
 * the level the list shows. request() resets both from a given level down, empties the list and
 * asks the DataProvider to fill it. Item clicks store the pick and then either request the child
 * level or hand back all picks; tab clicks jump back to an earlier level. The list stays empty
 * until setDataProvider() makes the first request, for level 0.
 */
package com.calridex.haoka.view.addressselector;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calridex.haoka.model.entity.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * Step-by-step picker over a tree of Root entries: one tab per level above a list. Picking an
 * entry asks the DataProvider for the next level's entries (by level and parent id); picking on
 * the last level reports the picked entry of every level to the SelectedListener.
 */
public class Selector {

    private Context context;
    /**
     * Number of levels; it fixes the sizes of the selected and tabs arrays.
     */
    private int levels;
    /**
     * Level the list currently shows. Tabs up to it are visible, and picks below it are filled.
     */
    private int currentLevel = 0;
    private DataProvider dataProvider;
    private SelectedListener selectedListener;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * replaced, so the adapter keeps reading the same object.
     */
    private List<Root> currentList = new ArrayList<>();
    /**
     * One pick per level. After each request(), the slots from the requested level on are null.
     */
    private Root[] selected;
    private TextView[] tabs;
    private SelectAdapter adapter;
    private LinearLayout view;

    public Selector(Context context, int levels) {
        this.context = context;
        this.levels = levels;
        this.selected = new Root[levels];
        initView();
    }

    private void initView() {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabs = new TextView[levels];
        for (int i = 0; i < levels; i++) {
            // Copied into a final local so each anonymous listener captures its own tab's index.
            final int level = i;
            TextView tab = new TextView(context);
            tab.setPadding(30, 20, 30, 20);
            tab.setGravity(Gravity.CENTER);
            tab.setText("请选择");
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only earlier levels react. A tap reloads that level under the pick of the
                    // level above it, or under parent id 0 at the root, and clears that level and
                    // all below. Example: with 3 levels and currentLevel 2, tapping tab 1 requests
                    // level 1 under selected[0].
                    if (level < currentLevel) {
                        request(level, level == 0 ? 0 : selected[level - 1].getCId());
                    }
                }
            });
            tabs[i] = tab;
            tabLayout.addView(tab);
        }
        view.addView(tabLayout);
        ListView listView = new ListView(context);
        adapter = new SelectAdapter(currentList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes currentList, the same list the adapter shows.
                Root root = currentList.get(position);
                selected[currentLevel] = root;
                tabs[currentLevel].setText(root.getCName());
                // Example with 3 levels: a pick on level 0 or 1 loads the next level under the
                // picked id, and a pick on level 2 ends the walk.
                if (currentLevel + 1 < levels) {
                    request(currentLevel + 1, root.getCId());
                } else if (selectedListener != null) {
                    // Every slot is filled at this point, because each earlier level was picked
                    // before this one; the picks are copied into a new list for the listener.
                    ArrayList<Root> result = new ArrayList<>();
                    for (Root r : selected) {
                        result.add(r);
                    }
                    selectedListener.onAddressSelected(result);
                }
            }
        });
        // The list gets a fixed height of 800 pixels under the tab row.
        view.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
        // Before any data arrives, only tab 0 is visible, and it is highlighted.
        updateTabs();
    }

    /** Shows the entries of the level under parentId, as the DataProvider sends them. */
    private void request(final int level, int parentId) {
        currentLevel = level;
        // Resetting from the requested level down keeps the picks and the tab captions in line
        // with the level being shown.
        for (int i = level; i < levels; i++) {
            selected[i] = null;
            tabs[i].setText("请选择");
        }
        currentList.clear();
        // Notifying at once blanks the old entries while the provider answers.
        adapter.notifyDataSetChanged();
        updateTabs();
        if (dataProvider != null) {
            // The screen's provider reads its first argument as the level and the second as the
            // parent id.
            dataProvider.provideData(level, parentId, new DataProvider.DataReceiver() {
                @Override
                public void send(List<Root> list) {
                    // A reply for a level the user has since left is dropped, so a slow answer
                    // cannot overwrite a newer list. A null list leaves the list empty.
                    if (level == currentLevel && list != null) {
                        currentList.clear();
                        currentList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private void updateTabs() {
        for (int i = 0; i < levels; i++) {
            // Tabs past currentLevel are GONE and take no space. The current tab is red and the
            // others are black.
            tabs[i].setVisibility(i <= currentLevel ? View.VISIBLE : View.GONE);
            tabs[i].setTextColor(i == currentLevel ? Color.RED : Color.BLACK);
        }
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        // Setting a provider restarts from the root with level 0 and parent id 0, and discards any
        // picks.
        request(0, 0);
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public View getView() {
        return view;
    }
}
