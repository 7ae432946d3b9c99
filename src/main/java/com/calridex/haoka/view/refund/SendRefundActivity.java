/*
 * Lets a buyer file or re-edit an after-sale request for an order, either as a goods return for
 * one product or as a money refund that lists every product of the order. onCreate reads the order
 * and mode from the launching Intent, initData fills the type and reason lists, and initView then
 * shows the products and, when editing, restores the earlier remark, reason, type and voucher
 * images. Photos go through TakePhoto: a capture or gallery pick is cropped and compressed, then
 * uploaded, and the returned URL is added to imgList and shown at the front of llPhoto. On submit
 * the image URLs are joined with commas and sent to the add or the edit endpoint, depending on
 * isNewRefund.
 */
package com.calridex.haoka.view.refund;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;
import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OrderDetailNewJson;
import com.calridex.haoka.model.entity.OrderProductListJson;
import com.calridex.haoka.model.entity.RefundIdJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UploadJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.MoneyUtil;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TakePhoto's result callbacks and its permission hook invoke, so the proxied TakePhoto
 * built in getTakePhoto reports back to this activity.
 */
public class SendRefundActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.ll_commodity)
    LinearLayout llCommodity;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_send_reason)
    TextView tvSendReason;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_refund_type)
    RelativeLayout rlRefundType;
    @BindView(R.id.rl_refund_method)
    RelativeLayout rlRefundMethod;
    @BindView(R.id.ll_upload_title)
    LinearLayout llUploadTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line_type)
    View lineType;
    @BindView(R.id.reason_line)
    View reasonLine;

    /**
     * Order passed in by launch; its product list and, when editing, its refund response drive
     * both the display and the submit request.
     */
    private OrderDetailNewJson data;
    /**
     * Index into data's product list of the product this request is for; submitData sends that
     * product's id in both modes.
     */
    private int commodityPosition;
    /**
     * Either Constant.VIEW_TYPE_REFUND_GOODS or Constant.VIEW_TYPE_REFUND_MONEY; it picks the
     * title, the visible rows, the reason list and the default reason.
     */
    private int viewType;
    private boolean isNewRefund;//是新建退款还是再次编辑原退款
    /**
     * Created lazily by getTakePhoto; onCreate calls that first, so showPhotoDialog can use the
     * field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Set by invoke only when the permission check must wait, so onRequestPermissionsResult can
     * resume the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Voucher image URLs, uploaded or restored, in the order they were added; the add button caps
     * them at three and submitData joins them with commas.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Labels in the order money, goods, so a list position plus one equals refundState.
     */
    private List<String> typeList = new ArrayList<>();
    private List<String> reasonList = new ArrayList<>();
    List<OrderProductListJson> productList = new ArrayList<>();
    /**
     * Sent as is to the server; showRefundTypeDialog sets it to the wheel position plus one, so
     * picking the second label gives 2.
     */
    private int refundState = 1;//1退款，2退货

    /**
     *
     * @param context 上下文
     * @param data 订单详情数据
     * @param commodityPosition 退货商品的位置
     * @param isNewRefund 是否是新建退款
     * @param viewType 是要退货还是要退款
     */
    public static void launch(Context context, OrderDetailNewJson data, int commodityPosition, boolean isNewRefund,
                              int viewType) {
        // The extra keys here must match the getXxxExtra calls in onCreate; data travels as a
        // Serializable extra.
        Intent intent = new Intent(context, SendRefundActivity.class);
        intent.putExtra(Constant.PASS_OBJECT, data);
        intent.putExtra("position", commodityPosition);
        intent.putExtra("isNewRefund", isNewRefund);
        intent.putExtra("viewType", viewType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto is created here and given the saved state, matching onSaveInstanceState, which
        // hands it the outgoing bundle.
        getTakePhoto().onCreate(savedInstanceState);
        // Missing extras fall back to position 0, a new request and the goods-return mode.
        commodityPosition = getIntent().getIntExtra("position", 0);
        data = (OrderDetailNewJson) getIntent().getSerializableExtra(Constant.PASS_OBJECT);
        isNewRefund = getIntent().getBooleanExtra("isNewRefund", true);
        viewType = getIntent().getIntExtra("viewType", Constant.VIEW_TYPE_REFUND_GOODS);

        // initData must run before initView, because in edit mode initView reads typeList by
        // refundState.
        initData(page);
        initView();
        bindEvent();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_send_refund);
        if (viewType == Constant.VIEW_TYPE_REFUND_GOODS) {
            setToolbarTitle(R.string.send_after);
            // Only the chosen product is shown for a goods return; with an empty product list no
            // product row is added.
            if (data.getProductList() != null && data.getProductList().size() > 0){
                productList.add(data.getProductList().get(commodityPosition));
            }
            tvSendReason.setText(R.string.send_reason_eight);
        }
        if (viewType == Constant.VIEW_TYPE_REFUND_MONEY) {
            setToolbarTitle(R.string.send_refund);
            rlRefundType.setVisibility(View.GONE);
            rlRefundMethod.setVisibility(View.GONE);
            llPhoto.setVisibility(View.GONE);
            llUploadTitle.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            lineType.setVisibility(View.GONE);
            reasonLine.setVisibility(View.GONE);
            // A money refund shows every product of the order.
            productList.addAll(data.getProductList());
            tvSendReason.setText(R.string.send_reason_four);
        }
        // typeList.get(refundState - 1) maps state 1 to the money label and state 2 to the goods
        // label.
        if (!isNewRefund){//再次编辑退款申请

            etMark.setText(data.getRefundResponse().getRefundText());
            tvSendReason.setText(data.getRefundResponse().getRefundDes());
            refundState = data.getRefundResponse().getRefundState();
            tvRefundType.setText(typeList.get(refundState - 1));
            if (data.getRefundResponse().getVoucherImage() != null &&
                    !TextUtils.isEmpty(data.getRefundResponse().getVoucherImage())){
                // Stored vouchers are comma-joined URLs, so "a,b" becomes two entries in imgList
                // and two thumbnails; addPhoto inserts each at the front, so the last URL ends up
                // first.
                String[] urls = data.getRefundResponse().getVoucherImage().split(",");
                Collections.addAll(imgList, urls);
                if (imgList.size() > 0){
                    for (int i = 0; i < imgList.size(); i++) {
                        addPhoto(imgList.get(i));
                    }
                }
            }
        }
        if (data != null){
            tvOrderCode.setText(mContext.getString(R.string.order_code_content, data.getOrderCode()));

            if (productList.size() > 0){
                for (int i = 0; i < productList.size(); i++) {
                    View childView = LayoutInflater.from(mContext).inflate(R.layout.item_order_commodity, null);
                    ImageView ivGoods = (ImageView) childView.findViewById(R.id.iv_buy_goodsIcon);
                    TextView tvGoodsName = (TextView) childView.findViewById(R.id.tv_buy_goodsName);
                    TextView tvGoodsSku = (TextView) childView.findViewById(R.id.tv_buy_goods_sku);
                    TextView tvGoodsPrice = (TextView) childView.findViewById(R.id.tv_buy_goodsPrice);
                    TextView tvGoodsCount = (TextView) childView.findViewById(R.id.tv_buy_goodsCount);

                    // Product images are comma-separated too; only the first one is shown.
                    String[] imgUrl = productList.get(i).getImgList().split(",");
                    ImageLoader.loadImage(mContext, imgUrl[0], ivGoods, null);
                    tvGoodsName.setText(productList.get(i).getProductName());
                    tvGoodsPrice.setText(MoneyUtil.getMoney(productList.get(i).getProductOriginalPrice()));
                    tvGoodsCount.setText(mContext.getString(R.string.order_unit_count, productList.get(i).getProductCount()));
                    // propertiesName holds a JSON array of objects with attrKey and attrValue,
                    // shown as "key:value; " pairs, e.g. [{attrKey: color, attrValue: red}] shows
                    // "color:red; ". A parse failure is only printed, and the SKU text is then
                    // left unset.
                    if (productList.get(i).getPropertiesName() != null &&
                            !TextUtils.isEmpty(productList.get(i).getPropertiesName())){
                        try {
                            JSONArray jsonArray = new JSONArray(productList.get(i).getPropertiesName());
                            String sku = "";
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.optJSONObject(j);
                                sku += (object.getString("attrKey") + ":" + object.getString("attrValue") + "; ");
                            }
                            tvGoodsSku.setText(sku);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    llCommodity.addView(childView);
                }
            }
        }
    }

    @Override
    protected void initData(int page) {
        // Order matters: position 0 is money (refundState 1) and position 1 is goods (refundState
        // 2).
        typeList.add(mContext.getString(R.string.refund_type_money));
        typeList.add(mContext.getString(R.string.refund_type_commodity));

        // Each mode gets its own reasons, ending with the same shared entry; the first entry
        // matches the default reason that initView sets.
        if (viewType == Constant.VIEW_TYPE_REFUND_GOODS){
            reasonList.add(mContext.getString(R.string.send_reason_eight));
            reasonList.add(mContext.getString(R.string.send_reason_nine));
            reasonList.add(mContext.getString(R.string.send_reason_ten));
            reasonList.add(mContext.getString(R.string.send_reason_eleven));
            reasonList.add(mContext.getString(R.string.send_reason_three));
        }
        if (viewType == Constant.VIEW_TYPE_REFUND_MONEY){
            reasonList.add(mContext.getString(R.string.send_reason_four));
            reasonList.add(mContext.getString(R.string.send_reason_five));
            reasonList.add(mContext.getString(R.string.send_reason_six));
            reasonList.add(mContext.getString(R.string.send_reason_seven));
            reasonList.add(mContext.getString(R.string.send_reason_three));
        }
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * One handler serves the four clickable views wired up by the generated binding class.
     */
    @OnClick({R.id.iv_add, R.id.tv_submit, R.id.rl_refund_type, R.id.rl_send_reason})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitData();
                break;
            case R.id.iv_add:
                // At most three images: the picker opens only while fewer than three URLs are
                // held.
                if (imgList.size() < 3){
                    showPhotoDialog();
                }else {
                    ToastUtil.showToast(mContext, "已经上传三张图片了");
                }
                break;
            case R.id.rl_refund_type:
                showRefundTypeDialog();
                break;
            case R.id.rl_send_reason:
                showRefundReasonDialog();
                break;
        }

    }

    /**
     * 退款方式弹出的dialog
     */
    private void showRefundTypeDialog() {
        ConfigBean configBean = StyledDialog.buildCustomBottomSheet((ViewGroup) View.inflate(mContext, R.layout.dialog_refund, null));
        configBean.setCancelable(false, false);
        final Dialog dialog = configBean.show();

        LoopView loopViews = (LoopView) dialog.findViewById(R.id.loop_view);
        loopViews.setInitPosition(0);
        // index is a field shared with the reason dialog, so it is reset on each opening;
        // confirming without scrolling picks item 0.
        index = 0;//选中位置与初始位置保持一致
        // A non-looping wheel for the two types.
        loopViews.setCanLoop(false);
        loopViews.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                index = item;
            }
        });
        loopViews.setTextSize(18);
        loopViews.setDataList(typeList);

        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Wheel position to state: position 0 gives 1, position 1 gives 2.
                refundState = index + 1;
                tvRefundType.setText(typeList.get(index));
            }
        });
        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Wheel position last reported by the open dialog's LoopScrollListener; that dialog's yes
     * button reads it.
     */
    int index = 0;
    /**
     * 退款原因弹出的dialog
     */
    private void showRefundReasonDialog() {
        ConfigBean configBean = StyledDialog.buildCustomBottomSheet((ViewGroup) View.inflate(mContext, R.layout.dialog_refund, null));
        configBean.setCancelable(false, false);
        final Dialog dialog = configBean.show();

        LoopView loopViews = (LoopView) dialog.findViewById(R.id.loop_view);
        loopViews.setInitPosition(0);
        index = 0;//选中位置与初始位置保持一致
        // The reason wheel loops around its five entries.
        loopViews.setCanLoop(true);
        loopViews.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                index = item;
            }
        });
        loopViews.setTextSize(15);
        loopViews.setDataList(reasonList);

        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Only the text is kept; submitData sends whatever tvSendReason shows.
                tvSendReason.setText(reasonList.get(index));
            }
        });
        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 提交退款或退货申请
     */
    private void submitData() {
        // Joins the image URLs with commas and no trailing comma: [u1, u2, u3] gives "u1,u2,u3",
        // and an empty list gives an empty string.
        String url = "";
        for (int i = 0; i < imgList.size(); i++) {
            if (i > 0) {
                url += ",";
            }
            url += imgList.get(i);
        }
        // The loading indicator shown here is hidden in each callback's onAfter.
        showLoading();
        if (isNewRefund){//新建退款
            // A new request sends the order id, the chosen product's id, the remark, the images,
            // the reason, the mode and refundState.
            RequestAPI.addRefundOrder(mContext, data.getOrderId(), data.getProductList().get(commodityPosition).getId(),
                    etMark.getText().toString(), url, tvSendReason.getText().toString(),
                    viewType, refundState, new NetCallback<RefundIdJson>() {
                        @Override
                        public void onSuccess(Response<RefundIdJson> response) {
                            // A money refund just confirms with a toast, while a goods return
                            // opens the detail screen for the returned refund id; in both cases
                            // this screen closes.
                            if (viewType == Constant.VIEW_TYPE_REFUND_MONEY){
                                ToastUtil.showToast(mContext, "申请退款成功");
                            }else {
                                RefundDetailActivity.launch(mContext, response.getData().getRefundId());
                            }
                            finish();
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

        }else {//再次编辑退款
            // An edit sends the same fields plus the existing refund id, but without viewType.
            RequestAPI.editRefundOrder(mContext, data.getRefundResponse().getRefundId(), data.getOrderId(),
                    data.getProductList().get(commodityPosition).getId(), etMark.getText().toString(),
                    url, tvSendReason.getText().toString(), refundState, new NetCallback<String>() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            finish();
                            ToastUtil.showToast(mContext, R.string.send_refund_success);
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

    /**
     * 在图片区域最前面添加一张图片，点击关闭按钮可将其删除
     */
    private void addPhoto(String url) {
        // Each thumbnail removes both its own view and its URL from imgList when its close icon is
        // tapped, which keeps the count used by the three-image limit in step.
        View childView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_photo, null);
        ImageView ivPhoto = (ImageView) childView.findViewById(R.id.iv_photo);
        ImageView ivClose = (ImageView) childView.findViewById(R.id.iv_close);
        ImageLoader.loadImage(mContext, url, ivPhoto, null, R.mipmap.banner_holder_shape);
        llPhoto.addView(childView, 0);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at click time because earlier inserts and removals
                // shift it.
                int index = llPhoto.indexOfChild(childView);
                llPhoto.removeViewAt(index);
                // remove(Object) drops only the first equal URL.
                imgList.remove(url);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        showLoading();
        // Uploads the compressed file; the first entry of the response supplies the URL to store
        // and show.
        RequestAPI.uploadImg(getActivityContext(), result.getImage().getCompressPath(), new NetCallback<List<UploadJson>>() {
            @Override
            public void onSuccess(Response<List<UploadJson>> response) {
                // The URL goes into imgList and onto the screen together, the same pairing
                // initView uses for restored images.
                imgList.add(response.getData().get(0).getShowFileUrl());
                addPhoto(response.getData().get(0).getShowFileUrl());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission TakePhoto needs for the invoked method; on WAIT the request is
        // kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results go to TakePhoto first, which reports through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the invokeParam saved by invoke, depending on the grant result.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    private void showPhotoDialog() {
        // The output file lives under temp on external storage and is named by the current time so
        // each pick gets its own file; its folder is created if missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        // Compression and options are applied to takePhoto again on each opening, before either
        // source is chosen.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        Dialog dialog = StyledDialog.buildCustomBottomSheet
                ((ViewGroup) View.inflate(mContext, R.layout.uc_pop_photo_select, null)).show();
        RelativeLayout btn_cancel = (RelativeLayout) dialog.findViewById(R.id.uc_btn_cancel);
        RelativeLayout btn_photo = (RelativeLayout) dialog.findViewById(R.id.uc_btn_photo);
        RelativeLayout btn_gallery = (RelativeLayout) dialog.findViewById(R.id.uc_btn_gallery);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //拍照
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Captures a photo, then crops it with the options from getCropOptions.
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            }
        });
        //打开图库
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });
    }
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();

        // Fixed 300x300 output, cropped by TakePhoto's own cropper.
        builder.setOutputX(300).setOutputY(300);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 修改照片配置信息
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        //设置是否使用TakePhoto自带相册
        builder.setWithOwnGallery(true);
        //设置纠正拍照的旋转角度
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 文件压缩配置
     */
    private void configCompress(TakePhoto takePhoto) {
        // Limits the result to 100 KB, with the larger of width and height (here 300) as the
        // longest pixel side; the raw file is kept.
        int maxSize = 100 * 1024;
        int width = 300;
        int height = 300;
        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    /**
     * Lazily builds TakePhoto wrapped by TakePhotoInvocationHandler, so its calls pass through
     * invoke for permission checks; later calls reuse the same instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

}
