/*
 * Holds the form for adding a shipping address or editing an existing one. The mode comes from the
 * MessageType extra: Constant.Add means add, and any other value means edit. In edit mode the
 * passed ShippingAddressJson fills in the fields. Tapping a row focuses its field and opens the
 * keyboard. The region row opens an AreaDialog, whose choice fills the six province, city and
 * street fields. The next button passes those fields, together with the text inputs and the
 * default checkbox, to the presenter's addAddress or modifyAddress.
 */
package com.calridex.haoka.view.shippingaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.presenter.shippingaddress.AddressDetailPresenter;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.widget.AreaDialog;

/**
 * 地址详情
 */
public class AddressDetailActivity extends BasePresenterActivity<AddressDetailPresenter> implements AddressDetailView {

    @BindView(R.id.tv_link_man)
    TextView tvLinkMan;
    @BindView(R.id.edit_link_man)
    EditText editLinkMan;
    @BindView(R.id.view_link_man)
    RelativeLayout viewLinkMan;

    @BindView(R.id.tv_link_phone)
    TextView tvLinkPhone;
    @BindView(R.id.edit_link_phone)
    EditText editLinkPhone;
    @BindView(R.id.view_link_phone)
    RelativeLayout viewLinkPhone;

    @BindView(R.id.tv_pcd)
    TextView tvPcd;
    @BindView(R.id.edit_pcd)
    TextView editPcd;
    @BindView(R.id.view_pcd)
    RelativeLayout viewPcd;

    @BindView(R.id.tv_addressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.edit_addressDetail)
    EditText editAddressDetail;
    @BindView(R.id.view_addressDetail)
    RelativeLayout viewAddressDetail;

    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.determine_chekbox)
    CheckBox determineCheckbox;
    @BindView(R.id.view_default)
    RelativeLayout viewDefault;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindString(R.string.addAddress)
    String addAddress;
    @BindString(R.string.editAddress)
    String editAddress;


    private int type;

    /**
     * Codes and names of the chosen region. They are set from the edited address or from the
     * AreaDialog callback, and stay null in add mode until a region is picked.
     */
    private String provinceCode,provinceName,cityCode,cityName,streetCode,streetName;
    /**
     * The address being edited, used to prefill the form and to supply the id for modifyAddress.
     * It stays null in add mode.
     */
    private ShippingAddressJson shippingJson;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, AddressDetailActivity.class);
        intent.putExtra(Constant.MessageType, type);
        context.startActivity(intent);
    }

    /**
     * Use this for edit mode, with a type other than Constant.Add, so that initView reads the
     * PASS_OBJECT address.
     */
    public static void launchEdit(Context context, int type,ShippingAddressJson shippingJson) {
        Intent intent = new Intent(context, AddressDetailActivity.class);
        intent.putExtra(Constant.MessageType, type);
        intent.putExtra(Constant.PASS_OBJECT, shippingJson);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type must be set before initView, because initView chooses the title and the prefill
        // based on it. A missing extra gives 0.
        type = getIntent().getIntExtra(Constant.MessageType, 0);
        initView();
    }

    @Override
    protected void initData(int page) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_addressdetail);

        if(type==Constant.Add) {
            setToolbarTitle(addAddress);
        }else {
            setToolbarTitle(editAddress);
            // The address is read back as a Parcelable under the same PASS_OBJECT key that
            // launchEdit writes.
            shippingJson= getIntent().getParcelableExtra(Constant.PASS_OBJECT);
            // When no address was passed, edit mode shows an empty form with only the edit title.
            if(shippingJson!=null) {
                editLinkMan.setText(shippingJson.getLinkMan());
                editLinkPhone.setText(shippingJson.getLinkPhone());
                // The three names are joined with no separator, which matches how onAddressSelect
                // shows a new choice.
                editPcd.setText(shippingJson.getProvinceName()+shippingJson.getCityName()+ shippingJson.getStreetName());
                provinceName=shippingJson.getProvinceName();
                provinceCode=shippingJson.getProvinceCode();
                cityName=shippingJson.getCityName();
                cityCode=shippingJson.getCityCode();
                streetName=shippingJson.getStreetName();
                // The codes are copied along with the names so that saving unchanged sends the
                // original region back.
                streetCode=shippingJson.getStreetCode();
                editAddressDetail.setText(shippingJson.getDetailAddress());
                // Only the value 1 checks the box. Any other value leaves the checkbox in its
                // layout state.
                if(shippingJson.getIsDefault()==1){
                    determineCheckbox.setChecked(true);
                }
            }
        }
    }

    @Override
    public AddressDetailPresenter initPresenter() {
        return new AddressDetailPresenter(this);
    }

    @Override
    protected void bindEvent() {

    }

    @OnClick({R.id.view_link_man, R.id.view_link_phone, R.id.view_pcd, R.id.view_addressDetail, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_link_man:
                // The fields are made focusable at the moment of the tap, so a tap anywhere on the
                // row moves input to its field before the keyboard opens.
                editLinkMan.setFocusable(true);
                editLinkMan.setFocusableInTouchMode(true);
                editLinkMan.requestFocus();
                openKeyboard();
                break;
            case R.id.view_link_phone:
                editLinkPhone.setFocusable(true);
                editLinkPhone.setFocusableInTouchMode(true);
                editLinkPhone.requestFocus();
                openKeyboard();
                break;
            case R.id.view_pcd:
                showCityDialog();
                break;
            case R.id.view_addressDetail:
                editAddressDetail.setFocusable(true);
                editAddressDetail.setFocusableInTouchMode(true);
                editAddressDetail.requestFocus();
                openKeyboard();
                break;
            case R.id.btn_next:
                // The mode is checked again here, so the same button creates an address in add
                // mode and updates shippingJson's address in edit mode. The text is read at click
                // time.
                if(type==Constant.Add) {
                    presenter.addAddress(provinceCode, provinceName, cityCode, cityName, streetCode, streetName, editAddressDetail.getText().toString(),
                            determineCheckbox.isChecked(), editLinkMan.getText().toString(), editLinkPhone.getText().toString());
                }else {
                    presenter.modifyAddress(shippingJson.getAddressId(),provinceCode, provinceName, cityCode, cityName, streetCode, streetName, editAddressDetail.getText().toString(),
                            determineCheckbox.isChecked(), editLinkMan.getText().toString(), editLinkPhone.getText().toString());
                }
                break;
        }
    }

    private void showCityDialog() {
        AreaDialog dialog = new AreaDialog(mContext, new AreaDialog.DialogCallback() {
            @Override
            public void onFinishClick(String provinceId, String provinceName, String cityId,
                                      String cityName, String areaId, String areaName) {
                // The dialog's area level is stored in the street fields.
                onAddressSelect(provinceId, provinceName, cityId, cityName, areaId, areaName);
            }
        });
        // Window settings are applied after show. The dialog sits at the bottom, spans the full
        // display width, dims the screen behind it to 0.8 and has no window background.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setDimAmount(0.8f);
        window.setBackgroundDrawable(null);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth();
        window.setAttributes(lp);
    }

    private void onAddressSelect(String provinceId, String provinceName, String cityId, String cityName, String areaId, String areaName) {
        this.provinceCode = provinceId;
        this.provinceName = provinceName;
        this.cityCode = cityId;
        this.cityName = cityName;
        this.streetCode=areaId;
        this.streetName=areaName;
        // The label is rebuilt from the new names. For example, "A", "B" and "C" show as "ABC".
        editPcd.setText(provinceName+ cityName + areaName);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
