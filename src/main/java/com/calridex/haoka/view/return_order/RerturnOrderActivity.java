/*
 * Lets the user request a return for one product of an order: choose a quantity, pick a delivery
 * company, enter a tracking code and reason, and submit. onCreate sets up TakePhoto, reads the
 * Type, order and product extras, starts loading delivery companies and fills the product header.
 * One onClick handles the taps. The quantity buttons keep the count between 1 and the product's
 * count, the company field opens a bottom sheet over the loaded list, and submit joins the image
 * list with "$" and sends everything through RequestAPI.returnOrderProduct. Photos are taken or
 * picked through TakePhoto, which needs the activity's state, result and permission callbacks
 * passed on to it.
 */
package com.calridex.haoka.view.return_order;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.DeliveryComany;
import com.calridex.haoka.model.entity.OrderDetail;
import com.calridex.haoka.model.entity.ProductItem;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.order.OrderDetailAdapter;
import com.calridex.haoka.widget.NoContainEmojiEditText;
import com.hss01248.dialog.StyledDialog;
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
import java.util.List;

public class RerturnOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.rl_min)
    RelativeLayout rlMin;
    @BindView(R.id.rl_hj)
    RelativeLayout rlHj;
    @BindView(R.id.iv_returnOrder_Icon)
    ImageView ivReturnOrderIcon;
    @BindView(R.id.iv_returnOrder_Name)
    TextView ivReturnOrderName;
    @BindView(R.id.iv_returnOrder_SKU)
    TextView ivReturnOrderSKU;
    @BindView(R.id.iv_returnOrder_Count)
    TextView ivReturnOrderCount;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_number)
    TextView ivNumber;
    @BindView(R.id.ed_count)
    TextView edCount;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_expressCode)
    EditText edExpressCode;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edit_advice)
    NoContainEmojiEditText editAdvice;

    int Type;
    ProductItem item;
    OrderDetail orderDetail;
    /**
     * Null until getComanyList succeeds. The company field checks it before opening the sheet.
     */
    List<DeliveryComany> comanyList;
    ComanyListAdapter comanyListAdapter;
    OrderDetailAdapter adapter;
    /**
     * A scratch value that is parsed again from edCount on every quantity tap.
     */
    int Count;
    /**
     * Stays 0 until a company is picked from the sheet, and submit sends whatever it holds.
     */
    int ComanyId = 0;
    /**
     * Joined with "$" into the photo value at submit.
     */
    List<String> imageList = new ArrayList<>();
    /**
     * Created lazily by getTakePhoto. showPhotoDialog reads this field directly, so it depends on
     * onCreate having already called the getter.
     */
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so TakePhoto is created and gets the saved state before
        // anything else touches it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.return_order_activity);
        ButterKnife.bind(this);
        toolbarTitle.setText("申请退货");
        // Type 1 takes the first product of orderDetail, and Type 2 takes a ProductItem passed as
        // "item". Any other value leaves item null, and initView then fails on it. orderDetail is
        // needed for every Type because submit reads its order id.
        Type = getIntent().getIntExtra("Type", -1);
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("OrderDetail");
        if (Type == 1) {
            item = (ProductItem) orderDetail.getProduct().get(0);
        } else if (Type == 2) {
            item = (ProductItem) getIntent().getSerializableExtra("item");
        }
        // The request is asynchronous. Until it succeeds, tapping the company field shows the
        // no-company toast.
        getComanyList();
        initView();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int page) {

    }

    @Override
    protected void initView() {
        ImageLoader.loadImage(mContext, item.getPicUrl(), ivReturnOrderIcon, null);
        ivReturnOrderName.setText("" + item.getProductName());
        ivReturnOrderSKU.setText("" + item.getSKUDescribe());
        ivReturnOrderCount.setText("x" + item.getProductCount());
        // The quantity starts at 1, and the plus and minus branches parse it back.
        edCount.setText("1");
    }

    @OnClick({2131755442, 2131756377, 2131755323, 2131755314, 2131755671, 2131755673})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                // A null list and an empty list both lead to the toast.
                if (comanyList != null && comanyList.size() > 0) {
                    showDialog(comanyList);
                } else {
                    ToastUtil.showToast(mContext, "未获得快递公司信息");
                }
                break;
            case R.id.image3:
                showPhotoDialog();
                break;
            case R.id.tv_submit:
                // For images "a.jpg" and "b.jpg" the loop builds "a.jpg$b.jpg$", and the cut below
                // leaves "a.jpg$b.jpg". With no images the value is "".
                String mageUrl = "";
                String mageUrl1 = "";
                for (int i = 0; i < imageList.size(); i++) {
                    mageUrl1 += imageList.get(i) + "$";
                }
                // drop the trailing "$" separator
                mageUrl = mageUrl1.isEmpty() ? "" : mageUrl1.substring(0, mageUrl1.length() - 1);
                // The order id comes from orderDetail, and the quantity is sent as the text shown
                // in edCount.
                submit("" + item.getProductId(), "" + orderDetail.getOrderId(), editAdvice.getText().toString(), mageUrl, ComanyId, edExpressCode.getText().toString(), "" + edCount.getText().toString());
                break;
            case R.id.rl_min:
                // The text is only ever set by initView and the two branches below, each time to a
                // whole number.
                Count = Integer.valueOf(edCount.getText().toString());
                // From 2 the count drops to 1. At 1 it stays and a toast says one item is the
                // minimum.
                if (Count > 1) {
                    Count--;
                    edCount.setText("" + Count);
                } else {
                    ToastUtil.showToast(mContext, "最少一件");
                }
                break;
            case R.id.rl_add:
                Count = Integer.valueOf(edCount.getText().toString());
                // The upper bound is the product's bought count. With 3 bought and a count of 3,
                // it stays and a toast is shown.
                if (Count < item.getProductCount()) {
                    Count++;
                    edCount.setText("" + Count);
                } else {
                    ToastUtil.showToast(mContext, "超出购买件数");
                }
                break;
            default:
                break;
        }
    }

    private void getComanyList() {
        showLoading();
        RequestAPI.getDeliveryComanyList(mContext, new NetCallback<List<DeliveryComany>>() {
            @Override
            public void onSuccess(Response<List<DeliveryComany>> response) {
                // The list is only stored here. It is shown when the user taps the company field.
                comanyList = response.getData();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
            }

            @Override
            public void onAfter(int stateCode) {
                super.onAfter(stateCode);
                hideLoading();
            }
        });
    }

    private void showDialog(List<DeliveryComany> list) {
        ViewGroup customView = (ViewGroup) View.inflate(mContext, R.layout.return_order_dialog, null);
        final Dialog dialog = StyledDialog.buildCustomBottomSheet(customView).show();
        ListView listView = (ListView) customView.findViewById(R.id.lv_returnOrder);
        // A new adapter is made each time the sheet opens, and the clicked position is read back
        // from it.
        comanyListAdapter = new ComanyListAdapter(mContext, list);
        listView.setAdapter(comanyListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DeliveryComany comany = (DeliveryComany) comanyListAdapter.getItem(position);
                tvName.setText("" + comany.getName());
                // The shown name and the id sent at submit are updated together, then the sheet
                // closes.
                ComanyId = comany.getId();
                dialog.dismiss();
            }
        });
    }

    private void submit(String ProductId, String OrderId, String Remark, String Photo, int DeliveryId, String DeliveryCode, String ProductCount) {
        showLoading();
        RequestAPI.returnOrderProduct(mContext, ProductId, OrderId, Remark, Photo, DeliveryId, DeliveryCode, ProductCount, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // Success only shows the server's message. The activity stays open.
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
                super.onFailed(response);
            }

            @Override
            public void onAfter(int stateCode) {
                super.onAfter(stateCode);
                hideLoading();
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path exists because configCompress turns compression on before any pick
        // starts.
        String path = result.getImage().getCompressPath();
        UpImage(path);
    }

    private void UpImage(String path) {
        //@todo需要上传图片给后台
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }


    private void showPhotoDialog() {
        // The millisecond timestamp makes a new file name for each opening. Its parent folder is
        // created if missing, and the same Uri is the output for both capture and gallery.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        // Compression and options are set again each time the dialog opens, always before either
        // pick button can run.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);

        ViewGroup customView = (ViewGroup) View.inflate(mContext, R.layout.uc_pop_photo_select, null);
        final Dialog dialog = StyledDialog.buildCustomBottomSheet(customView).show();
        RelativeLayout btnCancel = (RelativeLayout) dialog.findViewById(R.id.uc_btn_cancel);
        RelativeLayout btnPhoto = (RelativeLayout) dialog.findViewById(R.id.uc_btn_photo);
        RelativeLayout btnGallery = (RelativeLayout) dialog.findViewById(R.id.uc_btn_gallery);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The cropped result comes back through onActivityResult, which hands it to
                // TakePhoto, and from there to takeSuccess.
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            }
        });
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());

            }
        });
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The invocation handler wraps the implementation, so each TakePhoto call first goes
            // through invoke for a permission check. This activity acts as both context and result
            // listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed on first so TakePhoto can finish camera, gallery and crop results.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam is the call that invoke held back while waiting. Passing it here lets that
        // call resume once the permission answer arrives.
        PermissionManager.handlePermissionsResult(RerturnOrderActivity.this, type, invokeParam, this);
    }

    private InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result stores the call, so onRequestPermissionsResult can replay it later.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 是否使用自带相册
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());

    }

    private void configCompress(TakePhoto takePhoto) {
        int maxSize = 1;
        //长宽中的最大值
        int maxPixel = 300;
        //保留原文件
        boolean enableRawFile = true;
        CompressConfig config;

        config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(maxPixel).enableReserveRaw(enableRawFile).create();
        takePhoto.onEnableCompress(config, true);//设置为需要压缩
    }

    private CropOptions getCropOptions() {
        // Crops always come out at 300 by 300, which matches the 300 pixel limit used in
        // configCompress.
        int height = 300;
        int width = 300;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }
}
