/*
 * Collects an online merchant's application: contact, legal-person and company details, an address
 * picked in a bottom dialog, three document images and a sale mode, then posts them with
 * RequestAPI.shareUpProvider. Each image slot (1 business licence, 2 legal-person ID card, 3 logo)
 * opens ViewPictureActivity, and onActivityResult copies the returned label and URL into that
 * slot's TextView and field. A TakePhoto path can also compress a picture and upload it through
 * takeSuccess and UpImage. The submit handler reads those shared labels and fields, counting an
 * image as present once its label no longer reads 请上传. Network calls show a loading indicator and
 * hide it in onAfter.
 */
package com.calridex.haoka.view.share_top_business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.share_success.ShareSuccessActivity;
import com.calridex.haoka.view.shippingaddress.AddressDetailView;
import com.calridex.haoka.view.view_picture.ViewPictureActivity;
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
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;

import java.io.File;

/**
 * 我要分享线上商家
 */

public class ShareTopBusinessActivity extends BaseActivity implements AddressDetailView, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Head value sent with each upload; UpImage sets it from the image type (1 →
     * Constant.onlineBus, 2 → Constant.onlineCard, 3 → Constant.online) before calling UploadImg.
     */
    String ImgHead = "";
    /**
     * Remote URLs of the logo, legal-person ID card and business licence, null until an upload or
     * a picture-screen result sets them; they are sent as-is on submit and passed back to
     * ViewPictureActivity as "photo".
     */
    private String LOGO;
    private String FRSFZ;
    private String YYZZ;

    @BindView(R.id.iv_cash)
    CheckBox ivCash;
    @BindView(R.id.iv_cash_and_integral)
    CheckBox ivCashAndIntegral;
    @BindView(R.id.ll_cash)
    LinearLayout llCash;
    @BindView(R.id.ll_cash_and_integral)
    LinearLayout llCashAndIntegral;
    private BottomDialog dialog;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String streetName;
    private TakePhoto takePhoto;
    /**
     * Local path of the last compressed picture from TakePhoto.
     */
    private String ImageUrl;
    /**
     * Permission request parked by invoke while the system permission prompt is pending, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    /**
     * Image slot (1, 2 or 3) that takeSuccess and setUrl use to decide which URL field a new
     * picture belongs to.
     */
    private int type;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Close button inside the address BottomDialog, looked up again each time showCityDialog
     * builds a new dialog.
     */
    RelativeLayout rl_addressClose;
    @BindView(R.id.ed_shareTopBusiness_personInChargePhone)
    EditText edShareTopBusinessPersonInChargePhone;
    @BindView(R.id.tv_get_verification_code)
    Button tvGetVerificationCode;
    @BindView(R.id.ed_business_verificationCode)
    EditText edBusinessVerificationCode;
    @BindView(R.id.ed_shareTopBusiness_legalPersonCard)
    EditText edShareTopBusinessLegalPersonCard;
    @BindView(R.id.ed_shareTopBusiness_personInCharge)
    EditText edShareTopBusinessPersonInCharge;
    @BindView(R.id.rl_legalPersonCard)
    RelativeLayout rlLegalPersonCard;
    @BindView(R.id.tv_shareTopBusiness_FRSFZ)
    TextView tvShareTopBusinessFRSFZ;
    @BindView(R.id.ed_shareTopBusiness_companyLegalPersonName)
    EditText edShareTopBusinessCompanyLegalPersonName;
    @BindView(R.id.tv_choice_address)
    TextView tvChoiceAddress;
    @BindView(R.id.rl_shareTopBusiness_companyAddress)
    RelativeLayout rlShareTopBusinessCompanyAddress;
    @BindView(R.id.ed_shareTopBusiness_detailedAddress)
    EditText edShareTopBusinessDetailedAddress;
    @BindView(R.id.rl_businessLicense)
    RelativeLayout rlBusinessLicense;
    @BindView(R.id.tv_shareTopBusiness_YYZZ)
    TextView tvShareTopBusinessYYZZ;
    @BindView(R.id.rl_companyLogo)
    RelativeLayout rlCompanyLogo;
    @BindView(R.id.tv_shareTopBusiness_LOGO)
    TextView tvShareTopBusinessLOGO;
    @BindView(R.id.tv_shareTopBusiness_submit)
    TextView tvShareTopBusinessSubmit;
    @BindView(R.id.ed_shareTopBusiness_companyName)
    EditText edShareTopBusinessCompanyName;
    /**
     * Most recently created instance, reachable statically. onDestroy clears it only if it still
     * points at the instance being destroyed, so an older instance finishing late cannot wipe a
     * newer one.
     */
    public static ShareTopBusinessActivity SHARE_TOP;

    /**
     * Starts a new instance; its onCreate then records itself in SHARE_TOP.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ShareTopBusinessActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto receives the saved state before super.onCreate so a capture or crop that was
        // in progress when the activity was recreated can be restored. This call also creates the
        // instance that showPhotoDialog later uses through the field.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        SHARE_TOP = ShareTopBusinessActivity.this;
        setContentView(R.layout.share_top_business_activity);
        // Binding must follow setContentView, because the @BindView fields and @OnClick handlers
        // are resolved against the inflated layout; toolbarTitle is still null before this.
        ButterKnife.bind(this);
        toolbarTitle.setText("我要分享线上商家");

    }

    protected void initView() {
    }

    protected void initData(int tag) {

    }

    protected void bindEvent() {
    }

    public void setDataerror() {

    }

    public void setNodata() {

    }

    public void setNoNet() {

    }

    public Activity getActivity() {
        return null;
    }

    @OnClick({R.id.tv_get_verification_code, R.id.rl_shareTopBusiness_companyAddress, R.id.rl_businessLicense, R.id.rl_legalPersonCard, R.id.rl_companyLogo
            , R.id.tv_shareTopBusiness_submit, R.id.iv_cash, R.id.iv_cash_and_integral, 2131756445})
    public void onClick(View view) {
        // One handler for all bound views, dispatched on the view id.
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                // Empty input and any length other than exactly 11 characters each get their own
                // toast and skip sendMsg; a 10-digit entry, for example, shows the 11-digit
                // message. Length is measured before trimming, while sendMsg sends the trimmed
                // text.
                if (!edShareTopBusinessPersonInChargePhone.getText().toString().isEmpty()) {
                    if (edShareTopBusinessPersonInChargePhone.getText().toString().length() == 11) {
                        sendMsg();
                    } else {
                        ToastUtil.showToast(mContext, "负责人手机号应是11位数字");
                    }
                } else {
                    ToastUtil.showToast(mContext, "负责人手机不能为空");
                }
                break;
            case R.id.tv_choice_address:
            case R.id.rl_shareTopBusiness_companyAddress:
                showCityDialog();
                break;
            // Tapping a row toggles its checkbox, which the submit handler reads to work out the
            // sale mode.
            case R.id.ll_cash:
                ivCash.toggle();
                break;
            case R.id.ll_cash_and_integral:
                ivCashAndIntegral.toggle();
                break;
            case R.id.rl_businessLicense:  //营业执照
                if (true) {

                    // Each document slot opens ViewPictureActivity with its head constant, its
                    // slot number as both the "type" extra and the request code, and the URL
                    // already held for it (null if none yet); the answer is handled in
                    // onActivityResult.
                    Intent intent = new Intent(mContext, ViewPictureActivity.class);
                    intent.putExtra("head", Constant.onlineBus);
                    intent.putExtra("type", 1);
                    intent.putExtra("photo", YYZZ);
                    startActivityForResult(intent, 1);

                }
                break;
            case R.id.rl_legalPersonCard://法人身份证
                if (true) {
                    Intent intent = new Intent(mContext, ViewPictureActivity.class);
                    intent.putExtra("head", Constant.onlineCard);
                    intent.putExtra("type", 2);
                    intent.putExtra("photo", FRSFZ);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.rl_companyLogo://点击logo
                if (true) {
                    Intent intent = new Intent(mContext, ViewPictureActivity.class);
                    intent.putExtra("head", Constant.online);
                    intent.putExtra("type", 3);
                    intent.putExtra("photo", LOGO);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.tv_shareTopBusiness_submit://提交
                // 5 means no sale mode is ticked. Cash alone gives 0 and cash-and-integral alone
                // gives 1. Both give 2 because the third test overrides the second; with both
                // checked the value goes 5 → 0 → 1 → 2.
                int payType = 5;
                if (ivCash.isChecked()) {
                    payType = 0;
                }
                if (ivCashAndIntegral.isChecked()) {
                    payType = 1;
                }
                if (ivCash.isChecked() && ivCashAndIntegral.isChecked()) {
                    payType = 2;
                }
                // Checks run in order and stop at the first failure with a single toast. The
                // person-in-charge name needs at least 2 characters, the phone at least 11, the ID
                // card at least 15 and the legal-person name at least 2. Lengths are untrimmed, so
                // spaces count.
                if (edShareTopBusinessPersonInCharge.getText().toString().length() < 2) {
                    ToastUtil.showToast(mContext, "姓名不能低于2个字");
                } else if (edShareTopBusinessPersonInChargePhone.getText().toString().length() < 11) {
                    ToastUtil.showToast(mContext, "手机号应是11位数字");
                } else if (edShareTopBusinessLegalPersonCard.getText().toString().length() < 15) {
                    ToastUtil.showToast(mContext, "身份证号应不低与15位数字");
                } else if (edShareTopBusinessCompanyLegalPersonName.getText().toString().length() < 2) {
                    ToastUtil.showToast(mContext, "公司法人姓名不能低于2个字");
                } else {
                    // provinceName and cityName stay null until onAddressSelected runs, and any
                    // selection sets them to at least empty strings, so this only catches the case
                    // where no address was chosen.
                    if (provinceName == null || cityName == null) {
                        ToastUtil.showToast(mContext, "未选择省市区");
                    } else if (edShareTopBusinessDetailedAddress.getText().toString().length() < 1) {
                        ToastUtil.showToast(mContext, "详细地址不能为空");
                    } else if (tvShareTopBusinessYYZZ.getText().toString().equals("请上传")) {
                        ToastUtil.showToast(mContext, "请上传营业执照");
                    } else if (tvShareTopBusinessFRSFZ.getText().toString().equals("请上传")) {
                        ToastUtil.showToast(mContext, "请上传法人身份证");
                    } else if (tvShareTopBusinessLOGO.getText().toString().equals("请上传")) {
                        ToastUtil.showToast(mContext, "请上传公司logo");
                    } else if (payType == 5) {
                        ToastUtil.showToast(mContext, "请选择售卖方式");
                    } else if (edShareTopBusinessPersonInCharge.getText().toString().length() >= 2) {
                        // The street name is prepended to the detailed address to make one field;
                        // street "A" and detail "12" are sent as "A12". streetName is set together
                        // with the province in onAddressSelected, so it is non-null here.
                        shareUpProvider(edShareTopBusinessCompanyName.getText().toString().trim(), edShareTopBusinessPersonInCharge.getText().toString().trim(),
                                edShareTopBusinessPersonInChargePhone.getText().toString().trim(),
                                edBusinessVerificationCode.getText().toString().trim(),
                                edShareTopBusinessCompanyLegalPersonName.getText().toString().trim(), edShareTopBusinessLegalPersonCard.getText().toString().trim(),
                                provinceName, cityName, districtName, streetName + edShareTopBusinessDetailedAddress.getText().toString().trim(), payType,
                                YYZZ, FRSFZ, LOGO);
                    }
                }
                break;
        }
    }

    @OnClick(2131756437)
    public void onClick() {
    }

    //发送验证码
    private void sendMsg() {
        // The loading indicator is hidden again in onAfter.
        showLoading();
        // Requests a verification SMS for the trimmed phone with the fixed argument 4. The code
        // the user then types is sent with the submission rather than checked on this screen.
        RequestAPI.sendMsg(ShareTopBusinessActivity.this, edShareTopBusinessPersonInChargePhone.getText().toString().trim(), 4, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(ShareTopBusinessActivity.this, "发送验证码成功！");
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // Shows the server's state message as the failure reason.
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                hideLoading();
            }
        });


    }


    /**
     * The ImgHead parameter holds the local file path and shadows the field, which carries the
     * head value chosen from imageType. On success the returned URL goes into the matching field
     * and the label changes to 已上传, which the submit checks look for. An imageType outside 1–3
     * leaves the head value unchanged and stores nothing. The 300 and 300 arguments match the
     * 300-pixel crop and compression settings.
     */
    private void UpImage(final int imageType, final String ImgHead) {
        showLoading();
        if (imageType == 1) {
            this.ImgHead = Constant.onlineBus;
        }
        if (imageType == 2) {
            this.ImgHead = Constant.onlineCard;
        }
        if (imageType == 3) {
            this.ImgHead = Constant.online;
        }
        RequestAPI.UploadImg(mContext, ImgHead, 300, 300, this.ImgHead, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String ImgUrl = response.getData();
                if (imageType == 1) {
                    YYZZ = ImgUrl;
                    tvShareTopBusinessYYZZ.setText("已上传");
                }
                if (imageType == 2) {
                    FRSFZ = ImgUrl;
                    tvShareTopBusinessFRSFZ.setText("已上传");

                }
                if (imageType == 3) {
                    LOGO = ImgUrl;
                    tvShareTopBusinessLOGO.setText("已上传");
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
                super.onFailed(response);
            }

            @Override
            public void onAfter(int state) {
                hideLoading();
                super.onAfter(state);
            }
        });
    }

    /**
     * Stores ImageUrl in the URL field for the current type; a type outside 1–3 only shows a
     * toast.
     */
    private void setUrl() {
        if (type == 1) {
            YYZZ = ImageUrl;
        } else if (type == 2) {
            FRSFZ = ImageUrl;
        } else if (type == 3) {
            LOGO = ImageUrl;
        } else {
            ToastUtil.showToast(this, "有图片地址未上传");
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the values passed from the submit
     * handler are what get sent. On success the server message is shown, the success screen opens
     * and this screen finishes. On failure the message is shown and the form stays filled for
     * another attempt.
     */
    private void shareUpProvider(String companyName, String personInCharge, String phone, String code, String legalPersonName, String legalPersonCard, String provinceName, String cityName, String districtName, String detailedAddress, int payType, String YYZZ, String FRSFZ, String LOGO) {
        showLoading();
        RequestAPI.shareUpProvider(this, companyName, personInCharge, phone, code, legalPersonName, legalPersonCard, provinceName, cityName, districtName, detailedAddress, payType, YYZZ, FRSFZ, LOGO, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(ShareTopBusinessActivity.this, response.getStateMsg());
                ShareSuccessActivity.launch(mContext);
                finish();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // Concatenating "" turns a null message into the text "null" instead of passing
                // null to the toast.
                ToastUtil.showToast(mContext, response.getStateMsg() + "");
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                hideLoading();
            }
        });
    }

    private void showCityDialog() {
        // A fresh dialog is built on every call and replaces the reference in the field, which
        // onAddressSelected uses to dismiss it.
        dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.setDialogDismisListener(this);
        // The close button belongs to the dialog's own layout, so it is found through the dialog,
        // not the activity.
        rl_addressClose = (RelativeLayout) dialog.findViewById(R.id.rl_close);
        rl_addressClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Null parts become empty strings both in the displayed text and in the stored names. A
        // province and city with no county or street show just the two names joined without a
        // separator.
        String address = (province == null ? "" : province.name) +
                (city == null ? "" : city.name) + (county == null ? "" : county.name) + (street == null ? "" : street.name);
        provinceName = (province == null ? "" : province.name);
        cityName = (city == null ? "" : city.name);
        districtName = (county == null ? "" : county.name);
        streetName = street == null ? "" : street.name;
        tvChoiceAddress.setText(address);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void dialogClose() {

    }

    private void showPhotoDialog() {
        // Target file for the camera or crop output, <external storage>/temp/<current millis>.jpg,
        // so each call gets a new name; missing parent directories are created first.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        // Compression and options are applied before the sheet is shown, so they are in place
        // whichever button is pressed.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        final Dialog dialog = StyledDialog.buildCustomBottomSheet((ViewGroup) View.inflate(mContext, R.layout.uc_pop_photo_select, null)).show();
        RelativeLayout rl_btn_cancel = (RelativeLayout) dialog.findViewById(R.id.uc_btn_cancel);
        RelativeLayout rl_btn_photo = (RelativeLayout) dialog.findViewById(R.id.uc_btn_photo);
        RelativeLayout rl_btn_gallery = (RelativeLayout) dialog.findViewById(R.id.uc_btn_gallery);
        rl_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Both picture buttons dismiss the sheet first, then hand the same output Uri and the 300
        // × 300 crop options to TakePhoto; the outcome arrives in takeSuccess, takeFail or
        // takeCancel.
        rl_btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());

            }
        });
        rl_btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });
    }

    /**
     * Selects TakePhoto's own gallery picker and enables its image correction.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // Caps compressed output at a size of 50 * 1024 = 51200 and a pixel limit of 300, and
        // keeps the raw file (enableReserveRaw).
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(300).enableReserveRaw(true).create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * Fixed 300 × 300 output, cut with TakePhoto's own crop screen instead of an external app.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(300).setOutputY(300);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * Created lazily, once. Wrapping TakePhotoImpl in TakePhotoInvocationHandler with this
     * activity as the InvokeListener routes its calls through invoke, which checks permissions
     * before they run.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    public void takeSuccess(TResult result) {
        // Takes the compressed file's path and uploads it for the slot held in type.
        ImageUrl = result.getImage().getCompressPath();
        UpImage(type, ImageUrl);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (SHARE_TOP == this) {
            SHARE_TOP = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so camera, gallery and crop returns reach
        // takeSuccess. The switch below then acts on the result code, not the request code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Result codes 1, 2 and 3 match the slot numbers sent to ViewPictureActivity. The
            // extras supply the label text as "result" and the URL as "data"; a result without
            // data is ignored.
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    tvShareTopBusinessYYZZ.setText(bundle.getString("result"));
                    YYZZ = bundle.getString("data");
                }
                break;
            case 2:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    tvShareTopBusinessFRSFZ.setText(bundle.getString("result"));
                    FRSFZ = bundle.getString("data");
                }
                break;
            case 3:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    tvShareTopBusinessLOGO.setText(bundle.getString("result"));
                    LOGO = bundle.getString("data");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type, then lets PermissionManager resume or
        // drop the request parked in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions that the requested TakePhoto method needs. When the answer is
        // WAIT, the call is kept in invokeParam so it can continue after the user responds.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
