/*
 * Shows a scrollable row of tabs built from a ViewPager's adapter and keeps the tabs and the pager
 * in step both ways. setViewPager listens for page changes and builds the tabs, and a tap on a tab
 * calls setCurrentItem. Every page selection, from a tap or a swipe, goes through select, which
 * marks the tab, calls the provider hooks, scrolls the tab toward the centre and redraws. onDraw
 * then reads the selected index to place the underline.
 */
package com.calridex.haoka.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calridex.haoka.R;

/**
 * One tab per page of a ViewPager, sharing the strip's width. A tap on a tab shows its page; the
 * current tab is underlined, with thin lines between the tabs, both in the divider colour. When
 * the pager's adapter is a CustomTabProvider it makes each tab view (the page title goes into its
 * psts_tab_title text) and restyles tabs as they are selected; otherwise a tab is a plain title.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int dividerPadding;
    private int dividerColor = Color.LTGRAY;
    private ViewPager pager;
    /**
     * Index of the underlined tab, or -1 while there is none; getChildAt returns null for -1, so
     * onDraw then draws no underline.
     */
    private int selected = -1;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to at least the strip's width, so the weighted tabs
        // share that width when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the scroll view may skip onDraw, and the dividers and underline would not
        // appear.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        dividerPadding = (int) (12 * density);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /**
     * The pager's adapter must be set before this, since the tabs are built from it.
     */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        buildTabs();
    }

    private void buildTabs() {
        // Clears the old tabs and the selection so a rebuild starts empty; with no adapter the
        // strip stays empty.
        tabsContainer.removeAllViews();
        selected = -1;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            View tab;
            if (adapter instanceof CustomTabProvider) {
                // The page title goes into the provider's view only if that view has a
                // psts_tab_title TextView.
                tab = ((CustomTabProvider) adapter).getCustomTabView(tabsContainer, i);
                View titleView = tab.findViewById(R.id.psts_tab_title);
                if (titleView instanceof TextView) {
                    ((TextView) titleView).setText(title);
                }
            } else {
                TextView text = new TextView(getContext());
                text.setText(title);
                text.setGravity(Gravity.CENTER);
                tab = text;
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            if (adapter instanceof CustomTabProvider) {
                if (i == position) {
                    ((CustomTabProvider) adapter).tabSelected(tab);
                } else {
                    ((CustomTabProvider) adapter).tabUnselected(tab);
                }
            }
        }
        selected = position;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab sits centred: in a 400px strip, a 100px tab at left 500 scrolls
            // to 500 - 150 = 350. Math.max keeps the scroll at 0 or more for the first tabs.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(dividerColor);
        // Stops at count - 1, so a one-pixel divider goes at the right edge of every tab but the
        // last, inset top and bottom by dividerPadding.
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + 1, height - dividerPadding, paint);
        }
        View current = tabsContainer.getChildAt(selected);
        if (current != null) {
            // The underline spans the selected tab's width along the bottom edge and is
            // indicatorHeight (2dp) tall.
            canvas.drawRect(current.getLeft(), height - indicatorHeight, current.getRight(), height, paint);
        }
    }

    /**
     * Implemented by a pager adapter that makes its own tab views.
     */
    public interface CustomTabProvider {
        View getCustomTabView(ViewGroup parent, int position);

        void tabSelected(View tab);

        void tabUnselected(View tab);
    }
}
