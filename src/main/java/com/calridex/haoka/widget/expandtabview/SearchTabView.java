/*
 * Keeps a tab row and a list of panels matched by index, with openIndex (-1 when none) naming the
 * panel on screen. A tap on a tab goes to open, which first closes any open panel through
 * onPressBack. It then moves the chosen panel into a full-width PopupWindow sized to the space
 * below the row and calls the panel's show; onPressBack reverses this and calls hide. After every
 * change of openIndex or of a title, showTitles recolours the tabs.
 */
package com.calridex.haoka.widget.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs over a list (category, area, sort…). Tapping a tab drops its panel down
 * below the row over a dimmed background; tapping the same tab, the dimmed part or calling
 * onPressBack closes it. Each panel goes with the tab of the same index; the callers set a tab's
 * title to the value picked in its panel.
 */
public class SearchTabView extends LinearLayout {

    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> panels = new ArrayList<>();
    /**
     * Full content of the popup: its dimmed background catches taps outside the panel and closes
     * it.
     */
    private final LinearLayout popupContent;
    private final PopupWindow popupWindow;
    private int openIndex = -1;

    public SearchTabView(Context context) {
        this(context, null);
    }

    public SearchTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        popupContent = new LinearLayout(context);
        popupContent.setOrientation(VERTICAL);
        popupContent.setBackgroundColor(0x80000000);
        popupContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPressBack();
            }
        });
        popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        // The popup is not focusable, so it does not take the back key; the host screen passes
        // back presses to onPressBack.
        popupWindow.setFocusable(false);
    }

    /**
     * texts.get(i) is the first title of tab i, views.get(i) its panel.
     */
    public void setValue(List<String> texts, List<View> views) {
        // Closing comes before the lists are cleared, because onPressBack looks up the open panel
        // in panels by openIndex.
        onPressBack();
        removeAllViews();
        tabs.clear();
        panels.clear();
        panels.addAll(views);
        float density = getResources().getDisplayMetrics().density;
        // One tab per text; views may be shorter, and a tab with no panel simply does not open
        // (see open).
        for (int i = 0; i < texts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(14);
            tab.setTextColor(Color.DKGRAY);
            // Padding is given in dp: at density 2.0 it is 20 px above and below.
            tab.setPadding(0, (int) (10 * density), 0, (int) (10 * density));
            tab.setText(texts.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openIndex == index) {
                        onPressBack();
                    } else {
                        open(index);
                    }
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        showTitles();
    }

    public void setTitle(String title, int position) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setText(title);
            showTitles();
        }
    }

    public String getTitle(int position) {
        if (position >= 0 && position < tabs.size()) {
            return tabs.get(position).getText().toString();
        }
        return "";
    }

    /**
     * Closes the open panel; false when none was open.
     */
    public boolean onPressBack() {
        if (openIndex < 0) {
            return false;
        }
        // The panel is read before openIndex is reset; returning true lets the caller treat the
        // back press as consumed.
        View panel = panels.get(openIndex);
        openIndex = -1;
        popupWindow.dismiss();
        popupContent.removeAllViews();
        if (panel instanceof ViewBaseAction) {
            ((ViewBaseAction) panel).hide();
        }
        showTitles();
        return true;
    }

    private void open(int index) {
        onPressBack();
        // After closing, nothing opens when the tab has no panel or the view is not attached to a
        // window, since the drop-down is anchored to this view's window.
        if (index >= panels.size() || getWindowToken() == null) {
            return;
        }
        View panel = panels.get(index);
        // A view can have only one parent, so the panel is taken out of wherever it sits before
        // being added.
        if (panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        popupContent.addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Taps on the panel stay on it instead of reaching popupContent's listener, which would
        // close it.
        panel.setClickable(true);
        int[] location = new int[2];
        getLocationInWindow(location);
        // Space from the bottom of the row to the bottom of the window: root height 1920, row top
        // 300 and row height 120 give 1500; when nothing is left, the popup wraps its content.
        int height = getRootView().getHeight() - location[1] - getHeight();
        popupWindow.setHeight(height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        openIndex = index;
        popupWindow.showAsDropDown(this);
        if (panel instanceof ViewBaseAction) {
            ((ViewBaseAction) panel).show();
        }
        showTitles();
    }

    /**
     * The open tab's title is drawn in the accent colour.
     */
    private void showTitles() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == openIndex ? Color.parseColor("#FF5637") : Color.DKGRAY);
        }
    }
}
