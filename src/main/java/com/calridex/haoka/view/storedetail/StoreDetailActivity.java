/*
 * Shows one store's details and a paged list of its user evaluations, for the store id passed in
 * the launching intent. The details load only after a location fix. getLocation obtains
 * coordinates, and getProviderDetail fetches the store with them, keeps it in offlineStore and
 * fills the list header, title and points text. The call, map and collect handlers read
 * offlineStore and do nothing while it is still null. Evaluations are paged separately:
 * getEvaluateList appends each page to the adapter and records its size in TOTAL_COUNTER, which
 * the load-more listener uses to decide whether another page exists. Collecting or uncollecting
 * posts to the server and then repeats the whole location-and-detail cycle to refresh the state.
 */
package com.calridex.haoka.view.storedetail;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.droidlover.xrichtext.XRichText;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.adapter.EvaAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.LocationManage;
import com.calridex.haoka.config.LoginManager;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.MyQRCode;
import com.calridex.haoka.model.entity.OfflineStore;
import com.calridex.haoka.model.entity.ProviderEvaluateJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.AMapUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.pay_money.PayMoneyActivity;
import com.calridex.haoka.widget.ShareDialog;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CommonHeader;
import com.hedgehog.ratingbar.RatingBar;
import com.hss01248.dialog.StyledDialog;
import com.umeng.socialize.UMShareAPI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import pub.devrel.easypermissions.EasyPermissions;

public class StoreDetailActivity extends BaseActivity implements BGABanner.Adapter {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.load_more_listview)
    LRecyclerView loadMoreListview;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Lives inside the list header rather than the activity layout, so it is looked up from the
     * CommonHeader in initView instead of being bound.
     */
    private BGABanner banner;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private EvaAdapter mAdapter;

    /**
     * Header views found from the inflated header in initView; they stay null until that runs.
     */
    TextView tv_limited_refund,
            tv_share_back_now,
            tv_insurance,
            tv_rating,
            tv_address,
            tv_storename,
            tv_eva,
            tv_distance;
    XRichText tv_summary;
    RatingBar rb_star;
    ImageView iv_call;
    RelativeLayout rl_eva;
    /**
     * Holds only the most recently fetched page; the adapter keeps the accumulated list.
     */
    List<ProviderEvaluateJson> evaluateList;
    String ProviderId;
    /**
     * Null until the first detail response arrives, and replaced on every later reload, such as
     * the one after collecting or uncollecting.
     */
    OfflineStore offlineStore;
    /**
     * Keeps at most two decimals and drops trailing zeros, so 3.14159 formats as "3.14" and 2.0 as
     * "2".
     */
    DecimalFormat df = new DecimalFormat("#.##");
    /**
     * Last QR-code response, from which the share dialog is built.
     */
    MyQRCode my;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView sets the content view and starts both the location-driven detail request and
        // the first evaluation request; initData has an empty body.
        initView();
        initData(page);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_store_detail);
        // getStringExtra returns null when the extra is absent, and that null is passed unchanged
        // to both requests.
        ProviderId = getIntent().getStringExtra("ProviderId");
        // Details can't be requested until coordinates exist, because the detail request sends the
        // location along with the id.
        getLocation(ProviderId);
        // The header is inflated on its own and attached to the adapter near the end, so each of
        // its child views must be found through header_forecast.
        CommonHeader header_forecast = new CommonHeader(mContext, R.layout.storedetail_header);
        banner = (BGABanner) header_forecast.findViewById(R.id.banner);
        mAdapter = new EvaAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        loadMoreListview.setAdapter(mLRecyclerViewAdapter);
        loadMoreListview.setLayoutManager(new LinearLayoutManager(mContext));
        GridItemDecoration divider = new GridItemDecoration.Builder(mContext)
                .setHorizontal(R.dimen.default_mall_height)
                .setVertical(R.dimen.default_mall_height)
                .setColorResource(R.color.back_gray)
                .build();
        loadMoreListview.addItemDecoration(divider);
        tv_limited_refund = (TextView) header_forecast.findViewById(R.id.tv_limited_refund);
        tv_share_back_now = (TextView) header_forecast.findViewById(R.id.tv_share_back_now);
        tv_insurance = (TextView) header_forecast.findViewById(R.id.tv_insurance);
        tv_summary = (XRichText) header_forecast.findViewById(R.id.tv_summary);
        rb_star = (RatingBar) header_forecast.findViewById(R.id.rb_star);
        tv_rating = (TextView) header_forecast.findViewById(R.id.tv_rating);
        iv_call = (ImageView) header_forecast.findViewById(R.id.iv_call);
        tv_address = (TextView) header_forecast.findViewById(R.id.tv_address);
        tv_storename = (TextView) header_forecast.findViewById(R.id.tv_storename);
        tv_eva = (TextView) header_forecast.findViewById(R.id.tv_eva);
        rl_eva = (RelativeLayout) header_forecast.findViewById(R.id.rl_eva);
        tv_distance = (TextView) header_forecast.findViewById(R.id.tv_distance);
        loadMoreListview.setPullRefreshEnabled(false);
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the address before the details have loaded does nothing, since the map
                // links need the store's coordinates.
                if (offlineStore != null) {
                    choiceMapDialog(offlineStore);
                }
            }
        });
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offlineStore == null) {
                    return;
                }
                // ACTION_CALL places the call directly, which requires CALL_PHONE. The confirm
                // dialog opens only if that is already granted. Otherwise the permission is
                // requested with code 1 and no dialog opens on this tap.
                String[] perms = {Manifest.permission.CALL_PHONE};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    comfirmReceiptDialog(offlineStore.getMobile());
                } else {
                    EasyPermissions.requestPermissions(StoreDetailActivity.this, "拨打电话需要拥有权限", 1, perms);
                }
            }
        });
        // The first page is always requested as literal page 1; load-more later advances the page
        // counter from its current value.
        getEvaluateList(ProviderId, 1);
        loadMoreListview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page (TOTAL_COUNTER equal to pagesize) may mean more exist, so the
                // next page is fetched. A short page, for example 7 items, ends paging through
                // setNoMore.
                if (TOTAL_COUNTER == pagesize) {
                    page++;
                    getEvaluateList(ProviderId, page);
                } else {
                    loadMoreListview.setNoMore(true);
                }
            }
        });
        // Added only after every header view is wired, so the header becomes the first row above
        // the evaluations.
        mLRecyclerViewAdapter.addHeaderView(header_forecast);
        //设置底部加载颜色
        loadMoreListview.setFooterViewColor(R.color.text_pink, R.color.transparent, android.R.color.white);
        loadMoreListview.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        loadMoreListview.setLoadingMoreProgressStyle(23);
        loadMoreListview.setRefreshProgressStyle(23);
    }

    /**
     * Shows the number in a centered custom dialog; cancel only dismisses it, while confirm starts
     * the call and then dismisses it.
     */
    private void comfirmReceiptDialog(String phoneNumber) {
        ViewGroup viewCustom = (ViewGroup) View.inflate(mContext, R.layout.call_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(viewCustom, Gravity.CENTER).show();
        TextView tv_cancle = (TextView) viewCustom.findViewById(R.id.tv_cancle);
        TextView tv_sure = (TextView) viewCustom.findViewById(R.id.tv_sure);
        TextView tv_number = (TextView) viewCustom.findViewById(R.id.tv_number);
        tv_number.setText(phoneNumber);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a tel: URI from the number, so "123" becomes tel:123.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void initData(int page) {

    }

    @Override
    protected void bindEvent() {

    }

    @OnClick({R.id.iv_back, R.id.btn_pay, R.id.iv_share, R.id.iv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            // The tap toggles by isLive: 0 adds the store, 1 removes it, and any other value or a
            // null store does nothing.
            case R.id.iv_collect:
                if (offlineStore == null) {
                    break;
                }
                if (offlineStore.getIsLive() == 0) {
                    collectOff();
                } else if (offlineStore.getIsLive() == 1) {
                    cancleCollectOff();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing needs a logged-in user because the QR code comes from the user's own
                // account request.
                if (LoginManager.getInstance().isLogin()) {
                    getMyQRCode();
                } else {
                    ToastUtil.showToast(mContext, "您还未登录");
                }
                break;
            case R.id.btn_pay:
                // The current store goes to the payment screen as a Serializable extra under the
                // key "OfflineStore".
                Intent intent = new Intent(mContext, PayMoneyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("OfflineStore", offlineStore);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user's QR code, keeps it in my, and opens a ShareDialog built from it on
     * success.
     */
    private void getMyQRCode() {
        showLoading();
        RequestAPI.getMyQRCode(this, new NetCallback<MyQRCode>() {


            @Override
            public void onSuccess(Response<MyQRCode> response) {
                my = response.getData();
                ShareDialog shareDialog = new ShareDialog(StoreDetailActivity.this, my.getMyQRCode());
                shareDialog.show();
            }


            @Override
            public void onResponse(Response<MyQRCode> response, int id) {
                super.onResponse(response, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Hiding the loader in onAfter clears it whether the request succeeded or failed.
                hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Adds the store through the add request; a failure shows the server's state message in a
     * toast.
     */
    private void collectOff() {
        showLoading();
        RequestAPI.addLiveOfflineProvider(mContext, offlineStore.getProviderId(), new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> result) {
                ivCollect.setImageResource(R.mipmap.off_collection_yes);
                // A new location fix reloads the details, which reset the icon and isLive.
                getLocation(ProviderId);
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

    private void cancleCollectOff() {
        showLoading();
        // Removes the store with type 2, converting the provider id to a string by concatenation.
        RequestAPI.RemoveMyLive(mContext, 2, offlineStore.getProviderId() + "", new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> result) {
                // The icon switches at once; the following reload then sets isLive, so the next
                // tap takes the add branch.
                ivCollect.setImageResource(R.mipmap.off_collection_no);
                getLocation(ProviderId);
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

    private void getLocation(final String ProviderId) {
        // Each call creates its own LocationManage, so every reload waits for a fresh fix.
        LocationManage locationManage = new LocationManage(mContext);
        locationManage.getLocation();
        locationManage.setCompleteListener(new LocationManage.LocationComplete() {

            @Override
            public void onFinish(double lat, double lon, String addr, int locType) {
                // A fix where either coordinate is exactly 0 counts as failed, and nothing is
                // loaded.
                if (lat != 0 && lon != 0) {
                    getProviderDetail(ProviderId, lon, lat);
                }
            }
        });
    }

    private void getProviderDetail(String ProviderId, double lon, double lat) {
        showLoading();
        // Shows the loader, then fills the header and bottom bar from the response; a failure
        // shows the server's state message.
        RequestAPI.getProviderDetail(mContext, ProviderId, lon, lat, new NetCallback<OfflineStore>() {
            @Override
            public void onSuccess(Response<OfflineStore> result) {
                // Stored before the views are filled, because the click handlers read this field.
                offlineStore = result.getData();
                // The banner takes the $-separated image string, split into a list by
                // getImageList.
                setBanner(getImageList(offlineStore.getAdImageList()));
                getService(offlineStore.getService());
                tv_summary.setText(offlineStore.getPurchaseNotes() + "");
                // Parses the text form of the score into a float for the star bar; a score of 4.5
                // gives 4.5f.
                rb_star.setStar(Float.valueOf(offlineStore.getEvaluate() + ""));
                tv_rating.setText(offlineStore.getEvaluate() + "分");
                tv_address.setText(offlineStore.getAddress() + "");
                tv_storename.setText(offlineStore.getProviderName() + "");
                // A returnPoints of 5 renders as the prefix, then "5%", then the suffix.
                tvPoints.setText("送" + offlineStore.getReturnPoints() + "%积分");
                // Distance goes through df, so 1.236 becomes "1.24km".
                tv_distance.setText(df.format(offlineStore.getDistance()) + "km");
                tvTitle.setText(offlineStore.getProviderName() + "");
                // Only isLive values 0 and 1 change the icon; any other value leaves it as it was.
                if (offlineStore.getIsLive() == 1) {
                    ivCollect.setImageResource(R.mipmap.off_collection_yes);
                } else if (offlineStore.getIsLive() == 0) {
                    ivCollect.setImageResource(R.mipmap.off_collection_no);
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

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
        // The model is one image URL from getImageList. The placeholder shows while loading and
        // again on error, and dontAnimate stops the fade.
        Glide.with(mContext)
                .load(model)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.banner_holder)
                .error(R.mipmap.banner_holder)
                .into((ImageView) itemView);
    }

    /**
     * 设置Banner
     *
     * @param list 图片路径
     */
    public void setBanner(ArrayList list) {
        // Registers this activity as the item filler before setting data, so each page is drawn by
        // fillBannerItem.
        banner.setAdapter(this);
        banner.setData(list, null);
        // Auto-play starts only with two or more images; a single image stays still.
        if (list.size() > 1) {
            banner.setAutoPlayAble(true);
        }
    }

    /**
     * 设置空的图片
     */
    public void setBannerNull() {
        // Stops auto-play and clicks, then sets null data so the banner shows no pages.
        banner.setAutoPlayAble(false);
        banner.setClickable(false);
        banner.setAdapter(this);
        banner.setData(null, null);
    }

    /**
     * Splits on "$": "a$b$c" yields [a, b, c], and a string with no "$" yields a one-item list.
     * Java's split drops trailing empty parts, so "a$b$" yields [a, b].
     */
    private ArrayList<String> getImageList(String adImageList) {
        ArrayList<String> imageList = new ArrayList<String>();
        if (adImageList.indexOf("$") != -1) {
            // The "$" is escaped because split takes a regex, where a bare "$" would match only
            // the end of the input.
            String[] data = adImageList.split("\\$");
            for (int i = 0; i < data.length; i++) {
                imageList.add(data[i]);
            }
        } else {
            imageList.add(adImageList);
        }
        return imageList;
    }

    /**
     * Each letter found in the service string reveals one tag, so "AC" shows the first and third.
     * Tags are only ever made visible here and never hidden again.
     */
    private void getService(String service) {
        if ((service.indexOf("A") != -1)) {
            tv_limited_refund.setVisibility(View.VISIBLE);
        }
        if ((service.indexOf("B") != -1)) {
            tv_share_back_now.setVisibility(View.VISIBLE);
        }
        if ((service.indexOf("C") != -1)) {
            tv_insurance.setVisibility(View.VISIBLE);
        }
    }

    private void getEvaluateList(String providerId, int page) {
        // Requests 15 evaluations per page. On success it appends them, and footer loading
        // completes whether the request succeeds or fails.
        RequestAPI.getProviderEvaluateList(mContext, providerId, page, 15, new NetCallback<List<ProviderEvaluateJson>>() {
            @Override
            public void onSuccess(Response<List<ProviderEvaluateJson>> result) {
                evaluateList = result.getData();
                // The size of this page decides whether load-more asks for another page.
                TOTAL_COUNTER = evaluateList.size();
                addItems(evaluateList);
                // Shows the server's overall total, not the count loaded so far.
                tv_eva.setText("用户评价" + "(" + result.getTotal() + ")");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Called in onAfter so the footer leaves its loading state even when the request
                // fails.
                loadMoreListview.refreshComplete(pagesize);
            }
        });
    }

    /**
     * 添加数据
     *
     * @param newList 新列表
     */
    private void addItems(List<ProviderEvaluateJson> newList) {
        // Appends rather than replaces, and mCurrentCounter keeps the running total of rows
        // loaded.
        mAdapter.addAll(newList);
        mCurrentCounter += newList.size();
    }

    /**
     * 调用地图
     */

    private void choiceMapDialog(OfflineStore offlineStore) {
        // Bottom sheet offering two navigation apps. Each option opens its app only when its
        // package is installed and shows a toast otherwise.
        ViewGroup viewCustom = (ViewGroup) View.inflate(mContext, R.layout.choice_map_dialog, null);
        final Dialog dialog = StyledDialog.buildCustomBottomSheet(viewCustom).show();
        TextView tv_baidu = (TextView) viewCustom.findViewById(R.id.tv_baidu);
        TextView tv_gaode = (TextView) viewCustom.findViewById(R.id.tv_gaode);
        TextView tv_cancle = (TextView) viewCustom.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Both checks run once when the sheet opens, so installing an app while it is showing has
        // no effect until it is reopened.
        boolean haveBaiduMap = isAvilible(mContext, "com.baidu.BaiduMap");
        boolean haveAMap = isAvilible(mContext, "com.autonavi.minimap");
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveBaiduMap) {
                    Intent intent = new Intent();
                    // The navigation URI lists latitude first, then longitude, separated by a
                    // comma.
                    intent.setData(Uri.parse("baidumap://map/navi?location=" + offlineStore.getLatitude() + "," + offlineStore.getLongitude()));
                    startActivity(intent); //启动调用
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast(mContext, "清先安装百度地图");
                }
            }
        });
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveAMap) {
                    // Hands latitude and longitude to AMapUtil as strings, together with fixed
                    // arguments "1" and "0".
                    AMapUtil.goToNaviActivity(mContext, "示例应用", null, String.valueOf(offlineStore.getLatitude()), String.valueOf(offlineStore.getLongitude()), "1", "0");
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast(mContext, "请先安装高德地图");
                }
            }
        });
    }

    /**
     * 判断地图客户端是否存在
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Lists every installed package with flags 0 and checks whether the given name is among
        // them; a null list gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the share library so it can finish its own flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
