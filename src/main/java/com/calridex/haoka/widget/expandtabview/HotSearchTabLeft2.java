/*
 * Builds two side-by-side lists at half the screen height, filled from the server's business-area
 * list for the given city at construction. The left list has a fixed "全部地区" row followed by
 * district names. Tapping a district fills the right list with its business circles, while tapping
 * the fixed row clears the right list and reports 0. Tapping a circle on the right reports its id
 * and name. areas and circles stay index-aligned with the name lists their adapters show.
 */
package com.calridex.haoka.widget.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.BusinessItemJson;
import com.calridex.haoka.model.entity.BusinessListJson;
import com.calridex.haoka.model.entity.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Area panel of the offline store search: the districts of a city on the left ("全部地区" first),
 * the chosen district's business circles on the right. Picking "全部地区" reports 0, picking a
 * business circle reports its id and name.
 */
public class HotSearchTabLeft2 extends LinearLayout implements ViewBaseAction {

    private static final String ALL = "全部地区";
    /**
     * areaNames[i+1] corresponds to areas[i]; row 0 is the fixed entry.
     */
    private final List<BusinessListJson> areas = new ArrayList<>();
    private final List<String> areaNames = new ArrayList<>();
    /**
     * Index-aligned with circleNames directly, since the right list has no extra row.
     */
    private final List<BusinessItemJson> circles = new ArrayList<>();
    private final List<String> circleNames = new ArrayList<>();
    private ArrayAdapter<String> areaAdapter;
    private ArrayAdapter<String> circleAdapter;
    private OnSelectListener mOnSelectListener;

    public HotSearchTabLeft2(Context context, String city) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        int height = context.getResources().getDisplayMetrics().heightPixels / 2;
        ListView areaList = new ListView(context);
        ListView circleList = new ListView(context);
        areaList.setBackgroundColor(0xFFF5F5F5);
        areaNames.add(ALL);
        areaAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, areaNames);
        circleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, circleNames);
        areaList.setAdapter(areaAdapter);
        circleList.setAdapter(circleAdapter);
        addView(areaList, new LayoutParams(0, height, 1f));
        addView(circleList, new LayoutParams(0, height, 1f));
        areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cleared before every tap so the right list never mixes districts.
                circles.clear();
                circleNames.clear();
                if (position == 0) {
                    circleAdapter.notifyDataSetChanged();
                    if (mOnSelectListener != null) {
                        mOnSelectListener.getValue(0, ALL);
                    }
                    return;
                }
                // position - 1 skips the fixed row. Tapping a district only fills the right list
                // and reports nothing.
                List<BusinessItemJson> list = areas.get(position - 1).getBusinessList();
                if (list != null) {
                    circles.addAll(list);
                }
                for (BusinessItemJson circle : circles) {
                    circleNames.add(circle.getName());
                }
                circleAdapter.notifyDataSetChanged();
            }
        });
        circleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnSelectListener != null) {
                    // Positions index circles directly because the right list has no leading fixed
                    // row.
                    mOnSelectListener.getValue(circles.get(position).getId(), circles.get(position).getName());
                }
            }
        });
        // Fetches once per panel; the city string is passed straight to the request.
        RequestAPI.GetBusinessList(context, city, new NetCallback<List<BusinessListJson>>() {
            @Override
            public void onSuccess(Response<List<BusinessListJson>> response) {
                areas.clear();
                if (response.getData() != null) {
                    areas.addAll(response.getData());
                }
                areaNames.clear();
                // The fixed row is re-added after clearing, so row 0 stays the "all" entry and the
                // offset of one still holds.
                areaNames.add(ALL);
                for (BusinessListJson area : areas) {
                    areaNames.add(area.getArea());
                }
                areaAdapter.notifyDataSetChanged();
            }
        });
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
