/*
 * Supplies the three coupon-state tabs of CouponActivity. Tabs 0, 1 and 2 are each a
 * CouponFragment for that state. The constructor immediately requests the user's coupon list once,
 * and only the per-state counts from the result are kept, for use in the tab titles. Until that
 * reply arrives each title shows 0. On success, notifyDataSetChanged makes the pager's observers,
 * including the linked TabLayout, read the titles again.
 */
package com.calridex.haoka.view.coupon;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.CouponStatesJson;
import com.calridex.haoka.model.entity.MyCouponJson;
import com.calridex.haoka.model.entity.Response;

public class CouponTabAdapter extends FragmentPagerAdapter {
    private Context mContext;

    /**
     * Must match the cases in getItem and getPageTitle.
     */
    private static final int PAGE_COUNT = 3;
    private CouponStatesJson couponStatesJson;
    private String viewType;

    public CouponTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.mContext = context;
        getMyCouponList();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CouponFragment.newInstance(0);
            case 1:
                return CouponFragment.newInstance(1);
            case 2:
                return CouponFragment.newInstance(2);
        }
        // Reached only for positions outside 0 to 2, and returns the first state's fragment.
        return CouponFragment.newInstance(0);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                if (couponStatesJson != null) {
                    return mContext.getResources().getString(R.string.not_used, couponStatesJson.getWaitUseCounts());
                }
                return mContext.getResources().getString(R.string.not_used, 0);
            case 1:
                if (couponStatesJson != null) {
                    return mContext.getResources().getString(R.string.already_used, couponStatesJson.getHasUsedCounts());
                }
                return mContext.getResources().getString(R.string.already_used, 0);
            // Position 2, and any position above it, gets the expired title.
            default:
                if (couponStatesJson != null) {
                    return mContext.getResources().getString(R.string.overdue, couponStatesJson.getHasExpireCounts());
                }
                return mContext.getResources().getString(R.string.overdue, 0);
        }
    }

    private void getMyCouponList() {
        // Asks for page 1 with 15 rows and state 0. Only the state counts in the reply are used;
        // the coupon rows themselves are not kept.
        RequestAPI.getMyCouponList(mContext,1,15,0,new NetCallback<MyCouponJson>() {
            @Override
            public void onSuccess(Response<MyCouponJson> response) {
                // On a null reply, or on failure, nothing changes and the titles keep showing 0.
                if (response != null && response.getData() != null) {
                    couponStatesJson = response.getData().getCouponStatesCount();
                    notifyDataSetChanged();
                }
            }
        });
    }
}
