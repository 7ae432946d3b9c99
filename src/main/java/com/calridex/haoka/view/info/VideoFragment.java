/*
 * Shows one category's videos as a paged list with pull-to-refresh and load-more, and lets any
 * item be shared through WXShare. Pull-to-refresh resets page to 1 and load-more advances it; both
 * call getInfo, whose callback passes the result to setNewsContentsList, which replaces or appends
 * the adapter's items. The inherited page, pagesize and TOTAL_COUNTER fields carry the paging
 * state between those calls. Like and comment counts changed elsewhere arrive as EventBus events
 * and are patched into the matching row, but only when the event's category equals this fragment's
 * categoryId.
 */
package com.calridex.haoka.view.info;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.NewsContentsJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.event.DelVideoCommentEvent;
import com.calridex.haoka.model.event.LikeEvent;
import com.calridex.haoka.presenter.base.BaseInPresenter;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseFragment;
import com.calridex.haoka.view.mainpage.VideoAdapter;
import com.calridex.haoka.wxapi.OnResponseListener;
import com.calridex.haoka.wxapi.WXShare;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment{
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty)
    View emptyView;

    private View rootView;
    /**
     * Content type sent with every list request made here.
     */
    private static final int TYPE_VIDEO =1;

    private VideoAdapter videoAdapter;
    /**
     * Read from the arguments in initView and left at 0 when there are none, in which case getInfo
     * sends no request.
     */
    private int categoryId;
    /**
     * Last non-empty page received; onShare only checks it for null and reads the items from the
     * adapter instead.
     */
    private List<NewsContentsJson> dataList;
    /**
     * Wrapper around videoAdapter that the recycler view actually holds; its positions are offset
     * from the data positions by its headers.
     */
    private LRecyclerViewAdapter adapter;
    /**
     * Most recent share dialog; the image callbacks dismiss whatever dialog this holds when they
     * fire.
     */
    private Dialog shareDialog;
    private WXShare wxShare;

    /**
     * Stores the category id under Constant.PASS_OBJECT so that initView can read it back from the
     * arguments.
     */
    public static VideoFragment newInstance(int categoryId) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.PASS_OBJECT, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept, so a later onCreateView returns the same tree
        // without running setup or registering on EventBus again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler_view, null);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
            bindEvent();
        }
        return rootView;
    }

    @Override
    protected void initView() {
        wxShare = new WXShare(getActivity());
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(String errorStr) {
                ToastUtil.showToast(mContext, errorStr);
            }
        });


        if (getArguments() != null) {
            categoryId = getArguments().getInt(Constant.PASS_OBJECT);
        }
        // The adapter is built after categoryId is read so it gets the real category.
        videoAdapter = new VideoAdapter(mContext,categoryId);
        adapter = new LRecyclerViewAdapter(videoAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, which makes setNewsContentsList clear the
                // adapter before adding the reply.
                page = 1;
                getInfo(TYPE_VIDEO, page, pagesize);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page suggests there is more data: with pagesize 10, a 10-item reply
                // moves on to page 2, while a 7-item or empty reply ends loading.
                if (TOTAL_COUNTER == pagesize) {
                    page++;
                    getInfo(TYPE_VIDEO, page, pagesize);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        videoAdapter.setCallback(new VideoAdapter.Callback() {

            @Override
            public void onShare(int position) {
                if (dataList != null){
                    // position indexes the adapter's full list, not only the last loaded page
                    List<NewsContentsJson> items = videoAdapter.getDataList();
                    String url = "http://app-share.example/h5/videoDetail.html?newsId=" + items.get(position).getNewsId();
                    showShareDialog(url, items.get(position).getNewsTitle(), items.get(position).getSummary(),items.get(position).getImg());
                }
            }
        });
    }

    /**
     * Builds and shows a new dialog with two share buttons. Each button loads imageUrl through
     * Glide as a bitmap, scales it to 256 by 256, passes it with url, title and content to
     * wxShare.shareUrl, and then dismisses the dialog. The two buttons differ only in the first
     * argument to shareUrl. Because the dismissal happens inside the Glide callback, the dialog
     * closes only once the image has loaded.
     */
    private void showShareDialog(final String url, final String title, final String content, final String imageUrl) {
        View view = View.inflate(mContext, R.layout.activity_wxentry, null);
        ImageView wx = (ImageView) view.findViewById(R.id.iv_wx);
        ImageView wx_friend = (ImageView) view.findViewById(R.id.iv_wx_friend);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Glide.with(getActivity())
                        .load(imageUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap arg0, GlideAnimation<? super Bitmap> arg1) {
                                Bitmap bitmap=Bitmap.createScaledBitmap(arg0, 256, 256, true);
                                wxShare.shareUrl(0, getActivity(), url, title, content, bitmap);
                                shareDialog.dismiss();
                            }
                        });
            }
        });
        wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(getActivity())
                        .load(imageUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap arg0, GlideAnimation<? super Bitmap> arg1) {
                                Bitmap bitmap=Bitmap.createScaledBitmap(arg0, 256, 256, true);
                                wxShare.shareUrl(1, getActivity(), url, title, content, bitmap);
                                shareDialog.dismiss();
                            }
                        });
            }
        });

        // The window is styled after show(); its width is the display width minus 100 pixels, for
        // example 980 on a display 1080 pixels wide.
        shareDialog = new Dialog(mContext);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setDimAmount(0.8f);
        window.setBackgroundDrawable(null);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth() - 100;
        window.setAttributes(p);

        window.setContentView(view);
        shareDialog.setCanceledOnTouchOutside(true);
    }

    //获取数据方法
    @Override
    protected void initData() {
        // Starts the first load by triggering the refresh listener set in initView, so initView
        // must run before this.
        recyclerView.refresh();
    }

    @Override
    public BaseInPresenter initPresenter() {
        // There is no presenter; this fragment calls RequestAPI itself in getInfo.
        return null;
    }

    @Override
    protected void bindEvent() {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * For a non-empty list, records its size in TOTAL_COUNTER for the load-more check and ends the
     * refresh indicator. It then copies each item's isLikes into initState, clears the adapter
     * first when this is page 1, appends the items and hides the empty view.
     */
    public void setNewsContentsList(List<NewsContentsJson> list, int type) {
        if (list != null && list.size() > 0) {
            dataList = list;
            TOTAL_COUNTER = list.size();
            recyclerView.refreshComplete(TOTAL_COUNTER);
            for (NewsContentsJson info: list) {
                info.setInitState(info.getIsLikes());
            }
            if (page == 1) {
                videoAdapter.clear();
            }

            videoAdapter.addAll(list);
            emptyView.setVisibility(View.GONE);

        } else {
            // A null or empty result, including after a failed request, stops the refresh
            // indicator; the empty view is shown only for page 1. Items already in the adapter stay.
            if (list != null) {
                TOTAL_COUNTER = 0;
            }
            recyclerView.refreshComplete(0);
            if (page == 1) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The request uses the page and pagesize passed in, but the failure path adjusts the page
     * field rather than the parameter.
     */
    public void getInfo(final int type, int page, int pagesize) {
        if (categoryId != 0){
            RequestAPI.getNewContentsList(mContext, type, page, pagesize, categoryId,new NetCallback<List<NewsContentsJson>>() {

                @Override
                public void onSuccess(Response<List<NewsContentsJson>> response) {
                    setNewsContentsList(response.getData(), type);
                }

                @Override
                public void onFailed(Response<String> response) {
                    super.onFailed(response);
                    // setNewsContentsList runs before page is decremented, so its page-1 check
                    // sees the page that failed: a failed page 2 leaves the empty view hidden, and
                    // only afterwards does page step back to 1.
                    setNewsContentsList(null, type);
                    // Stepping back lets the next load-more request the same page again: page 3
                    // fails, page becomes 2, and the next onLoadMore increments it to 3 while
                    // TOTAL_COUNTER still holds the earlier full count.
                    if (VideoFragment.this.page > 1) {
                        VideoFragment.this.page--;
                    }
                    ToastUtil.showToast(mContext, response.getStateMsg());
                }
            });
        }
    }

    /**
     * Updates the like count and like state of the row at the event's position in the adapter's
     * full list. The wrapper position is that index plus the wrapper's header count plus one, so
     * index 4 with no headers refreshes wrapper position 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent event) {
        if (categoryId == event.getCategoryId()){
            videoAdapter.getDataList().get(event.getPosition()).setLikes(event.getNum());
            videoAdapter.getDataList().get(event.getPosition()).setIsLikes(event.getLike());
            adapter.notifyItemChanged(event.getPosition() + (adapter.getHeaderViewsCount() + 1));
        }
    }

    /**
     * Writes the new comment total into the row, then notifies both the inner adapter at the data
     * position and the wrapper at the shifted position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DelVideoCommentEvent event) {
        if (categoryId == event.getCategoryId()){
            videoAdapter.getDataList().get(event.getPosition()).setCommentCount(event.getTotalComment());
            videoAdapter.notifyItemChanged(event.getPosition());
            adapter.notifyItemChanged(event.getPosition() + (adapter.getHeaderViewsCount() + 1));
        }
    }

    /**
     * Releases what was set up at start: wxShare, which onStart registered, and the EventBus
     * registration made in bindEvent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        wxShare.unregister();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart(){
        super.onStart();
        wxShare.register();
    }
}
