/*
 * Binds rows of group-buy entries showing the starter's avatar, nickname, people still missing, a
 * live countdown to the deadline and a button. The button shows an invite label for the logged-in
 * user's own group and a join label otherwise, and a tap goes to the Callback set through
 * setCallback. Countdown state lives on the due-time TextView: a keyed tag holds the row's running
 * Timer, and the plain tag holds the data item each tick reads.
 */
package com.calridex.haoka.view.goods_detail;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.GroupJoinListJson;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;

import java.util.Timer;
import java.util.TimerTask;

public class GroupUserListAdapter extends ListBaseAdapter<GroupJoinListJson> {
    private Callback callback;
    /**
     * Created with no Looper argument, so the adapter must be constructed on a thread that has a
     * Looper, such as the main thread.
     */
    private Handler mHandler = new Handler();

    public GroupUserListAdapter(Context context) {
        super(context);
    }

    /**
     * The click handler calls the callback without a null check, so it must be set before any row
     * button can be tapped.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dialog_group_good;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final GroupJoinListJson data = mDataList.get(position);

        // Deadline in the same milliseconds as System.currentTimeMillis: a createTime of 1,000,000
        // and a cycle of 600,000 give 1,600,000.
        final long partakeTime = data.getCreateTime() + data.getPartakeCycleTime();
        ImageView ivHeadImg = holder.getView(R.id.iv_headImg);
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        TextView tvGoGroup = holder.getView(R.id.tv_go_group);
        final TextView tvDueUser = holder.getView(R.id.tv_due_user);
        final TextView tvDueTime = holder.getView(R.id.tv_due_time);
        // Rows are recycled, so the Timer from the row's previous bind is found under the
        // tv_due_time key and cancelled before the new one replaces it.
        Timer oldTimer = (Timer) tvDueTime.getTag(R.id.tv_due_time);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        final Timer mSendTimer = new Timer();
        tvDueTime.setTag(R.id.tv_due_time, mSendTimer);

        ImageLoader.loadCircleImage(data.getUserPicUrl(),ivHeadImg,null);
        tvUserName.setText(data.getNickName());
        tvDueUser.setText(mContext.getString(R.string.hou_much_due,data.getLackPerson()));
        tvDueTime.setTag(data);
        // Not logged in, or logged in as someone else, gives the join label; only a uid matching
        // the logged-in user gives the invite label.
        if (UCLoginManager.getLoginEn(mContext) == null){
            tvGoGroup.setText("去拼团");
        }else if (data.getUid() == UCLoginManager.getLoginEn(mContext).getUid()) {
            tvGoGroup.setText("邀请好友");
        }else{
            tvGoGroup.setText("去拼团");
        }

        tvGoGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is checked again at tap time, so logging in or out after binding
                // changes which callback runs; position is the one captured at bind.
                if (UCLoginManager.getLoginEn(mContext) != null && data.getUid() == UCLoginManager.getLoginEn(mContext).getUid()) {
                    callback.onInvite(position);
                }else {
                    callback.onClick(position);
                }
            }
        });

        tvDueTime.setText(DateUtilsl.getDownMiddleTimeOne(mContext, partakeTime - System.currentTimeMillis()));
        // Each bind starts a new Timer that fires every 1000 ms on its own thread and cancels the
        // one previously started for this row. The update is posted through mHandler to the thread
        // that created the adapter. Reaching zero or the activity finishing cancels the timer.
        mSendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Only an Activity context is checked; with any other context the timer keeps
                // running until the countdown ends.
                if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                    mSendTimer.cancel();
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        GroupJoinListJson json = (GroupJoinListJson) tvDueTime.getTag();
                        // Recomputed on every tick: with a deadline of 1,600,000 and a current
                        // time of 1,540,000, 60,000 ms remain.
                        long partakeTime = json.getCreateTime() + json.getPartakeCycleTime() - System.currentTimeMillis();
                        String mData = DateUtilsl.getDownMiddleTimeOne(mContext, partakeTime);
                        tvDueTime.setText(mData);
                        // At zero or below, the timer stops and a fixed all-zero text replaces
                        // whatever the formatter produced.
                        if (partakeTime <= 0) {
                            mSendTimer.cancel();
                            tvDueTime.setText("剩余00:00:00");
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * onInvite is used for the user's own group and onClick for any other; both receive the row
     * position.
     */
    public interface Callback {
        void onClick(int postion);
        void onInvite(int position);
    }
}
