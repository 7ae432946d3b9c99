/*
 * Builds a multi-select amenity filter. The constructors inflate a list with cancel and confirm
 * buttons and, when type matches Constant.SORT_Pay, fill four check items: three amenity labels
 * with codes 1 to 3, then a final "全部" row with code 4. Row taps toggle check state and keep the
 * last row in step with the first three. Confirm turns the states of the first three rows into a
 * letter string for the OnCheck callback, while cancel clears every row and sends an empty string.
 * Both buttons then close the dropdown through the SearchTabView given at construction, and both
 * call OnCheck unconditionally, so setCheck must come before any press.
 */
package com.calridex.haoka.widget.expandtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.SearchSysParamAdapter;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.view.offline_category.SearchSysParamAdapter2;
import com.calridex.haoka.view.offline_category.SysParamsBean1;

import java.util.ArrayList;
import java.util.List;

public class OffSearchTabRight2 extends RelativeLayout implements ViewBaseAction {

    private Context mContext;
    private ListView mListView;
    private SearchSysParamAdapter2 adapter;
    private OnSelectListener mOnSelectListener;

    private long selectId;
    private String mDistance;

    /**
     * Index 3 is the "全部" row; the click handler and the confirm button address rows by these
     * fixed indices, so reordering this array changes what each index means.
     */
    private final String[] store_items = new String[]{"有免费停车", "有免费WIFI", "有免费送货", "全部"};
    private final int[] store_itemsVaule = new int[]{1, 2, 3, 4};
    OnCheck mOnCheck;
    private List<SysParamsBean1> specialtyList;
    /**
     * Last value sent to OnCheck; cancel resets it to empty and confirm overwrites it.
     */
    String strCheck = "";
    private String showText = "地区";
    private int type;
    TextView tv_cancle;
    TextView tv_sure;
    SearchTabView expandtabView;

    public OffSearchTabRight2(Context context, int type) {
        super(context);
        this.type = type;
        init(context);
    }

    public OffSearchTabRight2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OffSearchTabRight2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public OffSearchTabRight2(Context context, SearchTabView expandtabView) {
        super(context);
        this.expandtabView = expandtabView;
        init(context);
    }

    public String getShowText() {
        return showText;
    }

    private void testData() {
        specialtyList = new ArrayList<>();
        if (type == Constant.SORT_Pay) {
            for (int i = 0; i < store_items.length; i++) {
                SysParamsBean1 entity = new SysParamsBean1();
                entity.setParName(store_items[i]);
                entity.setParCode(store_itemsVaule[i]);
                specialtyList.add(entity);
            }
        }

    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_single_item1, this, true);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        // Unchecks every row and redraws, so the list shows no ticks before the empty result is
        // reported.
        tv_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < specialtyList.size(); i++) {
                    specialtyList.get(i).setChecked(false);
                }
                adapter.notifyDataSetChanged();

                strCheck = "";
                mOnCheck.getValue(strCheck);
                expandtabView.onPressBack();
            }
        });
        // Builds the code string from rows 0 to 2 only; row 3 is never read. Example: with rows 0
        // and 2 ticked the result is "A,C," with its trailing comma kept.
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = "";
                if (specialtyList.get(0).isChecked()) {
                    str += "A,";
                }
                if (specialtyList.get(1).isChecked()) {
                    str += "B,";
                }
                if (specialtyList.get(2).isChecked()) {
                    str += "C,";
                }

                strCheck = str;
                mOnCheck.getValue(strCheck);
                expandtabView.onPressBack();
            }
        });

        mListView = (ListView) findViewById(R.id.listViewSingle);

        testData();

        adapter = new SearchSysParamAdapter2(context, specialtyList, 0, 0, 0);
        adapter.setSelectedPosition(0);
        adapter.setTextSize(14);

        if (mDistance != null) {
            for (int i = 0; i < specialtyList.size(); i++) {
                if (specialtyList.get(i).getId()
                        .longValue() == selectId) {
                    adapter.setSelectedPositionNoNotify(i);
                    showText = specialtyList.get(i).getParName();
                    break;
                }
            }
        }

        mListView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SearchSysParamAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                SysParamsBean1 item = (SysParamsBean1) adapter.getItem(pos);
                // Toggles the tapped row, then syncs row 3. Unchecking any row while rows 0 to 2
                // are not all ticked clears row 3, and ticking the last of rows 0 to 2 sets it.
                // Example: tick rows 0, 1 and 2 in turn and the third tap also ticks row 3; then
                // untick row 1 and row 3 clears too.
                if (specialtyList.get(pos).isChecked()) {
                    specialtyList.get(pos).setChecked(false);
                    if (!(specialtyList.get(0).isChecked() && specialtyList.get(1).isChecked()&&
                            specialtyList.get(2).isChecked())) {
                        //全部
                        specialtyList.get(3).setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    specialtyList.get(pos).setChecked(true);
                    if (specialtyList.get(0).isChecked() && specialtyList.get(1).isChecked()&&
                            specialtyList.get(2).isChecked()) {
                        //全部
                        specialtyList.get(3).setChecked(true);
                    }

                    adapter.notifyDataSetChanged();
                }

                // A tap on row 3 itself overrides the sync above by copying its new state to every
                // row, so it acts as select-all or clear-all.
                if (pos == 3) {
                    if (specialtyList.get(3).isChecked()) {
                        for (int i = 0; i < specialtyList.size(); i++) {
                            specialtyList.get(i).setChecked(true);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < specialtyList.size(); i++) {
                            specialtyList.get(i).setChecked(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                // Reports only the tapped row, not the whole set of ticked rows; the combined
                // selection reaches the caller through OnCheck when confirm is pressed.
                if (mOnSelectListener != null) {
                    showText = specialtyList.get(pos).getParName();
                    mOnSelectListener.getValue(specialtyList.get(pos).getParCode(), specialtyList.get(pos).getParName());
                }
            }
        });
    }

    /**
     * 回调接口
     *
     */
    public interface OnSelectListener {
        public void getValue(int distance, String showText);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * Receives the letter string built by the confirm button, or an empty string from cancel.
     */
    public interface OnCheck {
        public void getValue(String s);
    }

    public void setCheck(OnCheck onCheck) {
        mOnCheck = onCheck;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

}
