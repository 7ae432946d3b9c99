/*
 * Binds video news rows, each with an inline video player, like and comment counts, and three
 * actions. Comment opens the video detail screen with the news id, row position and category id.
 * Share goes to the Callback set from outside. Like sends the addVideoLikes request and, on
 * success, posts a LikeEvent with the toggled state rather than changing the item here.
 */
package com.calridex.haoka.view.mainpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.NewsContentsJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.event.LikeEvent;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.info.VideoDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class VideoAdapter extends ListBaseAdapter<NewsContentsJson> {
    private int categoryId;
    /**
     * Must be set through setCallback before a share row is tapped; the share listener calls it
     * directly.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public VideoAdapter(Context context, int categoryId) {
        super(context);
        this.categoryId=categoryId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_video;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // position is captured at bind time; the listeners send that index, so it names the row as
        // it was when last bound.
        final NewsContentsJson item = mDataList.get(position);

        TextView tvTitle = holder.getView(R.id.tv_title);
        JZVideoPlayerStandard jzVideoPlayerStandard = holder.getView(R.id.video_player);
        ImageView ivLike = holder.getView(R.id.iv_good);
        TextView tvLike = holder.getView(R.id.tv_good);
        TextView tvComment = holder.getView(R.id.tv_comment);
        RelativeLayout rlLike = holder.getView(R.id.rl_like);
        RelativeLayout rlComment = holder.getView(R.id.rl_comment);
        RelativeLayout rlShare = holder.getView(R.id.rl_share);
        TextView tvVideoTime = holder.getView(R.id.tv_video_time);
        tvTitle.setText(item.getNewsTitle());
        // The row's own title view is hidden; the title appears inside the player through setUp
        // and titleTextView instead.
        tvTitle.setVisibility(View.GONE);

        // Only 0 shows the empty like icon; any other value shows the filled one.
        if (item.getIsLikes() == 0) {
            ivLike.setImageResource(R.mipmap.icon_empty_good);
        } else {
            ivLike.setImageResource(R.mipmap.icon_fill_good);
        }

        // Both branches hide the duration label; a non-zero time still has its text formatted by
        // DateUtilsl.
        if (item.getVideoTime() == 0) {
            tvVideoTime.setVisibility(View.GONE);
        } else {
            tvVideoTime.setVisibility(View.GONE);
            tvVideoTime.setText(DateUtilsl.getDownMiddleVideoTime(mContext, item.getVideoTime()));
        }
        // These are static JZVideoPlayer settings, so every bind resets them for all players:
        // landscape when fullscreen, sensor portrait otherwise.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//横向全屏
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        tvLike.setText(String.valueOf(item.getLikes()));
        tvComment.setText(String.valueOf(item.getCommentCount()));

        // setUp takes the video URL, the normal (non-fullscreen) window mode and the title shown
        // over the player.
        jzVideoPlayerStandard.setUp(item.getVideoUrl()
                , JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, item.getNewsTitle());
        jzVideoPlayerStandard.titleTextView.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(mContext, item.getImg(), jzVideoPlayerStandard.thumbImageView, null,R.mipmap.banner_holder);

        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoDetailActivity.launch(mContext, item.getNewsId(), position,categoryId);
            }
        });

        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onShare(position);
            }
        });

        rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLikes(item, position);
            }
        });
    }

    /**
     * Sends the like request for the news id; the event is built from the item's state at call
     * time, not from the response body.
     */
    private void addLikes(final NewsContentsJson item, final int itemPosition) {
        RequestAPI.addVideoLikes(mContext, item.getNewsId(), new NetCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    LikeEvent likeEvent = new LikeEvent();
                    // An item with isLikes 1 becomes unliked with one fewer like; any other value
                    // becomes liked with one more. For example, isLikes 0 with 5 likes posts like
                    // 1 and num 6.
                    if (item.getIsLikes() == 1) {
                        likeEvent.setLike(0);
                        likeEvent.setNum(item.getLikes() - 1);
                    } else {
                        likeEvent.setLike(1);
                        likeEvent.setNum(item.getLikes() + 1);
                    }
                    likeEvent.setPosition(itemPosition);
                    likeEvent.setCategoryId(categoryId);
                    EventBus.getDefault().post(likeEvent);
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                // On failure the response's state message is shown as a toast, and no event is
                // posted.
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });
    }


    public interface Callback {
        void onShare(int position);
    }
}
