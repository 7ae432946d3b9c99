/*
 * Flattens three sources into one row index. Row 0 is the located city, rows 1 up to the hot-city
 * count are the hot cities, and the remaining rows are the open cities in list order. The
 * constructor computes letterIndexes from this layout for getLetterPosition, and getItem and
 * getView repeat the same arithmetic. getView puts a section header on an open city whose letter
 * differs from the city before it. If a letter comes back later in the list, its index still
 * points at the first run, but that later run gets a second header.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.HotCity;
import com.calridex.haoka.model.entity.OpenCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * City list of the city picker: the located city first, then the hot cities, then every open
 * city under its first letter. A tap reports the row's name and code.
 */
public class CitySelectorAdapter extends BaseAdapter {

    public interface OnCityClickListener {
        void onCityClick(String name, String code);
    }

    private Context context;
    private List<OpenCity> citys;
    private List<HotCity> hotCitys;
    private String locationCity;
    private int locationCityCode;
    private String chooseCity;
    private OnCityClickListener onCityClickListener;
    /** first letter (and 定位/热门) → list position */
    private Map<String, Integer> letterIndexes = new HashMap<>();

    public CitySelectorAdapter(Context context, List<OpenCity> citys, List<HotCity> hotCitys,
                               String locationCity, int locationCityCode, String chooseCity) {
        this.context = context;
        // Null lists become empty, so the counts and offsets below never fail; with both lists
        // empty getCount is 1.
        this.citys = citys == null ? new ArrayList<OpenCity>() : citys;
        this.hotCitys = hotCitys == null ? new ArrayList<HotCity>() : hotCitys;
        this.locationCity = locationCity;
        this.locationCityCode = locationCityCode;
        this.chooseCity = chooseCity;
        // 热门 maps to row 1 even with no hot cities, and in that case row 1 is the first open city.
        letterIndexes.put("定位", 0);
        letterIndexes.put("热门", 1);
        // Open city i sits at row 1 + hot count + i; with 3 hot cities, a letter first seen at i =
        // 2 maps to row 6.
        int offset = 1 + this.hotCitys.size();
        for (int i = 0; i < this.citys.size(); i++) {
            String letter = this.citys.get(i).getFirstName();
            // Only the first city of each letter is recorded, and cities with a null letter get no
            // entry.
            if (letter != null && !letterIndexes.containsKey(letter)) {
                letterIndexes.put(letter, offset + i);
            }
        }
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    /** Position of the first row under the letter, -1 when no city starts with it. */
    public int getLetterPosition(String letter) {
        Integer position = letterIndexes.get(letter);
        return position == null ? -1 : position;
    }

    @Override
    public int getCount() {
        return 1 + hotCitys.size() + citys.size();
    }

    @Override
    public Object getItem(int position) {
        if (position == 0) {
            return locationCity;
        }
        // Hot cities fill rows 1 up to their count, shifted by one for the located row.
        if (position <= hotCitys.size()) {
            return hotCitys.get(position - 1);
        }
        return citys.get(position - 1 - hotCitys.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        }
        TextView tvTag = (TextView) convertView.findViewById(R.id.tv_tag);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        // header stays null unless this row starts a section, and a null header hides the tag
        // view.
        String header = null;
        final String name;
        final String code;
        if (position == 0) {
            header = "定位城市";
            name = locationCity;
            code = String.valueOf(locationCityCode);
        } else if (position <= hotCitys.size()) {
            // Only the first hot city carries the 热门城市 header.
            if (position == 1) {
                header = "热门城市";
            }
            HotCity hotCity = hotCitys.get(position - 1);
            name = hotCity.getCityName();
            code = hotCity.getCityCode();
        } else {
            int index = position - 1 - hotCitys.size();
            OpenCity city = citys.get(index);
            String letter = city.getFirstName();
            // For open cities with the letters A, A, B, the header shows on the first and third of
            // them.
            if (index == 0 || !TextUtils.equals(letter, citys.get(index - 1).getFirstName())) {
                header = letter;
            }
            name = city.getAreaName();
            code = city.getAreaCode();
        }
        tvTag.setVisibility(header == null ? View.GONE : View.VISIBLE);
        tvTag.setText(header);
        // A null located name shows as 定位中..., and taps on that row are ignored below.
        tvName.setText(name == null ? "定位中..." : name);
        // The match is by name, so a name that appears in several sections is highlighted in each.
        tvName.setSelected(name != null && name.equals(chooseCity));
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (name != null && onCityClickListener != null) {
                    onCityClickListener.onCityClick(name, code);
                }
            }
        });
        return convertView;
    }
}
