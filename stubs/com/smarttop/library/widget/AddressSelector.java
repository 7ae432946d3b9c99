// Stand-in for the unserved address selector library (com.smarttop.library.widget.AddressSelector): a province, city, district picker as one list with a row of tabs.
package com.smarttop.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks province, city and district one list at a time from AddressData, with a tab for each
 * chosen level that jumps back to it. When the level below a choice has no items, the names chosen
 * so far go to the listener and the street is always null. The library's selector also offers a
 * street level.
 */
public class AddressSelector extends LinearLayout {

    public interface OnDialogCloseListener {

        void dialogClose();
    }

    private final LinearLayout tabs;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    /** Index chosen at each level so far: province, city. */
    private final List<Integer> chosen = new ArrayList<>();
    private final List<String> chosenNames = new ArrayList<>();
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(300)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        showLevel();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /** Chooses item {@code position} of the level shown; the last level hands the address to the listener. */
    void choose(int position) {
        String name = adapter.getItem(position);
        chosen.add(position);
        chosenNames.add(name);
        if (items().isEmpty()) {
            Province province = new Province(chosenNames.get(0));
            City city = chosenNames.size() > 1 ? new City(chosenNames.get(1)) : null;
            County county = chosenNames.size() > 2 ? new County(chosenNames.get(2)) : null;
            chosen.remove(chosen.size() - 1);
            chosenNames.remove(chosenNames.size() - 1);
            showLevel();
            if (listener != null) {
                listener.onAddressSelected(province, city, county, null);
            }
            return;
        }
        showLevel();
    }

    /** The items of the next level below the chosen ones. */
    private List<String> items() {
        switch (chosen.size()) {
            case 0:
                return AddressData.provinces();
            case 1:
                return AddressData.cities(chosen.get(0));
            case 2:
                return AddressData.counties(chosen.get(0), chosen.get(1));
            default:
                return new ArrayList<>();
        }
    }

    private void showLevel() {
        adapter.clear();
        adapter.addAll(items());
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
        tabs.removeAllViews();
        for (int i = 0; i <= chosenNames.size(); i++) {
            final int level = i;
            TextView tab = new TextView(getContext());
            tab.setText(i < chosenNames.size() ? chosenNames.get(i) : "请选择");
            tab.setTextColor(i < chosenNames.size() ? Color.DKGRAY : Color.RED);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(10), dp(10), dp(10), dp(10));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // back to this level: what was chosen from here on is dropped
                    while (chosen.size() > level) {
                        chosen.remove(chosen.size() - 1);
                        chosenNames.remove(chosenNames.size() - 1);
                    }
                    showLevel();
                }
            });
            tabs.addView(tab);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
