/*
 * Shows one video item in detail: it plays the video, shows its title, summary and like count,
 * pages through its comments, and lets a logged-in user like it, comment, delete comments and
 * share it to WeChat. onCreate reads the extras written by launch, builds the views in initView,
 * then starts the detail request and the first comment-page request. Loading more comments is
 * driven by scrolling to the bottom and by the page, pagesize and TOTAL_COUNTER fields shared with
 * the base class. Liking and deleting post EventBus events carrying the launching list's row
 * position and category, so another screen can update that row.
 */
package com.calridex.haoka.view.info;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.FindCommentJson;
import com.calridex.haoka.model.entity.InfoDetailJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.event.DelVideoCommentEvent;
import com.calridex.haoka.model.event.LikeEvent;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.find.FindAllCommentAdapter;
import com.calridex.haoka.view.login.LoginActivity;
import com.calridex.haoka.wxapi.OnResponseListener;
import com.calridex.haoka.wxapi.WXShare;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hss01248.dialog.StyledDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频详情
 */

public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.video_player)
    JZVideoPlayerStandard videoPlayer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Created in initView, registered in onStart and unregistered in onDestroy, so those calls
     * depend on initView having run from onCreate first.
     */
    private WXShare wxShare;
    private long newsId;
    /**
     * Row position in the launching list; it is not used here except to be echoed back in
     * LikeEvent and DelVideoCommentEvent.
     */
    private int itemPosition;
    /**
     * Null until the detail request succeeds; the share, like and send clicks do nothing while it
     * is null.
     */
    private InfoDetailJson data;
    private Dialog shareDialog;
    private FindAllCommentAdapter findAllCommentAdapter;
    private LRecyclerViewAdapter adapter;
    private int categoryId;
    /**
     * Comment total reported by the latest comment-list response, decremented locally on each
     * successful delete.
     */
    private int totalComment;

    /**
     * Every caller must supply all three values, because onCreate reads them back under these
     * exact extra keys.
     */
    public static void launch(Context mContext, long id, int position,int categoryId) {
        Intent intent = new Intent(mContext, VideoDetailActivity.class);
        intent.putExtra("newsId", id);
        intent.putExtra("position", position);
        intent.putExtra("categoryId", categoryId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens and resizes the layout when it opens, so
        // the comment input stays visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A missing extra falls back to 0 for newsId, position and categoryId alike.
        newsId = getIntent().getLongExtra("newsId", 0);
        itemPosition = getIntent().getIntExtra("position", 0);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        // initView must run first, because both request callbacks started by initData write to
        // views and to the comment adapter that it creates.
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_detail);
        setToolbarTitle(R.string.video_info);

        llComment.setVisibility(View.GONE);

        wxShare = new WXShare(this);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(String s) {
                ToastUtil.showToast(mContext, s);
            }

            @Override
            public void onSuccess() {

            }
        });

        // These are static fields of the player library, so the orientations set here apply to
        // every player in the process and not only to this screen.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//设置横屏
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        findAllCommentAdapter = new FindAllCommentAdapter(mContext,true);
        adapter = new LRecyclerViewAdapter(findAllCommentAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView, and
        // the bottom check below watches that outer view.
        recyclerView.setNestedScrollingEnabled(false);

        // Pull-to-refresh is disabled here; comments are reloaded from page 1 only after a comment
        // is published.
        recyclerView.setPullRefreshEnabled(false);


        // The scroll listener is only set on API 23 and above, so on older devices scrolling never
        // loads further comment pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //判断是否滑倒底部
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())){
                        // A full last page means there may be more. With pagesize 10, page 1
                        // returning 10 comments leaves TOTAL_COUNTER at 10, so reaching the bottom
                        // requests page 2; if page 2 returns 4, the next time the bottom is
                        // reached the list is marked as having no more.
                        if (TOTAL_COUNTER == pagesize) {
                            page++;
                            findVideoCommentList();
                        } else {
                            recyclerView.setNoMore(true);
                        }
                    }
                }
            });
        }

        // The adapter reports a delete request with the row position and the comment id; both are
        // passed through to the confirmation dialog.
        findAllCommentAdapter.setCallback(new FindAllCommentAdapter.Callback() {
            @Override
            public void onDelete(int position, long id) {
                showDelDialog(position, id);
            }
        });
    }

    @Override
    protected void initData(int page) {
        // The detail request and the comment request run at the same time, and either callback may
        // arrive first.
        getNewContentDetail();
        findVideoCommentList();
    }

    @Override
    protected void bindEvent() {

    }

    private void setView() {
        if (data != null) {
            tvTitle.setText(data.getNewsTitle());
            tvContent.setText(data.getSummary());
            //0:未喜欢，1：喜欢
            if (data.getIsLikes() == 1) {
                ivGood.setImageResource(R.mipmap.icon_fill_good);
            } else {
                ivGood.setImageResource(R.mipmap.icon_empty_good);
            }
            tvGood.setText(String.valueOf(data.getLikes()));
        }
    }

    private void setCommentView(List<FindCommentJson> comments) {
        // A null or empty first page hides the comment section; an empty later page ends paging.
        // Neither changes the adapter.
        if (comments != null && comments.size() > 0) {
            // Page 1 replaces the list rather than appending, so the reload after publishing a
            // comment does not duplicate rows already shown.
            if (page == 1) {
                findAllCommentAdapter.clear();
            }
            llComment.setVisibility(View.VISIBLE);
            // TOTAL_COUNTER holds the size of the page just received, and the scroll listener
            // compares it with pagesize.
            TOTAL_COUNTER = comments.size();
            recyclerView.refreshComplete(TOTAL_COUNTER);
            findAllCommentAdapter.addAll(comments);
        }else if (page > 1) {
            TOTAL_COUNTER = 0;
            recyclerView.setNoMore(true);
        }else {
            llComment.setVisibility(View.GONE);
        }
    }

    /**
     * Each click on these three views reaches this method through the click listeners set in the
     * view binding class.
     */
    @OnClick({R.id.rl_share, R.id.rl_like, R.id.iv_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_share:
                if (data != null) {
                    // The share link is built from newsId, and the title, summary and image come
                    // from the loaded detail.
                    showShareDialog("http://app-share.example/h5/videoDetail.html?newsId=" + newsId, data.getNewsTitle(), data.getSummary(), data.getImg());
                }
                break;
            case R.id.rl_like:
                // A user who is not logged in is sent to the login screen, and the like is not
                // retried afterwards.
                if (UCLoginManager.isLogined(mContext)){
                    if (data != null) {
                        addLikes();
                    }
                }else {
                    LoginActivity.launch(mContext);
                }
                break;
                
            case R.id.iv_send:
                if (UCLoginManager.isLogined(mContext)){
                    if (data != null) {
                        // TextUtils.isEmpty only rejects text of length zero, so text made only of
                        // spaces is still published.
                        if (!TextUtils.isEmpty(etContent.getText().toString())){
                            publishComment();
                        }else {
                            ToastUtil.showToast(mContext,"评论不能为空");
                        }
                    }
                }else {
                    LoginActivity.launch(mContext);
                }
                break;
                
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles Back first, for example to leave fullscreen; the activity only closes
        // if the player did not consume the press.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every player is released whenever the screen pauses, so playback does not continue in
        // the background.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * The like state at load time, 0 or 1. addLikes compares against it because data.getLikes()
     * keeps the count as loaded and is never updated locally.
     */
    private int initState = 0;

    private void getNewContentDetail() {
        showLoading();
        RequestAPI.getNewContentDetail(mContext, newsId, new NetCallback<InfoDetailJson>() {
            @Override
            public void onSuccess(Response<InfoDetailJson> response) {
                if (response.getData() != null) {
                    data = response.getData();
                    // Saved once per detail load, so later toggles in addLikes do not change it.
                    initState = data.getIsLikes();
                    videoPlayer.setUp(response.getData().getVideoUrl()
                            , 0);
                    ImageLoader.loadImage(mContext, response.getData().getImg()
                            , videoPlayer.thumbImageView
                            , null
                            , R.mipmap.banner_holder);
                    setView();
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }

    private void showShareDialog(final String url, final String title, final String content, final String imageUrl) {
        // The share dialog reuses the layout of the WeChat entry screen and only needs its two
        // share buttons from it.
        View view = View.inflate(mContext, R.layout.activity_wxentry, null);
        ImageView ivWX = (ImageView) view.findViewById(R.id.iv_wx);
        ImageView ivWXFriend = (ImageView) view.findViewById(R.id.iv_wx_friend);

        ivWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(VideoDetailActivity.this)
                        .load(imageUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
                                // The cover image is shrunk to a fixed 256 by 256 before being
                                // passed as the share thumbnail.
                                Bitmap bitmap = Bitmap.createScaledBitmap(loadedImage, 256, 256, true);
                                // The first argument is the only difference between the two share
                                // buttons: this one passes 0 and the other passes 1.
                                wxShare.shareUrl(0, VideoDetailActivity.this, url, title, content, bitmap);
                                // The dialog closes only after the image has loaded and the share
                                // has been handed to wxShare.
                                shareDialog.dismiss();
                            }
                        });

            }
        });
        ivWXFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(VideoDetailActivity.this)
                        .load(imageUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
                                Bitmap bitmap = Bitmap.createScaledBitmap(loadedImage, 256, 256, true);
                                wxShare.shareUrl(1, VideoDetailActivity.this, url, title, content, bitmap);
                                shareDialog.dismiss();
                            }
                        });
            }
        });

        // Each tap on share creates a new dialog and overwrites shareDialog.
        shareDialog = new Dialog(mContext);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
        Window win = shareDialog.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        win.setDimAmount(0.8f);
        win.setBackgroundDrawable(null);
        // The window attributes are changed after show(), using the screen size from the default
        // display.
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = win.getAttributes(); // 获取对话框当前的参数值
        // For example, on a screen 1080 pixels wide the dialog becomes 980 pixels wide and is
        // centred by the gravity set above.
        p.width = d.getWidth() - 100; // 宽度设置为屏幕宽度减100
        win.setAttributes(p);
        win.setContentView(view);
        shareDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        wxShare.register();
    }

    @Override
    protected void onDestroy() {
        wxShare.unregister();
        super.onDestroy();
    }

    //查询视频评论列表
    private void findVideoCommentList() {
        // The request uses the current page and pagesize, and the response goes to setCommentView,
        // which reads page again to choose between clearing, appending and stopping.
        RequestAPI.findVideoCommentList(mContext, newsId, page, pagesize, new NetCallback<List<FindCommentJson>>() {
            @Override
            public void onSuccess(Response<List<FindCommentJson>> response) {
                if (response != null) {
                    // The displayed counter comes from the server total, not from the number of
                    // rows loaded.
                    totalComment = response.getTotal();
                    tvComment.setText(String.valueOf(totalComment));
                    setCommentView(response.getData());
                }
            }
        });
    }

    //点赞视频
    private void addLikes() {
        // The same request is sent both to like and to unlike; the local state is only flipped
        // after it succeeds.
        RequestAPI.addVideoLikes(mContext, data.getNewsId(), new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    LikeEvent likeEvent = new LikeEvent();
                    //是否点过赞，如果点过赞，则再点一次取消点赞
                    //0:未喜欢，1：喜欢
                    if (data.getIsLikes() == 1 ){
                        likeEvent.setLike(0);
                        data.setIsLikes(0);
                        if (initState == 1){
                            tvGood.setText(String.valueOf(data.getLikes() - 1));
                            likeEvent.setNum(data.getLikes() - 1);
                        }else {
                            tvGood.setText(String.valueOf(data.getLikes()));
                            likeEvent.setNum(data.getLikes());
                        }

                        ivGood.setImageResource(R.mipmap.icon_empty_good);
                    }else {
                        data.setIsLikes(1);
                        likeEvent.setLike(1);
                        if (initState == 1){
                            tvGood.setText(String.valueOf(data.getLikes()));
                            likeEvent.setNum(data.getLikes());
                        }else {
                            tvGood.setText(String.valueOf(data.getLikes() + 1));
                            likeEvent.setNum(data.getLikes() + 1);
                        }
                        ivGood.setImageResource(R.mipmap.icon_fill_good);
                    }
                    // The event carries the new like state, the adjusted count, and the list
                    // position and category from the launch extras.
                    likeEvent.setPosition(itemPosition);
                    likeEvent.setCategoryId(categoryId);
                    EventBus.getDefault().post(likeEvent);
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }
        });

    }

    private void publishComment() {
        showLoading();
        RequestAPI.publicationEvaluation(mContext, data.getNewsId(), etContent.getText().toString(), new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext,"发表评论成功");
                // Going back to page 1 makes setCommentView clear the adapter, so the new comment
                // appears in a fresh first page.
                page = 1;
                findVideoCommentList();
                // The input is cleared only on success, so after a failure the typed text stays in
                // place and can be sent again.
                etContent.setText("");
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }

    private void showDelDialog(final int position, final long id){
        // The confirmation dialog reuses a layout that has a title and two buttons, and only its
        // title text is replaced.
        ViewGroup customView = (ViewGroup) View.inflate(mContext, R.layout.not_pay_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(customView, Gravity.CENTER).show();

        TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title);
        tvTitle.setText("您确定要删除该评论吗？");
        TextView tvCancle = (TextView) customView.findViewById(R.id.tv_cancle);
        TextView tvSure = (TextView) customView.findViewById(R.id.tv_sure);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog closes before the request starts; a failed delete leaves the list
                // unchanged and shows the server message.
                deleteComment(position, id);
            }
        });
    }

    private void deleteComment(final int position, final long id){
        showLoading();
        RequestAPI.delVideoComment(mContext, id, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The row is looked up by the position reported when the delete was requested, and
                // is only removed after the server confirms it.
                FindCommentJson findCommentJson = findAllCommentAdapter.getDataList().get(position);
                findAllCommentAdapter.getDataList().remove(findCommentJson);
                findAllCommentAdapter.notifyItemRemoved(position);
                // Rows after the removed one are rebound so that the positions they later report
                // on delete match their new places in the list.
                findAllCommentAdapter.notifyItemRangeChanged(position, findAllCommentAdapter.getDataList().size() - position);
                // After a delete, the counter shows the server total less the deleted comment.
                tvComment.setText(String.valueOf(--totalComment));
                DelVideoCommentEvent commentEvent = new DelVideoCommentEvent();
                commentEvent.setPosition(itemPosition);
                commentEvent.setTotalComment(totalComment);
                commentEvent.setCategoryId(categoryId);
                // Other screens receive the new total together with the list position and category
                // from the launch extras.
                EventBus.getDefault().post(commentEvent);
                ToastUtil.showToast(mContext, "删除成功");
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }
}
