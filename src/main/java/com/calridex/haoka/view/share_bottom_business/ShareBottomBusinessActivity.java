/*
 * Collects an offline merchant's registration form and submits it to the server. Picker dialogs
 * for category, region, trade area and discount, and child screens for payment notes and pictures,
 * store each choice in a field and also write it into a TextView label. Later, a label that still
 * shows its placeholder text counts as "not chosen yet". Categories are fetched once in onCreate
 * by testData and kept in rootList for the two-level selector. Submit first asks LocationManage
 * for a position; only when that finishes does getLocation validate the inputs in a fixed order
 * and call shareOffProvider. A TakePhoto helper, fed this activity's lifecycle and permission
 * callbacks, handles capture, crop, compression and upload.
 */
package com.calridex.haoka.view.share_bottom_business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.LocationManage;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.BusinessLicense;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.Root;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.addressselector.CLassDialog;
import com.calridex.haoka.view.addressselector.DataProvider;
import com.calridex.haoka.view.addressselector.SelectedListener;
import com.calridex.haoka.view.addressselector.Selector;
import com.calridex.haoka.view.base.BaseActivity;
import com.calridex.haoka.view.share_success.ShareSuccessActivity;
import com.calridex.haoka.view.shippingaddress.AddressDetailView;
import com.calridex.haoka.view.view_picture.ViewPictureActivity;
import com.calridex.haoka.widget.pickview.PickerView;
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
import com.smarttop.library.widget.OnAddressSelectedListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Des: 我要分享线下商家
 */

public class ShareBottomBusinessActivity extends BaseActivity implements AddressDetailView,
        OnAddressSelectedListener, AddressSelector.OnDialogCloseListener,TakePhoto.TakeResultListener,
        InvokeListener{
    /**
     * Views injected by Butter Knife; several of them double as form state, since getLocation
     * checks their text against placeholder strings before submitting.
     */
    @BindView(R.id.ed_headName)
    EditText edHeadName;
    @BindView(R.id.ed_business_registerPhone)
    EditText edBusinessRegisterPhone;
    @BindView(R.id.ed_business_verificationCode)
    EditText edBusinessVerificationCode;
    @BindView(R.id.ed_business_idCard)
    EditText edBusinessIdCard;
    /**
     * Shows the joined region picked in onAddressSelected; while it still reads "请选择", submission
     * is refused.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ck_freeParking)
    CheckBox ckFreeParking;
    @BindView(R.id.ek_provideHomeDeliveryService)
    CheckBox ekProvideHomeDeliveryService;
    @BindView(R.id.ck_freeWIFI)
    CheckBox ckFreeWIFI;
    @BindView(R.id.ed_business_servicePhone)
    EditText edBusinessServicePhone;
    @BindView(R.id.ed_business_address)
    EditText edBusinessAddress;
    /**
     * The four picture labels are set from ViewPictureActivity results or by UpImage; each blocks
     * submission while it still reads "请上传".
     */
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    @BindView(R.id.tv_corporate_identity_card)
    TextView tvCorporateIdentityCard;
    @BindView(R.id.tv_store_image)
    TextView tvStoreImage;
    @BindView(R.id.tv_store_carousel)
    TextView tvStoreCarousel;
    @BindView(R.id.tv_shareBottomBusiness_submit)
    TextView tvShareBottomBusinessSubmit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_get_verification_code)
    Button tvGetVerificationCode;
    @BindView(R.id.rl_trading_Area)
    RelativeLayout rlTradingArea;
    @BindView(R.id.tv_trading_Area)
    TextView tvTradingArea;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_payNotice)
    TextView tvPayNotice;
    @BindView(R.id.tv_classify)
    TextView tvClassify;

    /**
     * Created by showDiscountDialog's callers elsewhere; not assigned in this class.
     */
    ChoiceDiscountAdapter discountAdapter;
    /**
     * Rebuilt each time the trade-area dialog opens; the item click reads the chosen entry back
     * from it by position.
     */
    ShareBottomAdapter shareBottomAdapter;
    /**
     * Close buttons looked up inside the category and region dialogs each time those dialogs are
     * built.
     */
    RelativeLayout rl_close,rl_addressClose;
    TextView tv_title;
    /**
     * Kept as a field so onAddressSelected can dismiss the same region dialog that showCityDialog
     * opened.
     */
    private com.smarttop.library.widget.BottomDialog dialog;
    /**
     * Null until the first region selection, then never null again: a level the selector did not
     * supply is stored as "" rather than null.
     */
    private String provinceName, cityName, districtName, streetName;
    /**
     * Id of the trade area picked in the list dialog; stays 0 until a pick is made and is sent
     * as-is on submit.
     */
    int BusinessLicenseId;
    BusinessLicense item;
    /**
     * Starts as an empty list so the category selector has something to show before testData's
     * request returns; testData then replaces it with the response data.
     */
    List<Root> rootList = new ArrayList<>();
    /**
     * Picker state for the discount dialog: whole and tenths digit as text, both reset to "5"
     * after confirm or cancel.
     */
    String discountIntPart = "5";
    String discountFracPart = "5";
    /**
     * Digits 0–9 shared by every discount dialog; setDiscount2 clears it before refilling, so
     * reopening the dialog does not duplicate entries.
     */
    List<String> scount2 = new ArrayList<>();
    /**
     * Null until PayNoticeActivity returns a "payNotice" extra; getLocation refuses to submit
     * while it is null.
     */
    String Notes;//付款须知
    /**
     * Discount in tenths, so 8.5 is stored as 85; 0 means nothing chosen, matching the label reset
     * on cancel.
     */
    int discount = 0;//折扣
    CLassDialog classDialog;
    /**
     * Rebuilt from the three check boxes on every submit attempt, as letter codes each followed by
     * a comma.
     */
    String Service ="";//商家服务
    /**
     * Filled from the LocationManage callback in getLocation just before validation.
     */
    double La, Lo;//经纬度
    String YYZZ;//营业执照
    String FRSFZ;//法人身份证照片
    String DPZT;//店铺主图
    String LBT = "";//轮播图
    /**
     * Chooses the upload folder and which label UpImage marks as uploaded; values 1–4 are handled,
     * and any other value leaves ImgHead as it was.
     */
    int PhotoType = 0;
    List<String> lbtList = new ArrayList<>();
    int categoryId = 0;
    private TakePhoto takePhoto;
    /**
     * Held only while a permission check is pending, so onRequestPermissionsResult can resume the
     * interrupted TakePhoto call.
     */
    private InvokeParam invokeParam;
    String ImgHead = "";
    /**
     * Carousel picture entries: sent to ViewPictureActivity as the "photo" extra and replaced by
     * the "lbt" extra it returns.
     */
    List<String> list = new ArrayList<>();


    /**
     * The TakePhoto helper is created and given the saved state before anything else runs.
     * testData then starts loading categories in the background, so the category dialog can show
     * data by the time the user opens it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getTakePhoto creates the helper lazily, so this call also ensures the takePhoto field is
        // set for later direct use.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        initView();
        testData();
    }

    @Override
    protected void initData(int id) {

    }

    /**
     * Inflates the form layout and sets the toolbar title; the title view belongs to this layout,
     * so it can only be set after setContentView.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.share_bottom_business_activity);
        toolbarTitle.setText("我要分享线下商家");
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Starts the form with no extras; every field begins at its default.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context,
                ShareBottomBusinessActivity.class));
    }

    @OnClick({R.id.tv_classify, R.id.tv_get_verification_code, R.id.rl_discount,
            R.id.rl_trading_Area, R.id.tv_address, R.id.tv_payNotice, R.id.tv_business_license,
            R.id.tv_corporate_identity_card, R.id.tv_store_image, R.id.tv_store_carousel,R.id.tv_shareBottomBusiness_submit})
    public void onClick(View view) {
        // One handler for all clickable views. Pickers open dialogs, picture rows open
        // ViewPictureActivity with a request code equal to its "type" extra, and submit starts the
        // location lookup.
        switch (view.getId()) {
            case R.id.tv_classify:
                showDialog();
                break;
            case R.id.tv_get_verification_code:
                // Only the length is checked, not the characters. For example, an empty field
                // gives the "not filled in" toast, 10 characters give the "must be 11 digits"
                // toast, and exactly 11 characters send the code request.
                if (edBusinessRegisterPhone.getText().toString().length() > 0) {
                    if (edBusinessRegisterPhone.getText().toString().length() == 11) {
                        sendMsg();
                    } else
                        ToastUtil.showToast(mContext, "商家注册手机号应是11位数字");
                } else
                    ToastUtil.showToast(mContext, "未填写商家注册手机号");
                break;
            case R.id.rl_discount:
                showDiscountDialog();
                break;
            case R.id.rl_trading_Area:
                // Both names are null only before any region has been chosen; after a choice they
                // are at least "", so the trade-area request then runs even with partial levels.
                if (provinceName == null || cityName == null) {
                    ToastUtil.showToast(mContext, "未选择地址");
                } else {
                    getBusinessLicenseList(provinceName, cityName, districtName);
                }
                break;
            case R.id.tv_address://选择城市
                showCityDialog();
                break;
            case R.id.tv_payNotice://付款需知
                // Passes the current Notes (possibly null) so the notice screen can show what was
                // already entered; the answer comes back through onActivityResult with result code
                // 0.
                Intent intent = new Intent(mContext, PayNoticeActivity.class);
                intent.putExtra("Notes", Notes);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_business_license://营业执照
                // Each picture screen gets an upload folder constant, a type number and the value
                // previously returned for that slot, so the user can view or replace it.
                intent = new Intent(mContext, ViewPictureActivity.class);
                intent.putExtra("head", Constant.offlineBus);
                intent.putExtra("type", 4);
                intent.putExtra("photo", YYZZ);
                startActivityForResult(intent, 4);
                break;
            case R.id.tv_corporate_identity_card://法人身份证
                intent = new Intent(mContext, ViewPictureActivity.class);
                intent.putExtra("head", Constant.offlineCard);
                intent.putExtra("type", 5);
                intent.putExtra("photo", FRSFZ);
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_store_image://店铺主图
                intent = new Intent(mContext, ViewPictureActivity.class);
                intent.putExtra("head", Constant.offline);
                intent.putExtra("type", 6);
                intent.putExtra("photo", DPZT);
                startActivityForResult(intent, 6);
                break;
            case R.id.tv_store_carousel://店铺轮播图
                intent = new Intent(mContext, ViewPictureActivity.class);
                intent.putExtra("head", Constant.offlineAd);
                intent.putExtra("type", 7);
                // The cast picks putExtra's Serializable overload for the carousel list.
                intent.putExtra("photo", (Serializable) list);
                startActivityForResult(intent, 7);
                break;
            case R.id.tv_shareBottomBusiness_submit://提交
                // Validation and the upload request both run inside the location callback, so
                // nothing is sent until a position arrives.
                getLocation();
                break;
        }
    }
    /**
     * TakePhoto sees every result first, so its capture and crop results are handled. The cases
     * then switch on resultCode, not requestCode, so a picture result is recognised only when
     * ViewPictureActivity answers with the same number as its "type" extra (4–7).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        getTakePhoto().onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is treated as the payment-notice answer; every other code goes through the
        // picture cases.
        if (resultCode != 0) {
            switch (resultCode) {
                case 4://营业执照
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String result = bundle.getString("result");
                        tvBusinessLicense.setText(result);
                        // The label takes the "result" extra for display, while the "data" extra
                        // is what shareOffProvider sends.
                        YYZZ = bundle.getString("data");
                    }
                    break;
                case 5://法人身份证
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String result = bundle.getString("result");
                        tvCorporateIdentityCard.setText(result);
                        FRSFZ = bundle.getString("data");
                    }
                    break;
                case 6://店铺主图
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String result = bundle.getString("result");
                        tvStoreImage.setText(result);
                        DPZT = bundle.getString("data");
                    }
                    break;
                case 7://店铺轮播图
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String result = bundle.getString("result");
                        tvStoreCarousel.setText(result);
                        LBT = bundle.getString("data");
                        // The returned list replaces the old one, so the next carousel click shows
                        // the latest entries; the loop below only logs them.
                        list = (List<String>) bundle.getSerializable("lbt");
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                Log.e("传递回来的数据", list.get(i) + "");
                            }
                        }
                    }
                    break;
            }
        } else {
            // The label switches to "filled in" only when the extra is present. An answer without
            // it still clears Notes to null, which blocks submission again.
            if (data != null) {
                Bundle bundle = data.getExtras();
                Notes = bundle.getString("payNotice");
                if (Notes != null) {
                    tvPayNotice.setText("已填写");
                }
            }

        }
    }

    /**
     * A new bottom dialog is built on each click, with this activity as the listener for selection
     * and close.
     */
    private void showCityDialog() {
        dialog = new com.smarttop.library.widget.BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.setDialogDismisListener(this);
        // Its close button only dismisses the dialog; previous selections stay untouched.
        rl_addressClose = (RelativeLayout) dialog.findViewById(R.id.rl_close);
        rl_addressClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Missing levels become empty strings. For example, a province "P" and city "C" with no county
     * or street give the label "PC", districtName "" and streetName "". The dialog is then closed.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        String text = (province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name) + (street == null ? "" : street.name);
        provinceName = province == null ? "" : (province.name);
        cityName = city == null ? "" : (city.name);
        districtName = county == null ? "" : (county.name);
        streetName = street == null ? "" : (street.name);
        tvAddress.setText(text);
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void dialogClose() {

    }

    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public void setNoNet() {

    }

    @Override
    public void setNodata() {

    }

    @Override
    public void setDataerror() {

    }

    //发送验证码
    private void sendMsg() {
        showLoading();
        // The value is trimmed here, while the 11-character check in onClick counts the untrimmed
        // text.
        RequestAPI.sendMsg(this, edBusinessRegisterPhone.getText().toString().trim(), 4
                , new NetCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ToastUtil.showToast(ShareBottomBusinessActivity.this, "发送验证码成功！");
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        // The server's state message is shown as-is before the base handling runs.
                        ToastUtil.showToast(mContext, response.getStateMsg());
                        super.onFailed(response);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoading();
                    }
                });
    }

    //商圈列表
    private void getBusinessLicenseList(String provinceName, String cityName, String districtName) {
        showLoading();
        RequestAPI.getBusinessLicenseList(mContext, provinceName, cityName, districtName,
                new NetCallback<List<BusinessLicense>>() {
                    @Override
                    public void onSuccess(Response<List<BusinessLicense>> response) {
                        if (response.getData() != null) {
                            showDialog(response.getData());
                        } else {
                            // Only a null data field gives this toast; an empty list opens an
                            // empty dialog.
                            ToastUtil.showToast(mContext, "当前城市并无商圈");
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

    /**
     * Shows the areas in a centred custom dialog. A tap stores the entity, its name in the label
     * and its id for submission. Cancel just closes the dialog, keeping any earlier pick.
     */
    private void showDialog(List<BusinessLicense> result) {
        ViewGroup v = (ViewGroup) View.inflate(mContext, R.layout.choice_address_dialog, null);
        Dialog dialog = StyledDialog.buildCustom(v, Gravity.CENTER).show();
        ListView listView = (ListView) v.findViewById(R.id.lv_choice);
        shareBottomAdapter = new ShareBottomAdapter(mContext, result);
        listView.setAdapter(shareBottomAdapter);
        TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is read by position, so the item is the one the list displayed at
                // the tapped row.
                item = (BusinessLicense) shareBottomAdapter.getItem(position);
                tvTradingArea.setText("" + item.getName());
                BusinessLicenseId = item.getId();
                dialog.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    //分类
    private void showDialog() {
        Selector selector = new Selector(this, 2);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentLevel, int parentId, DataReceiver dataReceiver) {
                switch (currentLevel) {
                    case 0://一级分类
                        // The null check covers the case where testData stored a null response
                        // body.
                        if (rootList != null) {
                            dataReceiver.send(rootList);
                        }
                        break;
                    case 1://二级分类
                        for (Root root : rootList) {
                            if (parentId == root.getCId()) {
                                if (root.getSubList().size() > 0)
                                    dataReceiver.send(root.getSubList());
                                // Stops at the first matching root; later roots with the same CId
                                // are never looked at.
                                break;
                            }
                        }
                        break;
                }
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<Root> selectedItemArray) {
                // Index 0 is the root and index 1 the sub-category; the label shows "root-sub",
                // and only the sub-category id is kept as categoryId.
                tvClassify.setText(selectedItemArray.get(0).getCName() + "-" + selectedItemArray.get(1).getCName());
                categoryId = selectedItemArray.get(1).getCId();
                classDialog.dismiss();
            }
        });

        // The listener above refers to classDialog, which is assigned here; that works because the
        // listener runs only after the user picks, by which time the dialog exists.
        classDialog = new CLassDialog(this);
        classDialog.init(this, selector);
        rl_close = (RelativeLayout) classDialog.findViewById(R.id.rl_close);
        tv_title = (TextView) classDialog.findViewById(R.id.tv_title);
        tv_title.setText("选择分类");
        classDialog.show();
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classDialog.dismiss();
            }
        });
    }

    /**
     * Loads root and sub categories once per activity instance. Only success is handled, so on
     * failure rootList keeps its empty initial list and the selector shows nothing.
     */
    private void testData() {
        RequestAPI.offGetRootAndSubCategoryList(mContext, new NetCallback<List<Root>>() {
            @Override
            public void onSuccess(Response<List<Root>> response) {
                rootList = response.getData();
            }
        });
    }

    /**
     * Builds the discount picker. The left column holds whole digits 1–9 and the right holds
     * tenths 0–9, except that choosing 9 limits tenths to "0", so the highest value is 9.0.
     * Confirm stores the value and cancel restores the placeholder; both reset the picker state to
     * "5"/"5" for the next opening.
     */
    private void showDiscountDialog() {
        ViewGroup v = (ViewGroup) View.inflate(mContext, R.layout.choice_discount_dialog, null);
        Dialog materialDialog = StyledDialog.buildCustom(v, Gravity.CENTER).show();
        TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        List<String> scount = new ArrayList<>();
        // A new list is built for the whole digits each time, while the tenths reuse the shared
        // scount2.
        setDiscount(scount);
        final PickerView cv_countries = (PickerView) v.findViewById(R.id.picker_1);
        final PickerView cv_provinces = (PickerView) v.findViewById(R.id.picker_2);
        cv_countries.setData(scount);
        setDiscount2(scount2);
        cv_provinces.setData(scount2);
        cv_countries.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                discountIntPart = text;
                // Picking 9 forces the tenths to "0". If the user then picks another whole digit
                // without touching the tenths, discountFracPart stays "0", so for example 7
                // confirms as "7.0".
                if (discountIntPart.equals("9")) {
                    List<String> scount = new ArrayList<>();
                    scount.add("0");
                    discountFracPart = "0";
                    cv_provinces.setData(scount);
                } else
                    cv_provinces.setData(scount2);
            }
        });
        cv_provinces.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                discountFracPart = text;
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDiscount.setText(discountIntPart + "." + discountFracPart);
                // Both parts are always single digits from the picker lists. For example, "8" and
                // "5" give 8*10+5 = 85 and the label "8.5".
                int one = Integer.valueOf(discountIntPart);
                int two = Integer.valueOf(discountFracPart);
                discount = one * 10 + two;
                discountIntPart = "5";
                discountFracPart = "5";
                materialDialog.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restoring the placeholder and 0 makes getLocation reject the form until a
                // discount is confirmed again.
                tvDiscount.setText("请选择");
                discountIntPart = "5";
                discountFracPart = "5";
                discount =0;
                materialDialog.dismiss();
            }
        });

    }

    //折数1-9
    private void setDiscount(List<String> msg) {
        msg.clear();
        msg.add("1");
        msg.add("2");
        msg.add("3");
        msg.add("4");
        msg.add("5");
        msg.add("6");
        msg.add("7");
        msg.add("8");
        msg.add("9");
    }

    //折数0-9
    private void setDiscount2(List<String> msg) {
        msg.clear();
        msg.add("0");
        msg.add("1");
        msg.add("2");
        msg.add("3");
        msg.add("4");
        msg.add("5");
        msg.add("6");
        msg.add("7");
        msg.add("8");
        msg.add("9");
    }

    //添加线下商家
    private void shareOffProvider(String headName, String phone, String fdxyCode, String idCard, String Pname, String Cname, String Dname, String address, double Lo, double La,
                                  String license, int Discount, int cId, int BusinessLicenseId, String Service, String Notes, String FRSFZ, String DPZT, String LBT, String servicePhone) {
        showLoading();
        RequestAPI.shareOffProvider(mContext, headName, phone, fdxyCode, idCard, Pname, Cname, Dname, address, Lo, La,
                license, Discount, cId, BusinessLicenseId, Service, Notes, FRSFZ, DPZT, LBT, servicePhone, new NetCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ToastUtil.showToast(mContext, "" + response.getStateMsg());
                        ShareSuccessActivity.launch(mContext);
                        finish();
                    }

                    @Override
                    public void onFailed(Response<String> response) {
                        super.onFailed(response);
                        ToastUtil.showToast(mContext, "" + response.getStateMsg());

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoading();
                    }
                });
    }


    /**
     * Uploads the compressed path, not the original, so the 50 KB and 300-pixel limits from
     * configCompress apply.
     */
    @Override
    public void takeSuccess(TResult result) {//获得图片地址并上传
        String img = result.getImage().getCompressPath();
        UpImage(img);
    }


    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Prepares a bottom sheet for camera or gallery. Both choices crop into the same file under
     * /temp/ on external storage, named by the current time in milliseconds. The parent folder is
     * created if needed, and compression and options are set before the sheet opens.
     */
    private void showPhotoDialog(){
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        ViewGroup v = (ViewGroup) View.inflate(mContext, R.layout.uc_pop_photo_select, null);
        Dialog materialDialog = StyledDialog.buildCustomBottomSheet(v).show();
        RelativeLayout btn_cancel = (RelativeLayout) materialDialog.findViewById(R.id.uc_btn_cancel);
        RelativeLayout btn_photo = (RelativeLayout) materialDialog.findViewById(R.id.uc_btn_photo);
        RelativeLayout btn_gallery = (RelativeLayout) materialDialog.findViewById(R.id.uc_btn_gallery);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();

            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                // The sheet is dismissed first, then the crop-after-capture flow starts with the
                // shared square crop options.
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            }
        });
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });
    }

    /**
     * Lazily builds the helper through TakePhotoInvocationHandler with this activity as
     * InvokeListener, so its calls pass through invoke below for permission checks. Later calls
     * return the same instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Uses TakePhoto's own gallery and turns on image correction for every later pick.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 50 * 1024 gives a 51,200-byte size limit, and the pixel limit is 300, matching the 300×300
     * crop. enableReserveRaw keeps the uncompressed file as well.
     */
    private void configCompress(TakePhoto takePhoto) {
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(300)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * Crops to 300×300 with TakePhoto's own cropper; UpImage sends the same 300, 300 to the
     * server.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(300).setOutputY(300);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * TakePhoto writes its state into the bundle before the base class saves, so onCreate can hand
     * it back on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Turns the system's grant result into a TakePhoto permission type and resumes the stored
     * invokeParam with it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, //从头像选择面板跳转到相机或者相册
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理动态权限
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(ShareBottomBusinessActivity.this, type, invokeParam, this);
    }

    /**
     * Every proxied TakePhoto call is checked here first. Only a WAIT result stores the call,
     * because only then will onRequestPermissionsResult need to resume it.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {//从头像选择面板跳转到相机或者相册
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Picks the upload folder from PhotoType, and for types 1–3 marks the matching label as
     * uploaded before the request completes. It then uploads the image with size 300×300 to that
     * folder. Type 4 sets only the folder.
     */
    private void UpImage(String img) {
        if (PhotoType == 1) {
            ImgHead = Constant.offlineBus;
            tvBusinessLicense.setText("已上传");
        } else if (PhotoType == 2) {
            ImgHead = Constant.offlineCard;
            tvCorporateIdentityCard.setText("已上传");
        } else if (PhotoType == 3) {
            ImgHead = Constant.offline;
            tvStoreImage.setText("已上传");
        } else if (PhotoType == 4) {
            ImgHead = Constant.offlineAd;
        }
        RequestAPI.UploadImg(mContext, img, 300, 300, ImgHead, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String photo = response.getData();
            }
        });
    }

    /**
     * Starts a location request and attaches a completion listener. On completion it stores the
     * position and rebuilds Service. It then runs the checks in order and shows the first
     * failure's toast; when every check passes it submits through shareOffProvider.
     */
    private void getLocation() {
        LocationManage locationManage = new LocationManage(mContext);
        locationManage.getLocation();
        locationManage.setCompleteListener(new LocationManage.LocationComplete() {
            @Override
            public void onFinish(double v, double v1, String s, int i) {
                // The first value goes to La and the second to Lo; shareOffProvider takes Lo
                // before La, and the call below keeps that order.
                La = v;
                Lo = v1;
                // For example, WIFI and parking checked with delivery unchecked give "A,B,", with
                // a trailing comma; nothing checked gives "".
                Service = "";
                if (ckFreeWIFI.isChecked())
                    Service += "A,";
                if (ckFreeParking.isChecked())
                    Service += "B,";
                if (ekProvideHomeDeliveryService.isChecked())
                    Service += "C,";
                // Several checks compare a label with its placeholder, so a picker counts as done
                // once its label text has changed. The phone checks only reject fewer than 11
                // characters, and the ID check rejects fewer than 15.
                if (tvClassify.getText().toString().equals("请选择"))
                    ToastUtil.showToast(mContext, "请选择分类");
                else if (edHeadName.getText().toString().isEmpty())
                    ToastUtil.showToast(mContext, "商家名称不能为空");
                else if (edHeadName.getText().toString().length() < 2)
                    ToastUtil.showToast(mContext, "商家名称最少为2个字");
                else if (edBusinessRegisterPhone.getText().toString().isEmpty())
                    ToastUtil.showToast(mContext, "商家注册手机号不能为空");
                else if (edBusinessRegisterPhone.getText().toString().length() < 11)
                    ToastUtil.showToast(mContext, "商家注册手机号应是11位数字");
                else if (edBusinessVerificationCode.getText().toString().isEmpty())
                    ToastUtil.showToast(mContext, "短信验证码不能为空");
                else if (edBusinessIdCard.getText().toString().isEmpty())
                    ToastUtil.showToast(mContext, "身份证号不能为空");
                else if (edBusinessIdCard.getText().toString().length() < 15)
                    ToastUtil.showToast(mContext, "身份证号不能低于15位数字");
                else if (tvDiscount.getText().toString().equals("请选择"))
                    ToastUtil.showToast(mContext, "未选择折扣");
                else if (edBusinessServicePhone.getText().toString().isEmpty())
                    ToastUtil.showToast(mContext, "服务电话不能为空");
                else if (edBusinessServicePhone.getText().toString().length() < 11)
                    ToastUtil.showToast(mContext, "服务电话应是11位数字");
                else if (edBusinessAddress.getText().toString().isEmpty())
                    ToastUtil.showToast(mContext, "详细地址不能为空");
                else if (tvAddress.getText().toString().equals("请选择"))
                    ToastUtil.showToast(mContext, "省市区不能为空");
                else if (tvTradingArea.getText().toString().equals("请选择"))
                    ToastUtil.showToast(mContext, "商圈不能为空");
                else if (Notes == null)
                    ToastUtil.showToast(mContext, "购买需知不能为空");
                else if (tvBusinessLicense.getText().toString().equals("请上传"))
                    ToastUtil.showToast(mContext, "营业执照未上传");
                else if (tvCorporateIdentityCard.getText().toString().equals("请上传"))
                    ToastUtil.showToast(mContext, "法人身份证未上传");
                else if (tvStoreImage.getText().toString().equals("请上传"))
                    ToastUtil.showToast(mContext, "店铺主图未上传");
                else if (tvStoreCarousel.getText().toString().equals("请上传"))
                    ToastUtil.showToast(mContext, "店铺轮播图未上传");
                else {
                    // The address sent is streetName joined directly to the typed detail; with no
                    // street chosen it is just the typed text.
                    shareOffProvider(edHeadName.getText().toString(), edBusinessRegisterPhone.getText().toString(),
                            edBusinessVerificationCode.getText().toString(), edBusinessIdCard.getText().toString(),
                            provinceName, cityName, districtName, streetName + edBusinessAddress.getText().toString(),
                            Lo, La, YYZZ, discount, categoryId, BusinessLicenseId, Service,
                            Notes, FRSFZ, DPZT, LBT, edBusinessServicePhone.getText().toString());
                }
            }
        });

    }
}
