/*
 * Shows one news item, chosen by the newsId extra, with its title, time, header image and HTML
 * body, and lets the user share it through WXShare. onCreate reads newsId, builds the view, then
 * requests the detail; the success callback fills the views and only then wires up the share bar.
 * wxShare is registered in onStart and unregistered in onDestroy.
 */
package com.calridex.haoka.view.info;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.InfoDetailJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.goods_detail.HtmlFormat;
import com.calridex.haoka.widget.RoundImageView;
import com.calridex.haoka.wxapi.OnResponseListener;
import com.calridex.haoka.wxapi.WXShare;

public class WorkInfoDetailActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rl_share_bar)
    RelativeLayout rlShare;

    private Dialog shareDialog;
    private WXShare wxShare;


    /**
     * Passes newsId as a long extra under the same key that onCreate reads back.
     */
    public static void launch(Context context,long newsId) {
        Intent intent = new Intent(context, WorkInfoDetailActivity.class);
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    private long newsId ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which is still sent in the detail request.
        newsId = getIntent().getLongExtra("newsId",0);
        initView();
        initData(page);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_work_detail_info);
        setToolbarTitle(R.string.detail);
        // The share bar is visible from now on, but this code gives it no click listener until the
        // detail request succeeds.
        rlShare.setVisibility(View.VISIBLE);
        wxShare = new WXShare(this);
        // Share failures are reported as a toast; success and cancel do nothing.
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
    }

    @Override
    protected void initData(int type) {
        getNewContentDetail();
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Works like the video list's share dialog: each button loads imageUrl as a bitmap, scales it
     * to 256 by 256 and passes it to wxShare.shareUrl with a different first argument. It then
     * dismisses the dialog from inside the image callback, so the dialog stays open until the
     * image has loaded.
     */
    private void showShareDialog(final String url, final String title, final String content, final String imageUrl) {
        View view = View.inflate(mContext, R.layout.activity_wxentry, null);
        ImageView wx = (ImageView) view.findViewById(R.id.iv_wx);
        ImageView wx_friend = (ImageView) view.findViewById(R.id.iv_wx_friend);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Glide.with(WorkInfoDetailActivity.this)
                        .load(imageUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap arg0, GlideAnimation<? super Bitmap> arg1) {
                                Bitmap bitmap=Bitmap.createScaledBitmap(arg0, 256, 256, true);
                                wxShare.shareUrl(0,WorkInfoDetailActivity.this, url, title, content, bitmap);
                                shareDialog.dismiss();
                            }
                        });

            }
        });
        wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(WorkInfoDetailActivity.this)
                        .load(imageUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap arg0, GlideAnimation<? super Bitmap> arg1) {
                                Bitmap bitmap=Bitmap.createScaledBitmap(arg0, 256, 256, true);
                                wxShare.shareUrl(1, WorkInfoDetailActivity.this, url, title, content, bitmap);
                                shareDialog.dismiss();
                            }
                        });

            }
        });

        // The window is styled after show(); its width is the display width minus 100 pixels.
        shareDialog = new Dialog(mContext);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setDimAmount(0.8f);
        window.setBackgroundDrawable(null);

        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth() - 100;
        window.setAttributes(p);

        window.setContentView(view);
        shareDialog.setCanceledOnTouchOutside(true);
    }

    private void getNewContentDetail() {
        // The loading indicator is hidden in onAfter rather than in onSuccess or onFailed.
        showLoading();
        RequestAPI.getNewContentDetail(mContext,newsId,new NetCallback<InfoDetailJson>() {

            @Override
            public void onSuccess(final Response<InfoDetailJson> response) {
                tvTitle.setText(response.getData().getNewsTitle());
                // createTime is converted to a string before DateUtilsl formats it.
                tvTime.setText(DateUtilsl.getMyTimeMM(String.valueOf(response.getData().getCreateTime())));
                // HtmlFormat adapts the body HTML to the device width, and it is loaded as UTF-8
                // text/html with a null base URL.
                webView.loadDataWithBaseURL(null, HtmlFormat.parseToDeviceWidth(response.getData().getDetailSummary()), "text/html", "utf-8", null);
                ImageLoader.loadImage(mContext, response.getData().getImg(), ivImg, null);
                // The listener keeps the response, so sharing uses the loaded title, summary and
                // image, while the page link is built from the newsId extra.
                rlShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String title = response.getData().getNewsTitle();
                        String url = "http://app-share.example/h5/newsDetail.html?newsId=" + newsId;
                        String content = response.getData().getSummary();
                        String img = response.getData().getImg();
                        showShareDialog(url,title,content,img);
                    }
                });
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int i) {
                super.onAfter(i);
                hideLoading();
            }
        });
    }

    @Override
    protected void onStart(){
        super.onStart();
        wxShare.register();
    }

    @Override
    protected void onDestroy() {
        // wxShare is unregistered before super.onDestroy runs.
        wxShare.unregister();
        super.onDestroy();
    }

}
