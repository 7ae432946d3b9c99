/*
 * Builds, in code, a small horizontal popup with a like button and a comment button for one post.
 * The constructor creates the PopupWindow and its click handlers. Callers then set the like state,
 * row position and listener, and call showPopupWindow, which labels the like button from the
 * current state. Tapping like dismisses the popup and either opens the login screen or calls
 * addLikes, whose success flips isLikes and passes the new value to OnGoodClick. Tapping comment
 * dismisses the popup and passes position and the post id to OnCommentClick.
 */
package com.calridex.haoka.view.find;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.login.LoginActivity;

/**
 * The "more" popup of a discovery post: like / cancel like (shop /find/addLikes, which toggles)
 * and comment. A finished like reports the new state (1 liked, 0 not) through OnGoodClick; a
 * comment tap reports the row position and post id through OnCommentClick.
 */
public class FindPop {

    public interface OnPopClickListener {
        void OnGoodClick(int isLikes);

        void OnCommentClick(int position, long id);
    }

    private Context mContext;
    private long id;
    /**
     * A value of 1 means liked and anything else means not liked. It comes from setIsLikes before
     * showing and flips after each successful like request.
     */
    private int isLikes;
    /**
     * Row position of the post in the caller's list; it is only handed back through
     * OnCommentClick.
     */
    private int position;
    private OnPopClickListener onPopClickListener;
    private PopupWindow popupWindow;
    private TextView tvGood;

    public FindPop(Context context, long id, int type) {
        this.mContext = context;
        this.id = id;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(Color.parseColor("#4C4C4C"));
        tvGood = createButton(context);
        TextView tvComment = createButton(context);
        tvComment.setText("评论");
        content.addView(tvGood);
        content.addView(tvComment);

        // The last argument makes the popup focusable. Together with the transparent background
        // drawable and outside touches being enabled, a tap outside the popup dismisses it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        tvGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the login check, so it is gone whether the like request
                // is sent or the login screen opens instead.
                popupWindow.dismiss();
                if (!UCLoginManager.isLogined(mContext)) {
                    LoginActivity.launch(mContext);
                    return;
                }
                addLikes();
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (onPopClickListener != null) {
                    onPopClickListener.OnCommentClick(position, FindPop.this.id);
                }
            }
        });
    }

    private TextView createButton(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(40, 20, 40, 20);
        return textView;
    }

    private void addLikes() {
        RequestAPI.addLikes(mContext, id, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The local state is flipped to match: 1 becomes 0 and any other value becomes 1.
                // A failed request leaves it unchanged.
                isLikes = isLikes == 1 ? 0 : 1;
                if (onPopClickListener != null) {
                    onPopClickListener.OnGoodClick(isLikes);
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    public void setIsLikes(int isLikes) {
        this.isLikes = isLikes;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Shows the popup to the left of the anchor, vertically centred on it. */
    public void showPopupWindow(ImageView anchor) {
        tvGood.setText(isLikes == 1 ? "取消" : "赞");
        View content = popupWindow.getContentView();
        // The content has not been laid out yet, so it is measured with UNSPECIFIED specs to get
        // its natural width and height for the offsets.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown places the popup below the anchor's bottom-left corner. Shifting x by the
        // content width moves it to the anchor's left, and shifting y up by (anchor height +
        // content height) / 2 centres it. Example: with an anchor 60 px tall and content 80 px
        // tall, the y offset is -70, so the popup's top sits 10 px above the anchor's top.
        popupWindow.showAsDropDown(anchor, -content.getMeasuredWidth(),
                -(anchor.getHeight() + content.getMeasuredHeight()) / 2);
    }
}
