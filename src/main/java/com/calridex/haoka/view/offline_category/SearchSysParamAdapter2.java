/*
 * Lists SysParamsBean1 entries as rows, each with a name, a checkbox that follows the bean's
 * checked flag, and a highlight for the selected entry. A tap on a row's text reads the position
 * stored in the tag, stores it as the selection, redraws the list and passes the tap to the
 * registered listener. The highlight compares each row's name with the stored selectedText, not
 * its index.
 */
package com.calridex.haoka.view.offline_category;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.SearchSysParamAdapter;

import java.util.List;

public class SearchSysParamAdapter2 extends ArrayAdapter<SysParamsBean1> {

    private List<SysParamsBean1> mListData;
    private Context mContext;
    /**
     * -1 means no selection. Highlighting is decided by selectedText, not by this index.
     */
    private int selectedPos = -1;// 选中的位置
    private String selectedText = "";// 选中的文本

    private Drawable selectedDrawble;
    private int normalDrawbleId;
    private float textSize;
    private View.OnClickListener onClickListener;
    private int mSelectType = 0;
    private SearchSysParamAdapter.OnItemClickListener mOnItemClickListener;// 选择事件

    /**
     * When set, getSelectedPosition checks bounds against this array before mListData.
     */
    private String[] mArrayData;

    public SearchSysParamAdapter2(Context context, List<SysParamsBean1> data, int normalDrawbleId, int selectedDrawbleId, int selectType) {
        // The resource id only goes to ArrayAdapter. Rows are built by the overridden getView.
        super(context, R.string.network_failed, data);
        this.mContext = context;
        this.mListData = data;
        this.mSelectType = selectType;
        init();
    }


    private void init() {
        // getView stores each row's position as the text view's tag. A click reads it back,
        // selects that row and notifies the listener.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = (Integer) v.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, selectedPos);
                }

            }
        };
    }

    /**
     * 设置选中的条目
     *
     * @param position
     */
    public void setSelectedPosition(int position) {
        // Calls with an out-of-range position or a null list are ignored. A negative position
        // clears selectedText, which unhighlights every row. For example, with 3 items, 5 does
        // nothing and -1 clears the selection.
        if (mListData != null && position < mListData.size()) {
            this.selectedPos = position;
            this.selectedText = position >= 0 ? mListData.get(position).getParName() : "";
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the index even when it is out of range, but updates the text only for a valid index.
     * It does not redraw, so the caller must refresh the list.
     */
    public void setSelectedPositionNoNotify(int position) {
        this.selectedPos = position;
        if (mListData != null && position >= 0 && position < mListData.size()) {
            this.selectedText = mListData.get(position).getParName();
        }
    }

    /**
     * A negative selectedPos passes both bound checks and is returned as is.
     */
    public int getSelectedPosition() {
        if (mArrayData != null && selectedPos < mArrayData.length) {
            return selectedPos;
        }

        if (mListData != null && selectedPos < mListData.size()) {
            return selectedPos;
        }
        return -1;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_choose_item1, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set again on every bind, because a recycled row may have shown a different position.
        holder.view.setTag(position);
        String parName = "";
        if (mListData != null && position < mListData.size()) {
            parName = mListData.get(position).getParName();
        }
        // Any name containing 不限 is shown as just that word, while the highlight check still
        // compares the full name.
        if (parName.contains("不限")) {
            holder.view.setText("不限");
        } else {
            holder.view.setText(parName);
        }
        holder.view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // The checkbox is set explicitly in both cases, so a recycled row keeps no old check
        // state.
        if (mListData.get(position).isChecked()) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
        //选中的item改变背景颜色
        if (selectedText != null && selectedText.equals(parName)) {
            holder.rl.setBackgroundColor(mContext.getResources().getColor(R.color.back_gray));
            holder.view.setTextColor(mContext.getResources().getColor(R.color.yellow_color));
        } else {
            holder.view.setTextColor(mContext.getResources().getColor(R.color.homepage_text_black));
            if (mSelectType == 0) {
                holder.rl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.rl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }

        // setPadding takes pixels, so this indent is 20px whatever the screen density.
        holder.view.setPadding(20, 0, 0, 0);

        holder.view.setOnClickListener(onClickListener);
        return convertView;
    }

    /**
     * Cached in the row's tag, so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView view;
        CheckBox cb;
        RelativeLayout rl;

        ViewHolder(View convertView) {
            view = (TextView) convertView.findViewById(R.id.tv_lawyer_choose_item);
            cb = (CheckBox) convertView.findViewById(R.id.cb_child);
            rl = (RelativeLayout) convertView.findViewById(R.id.rl);
        }
    }


    /**
     * Takes the listener type declared in SearchSysParamAdapter, not the nested interface below.
     */
    public void setOnItemClickListener(SearchSysParamAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
