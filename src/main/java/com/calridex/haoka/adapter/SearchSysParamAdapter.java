/*
 * ArrayAdapter over the caller's list of SysParamsBean, drawn with its own row layout. The
 * selection is matched by parName text, not by position: setSelectedPosition stores both and
 * refreshes, and getView highlights every row whose name equals selectedText. One shared click
 * listener reads the row position from the text view's tag, selects that row and passes the view
 * and the position to mOnItemClickListener.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.SysParamsBean;

import java.util.List;

/**
 * One column of the filter tabs: a list of SysParamsBean names, the selected one highlighted.
 * The checkbox variant over SysParamsBean1 is view.offline_category.SearchSysParamAdapter2.
 */
public class SearchSysParamAdapter extends ArrayAdapter<SysParamsBean> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private List<SysParamsBean> mListData;
    private Context mContext;
    /**
     * -1 means nothing is selected. Rows with a null or empty parName compare as "" and so match
     * the initial selectedText.
     */
    private int selectedPos = -1;
    private String selectedText = "";
    private float textSize;
    /**
     * 0 gives the selected row a white background on gray rows; any other value swaps the two
     * colours.
     */
    private int mSelectType = 0;
    private View.OnClickListener onClickListener;
    private OnItemClickListener mOnItemClickListener;

    public SearchSysParamAdapter(Context context, List<SysParamsBean> data, int normalDrawbleId, int selectedDrawbleId, int selectType) {
        super(context, 0, data);
        this.mContext = context;
        this.mListData = data;
        this.mSelectType = selectType;
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getView stores the row position on the text view as an Integer tag.
                selectedPos = (Integer) v.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, selectedPos);
                }
            }
        };
    }

    public void setSelectedPosition(int position) {
        // A position at or past the end is ignored. A negative position clears the text to "" and
        // still refreshes the list.
        if (mListData != null && position < mListData.size()) {
            this.selectedPos = position;
            this.selectedText = position >= 0 ? mListData.get(position).getParName() : "";
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setSelectedPosition, this does not refresh the list. For an out-of-range position,
     * selectedPos changes but selectedText keeps its old value.
     */
    public void setSelectedPositionNoNotify(int position) {
        this.selectedPos = position;
        if (mListData != null && position >= 0 && position < mListData.size()) {
            this.selectedText = mListData.get(position).getParName();
        }
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_choose_item1, parent, false);
            // The checkbox is hidden only when a row is first inflated; recycled rows come from
            // here, so it stays hidden.
            convertView.findViewById(R.id.cb_child).setVisibility(View.GONE);
        }
        TextView view = (TextView) convertView.findViewById(R.id.tv_lawyer_choose_item);
        RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.rl);
        view.setTag(position);
        String parName = mListData.get(position).getParName();
        if (parName == null) {
            parName = "";
        }
        // Any name containing 不限 is shown as just 不限, while the highlight check below still
        // compares the full name.
        view.setText(parName.contains("不限") ? "不限" : parName);
        // The default size of 0 keeps the text size from the layout.
        if (textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        // Rows that share a name are highlighted together.
        if (selectedText != null && selectedText.equals(parName)) {
            rl.setBackgroundColor(mContext.getResources().getColor(mSelectType == 0 ? R.color.white : R.color.back_gray));
            view.setTextColor(mContext.getResources().getColor(R.color.yellow_color));
        } else {
            rl.setBackgroundColor(mContext.getResources().getColor(mSelectType == 0 ? R.color.back_gray : R.color.white));
            view.setTextColor(mContext.getResources().getColor(R.color.homepage_text_black));
        }
        // The left padding is 20 pixels, not dp.
        view.setPadding(20, 0, 0, 0);
        view.setOnClickListener(onClickListener);
        return convertView;
    }
}
