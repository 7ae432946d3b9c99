/*
 * Lets the user rate an ordered product, write a note and attach up to three photos, then submits
 * the review. The order id and the product arrive in the launching intent, and the single star
 * rating is kept in count. Photos come from the TakePhoto library through a bottom-sheet dialog:
 * each capture or gallery pick is cropped, compressed and uploaded at once, and the string the
 * server returns is appended to imageList, which backs the grid adapter. A long press puts the
 * grid into delete mode, where tapping a photo removes it. On submit the stored strings are joined
 * with '$' and sent along with the rating and the text.
 */
package com.calridex.haoka.view.shareorder;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.ProductItem;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.shareorder.EvaShareOrderPresenter;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BasePresenterActivity;
import com.calridex.haoka.view.goto_compaint.GoToCompaintAdapter;
import com.calridex.haoka.widget.NoContainEmojiEditText;
import com.hedgehog.ratingbar.RatingBar;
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

public class EvaShareOrderActivity extends BasePresenterActivity<EvaShareOrderPresenter> implements IEvaShareOrder, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.iv_number)
    TextView ivNumber;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rb_store)
    RatingBar rbStore;
    @BindView(R.id.edit_advice)
    NoContainEmojiEditText editAdvice;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_textNum)
    TextView tvTextNum;
    @BindView(R.id.rela_eva)
    RelativeLayout relaEva;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Server-returned strings for the uploaded photos, shared with the grid adapter; the upload
     * callback adds only while there are fewer than three.
     */
    List<String> imageList = new ArrayList<>();
    int pendingCount = 0;
    GoToCompaintAdapter adapter;
    String OrderId;
    ProductItem item;
    /**
     * Star rating rounded to an int; stays 0 if the user never touches the rating bar.
     */
    int count;
    String ProductId;
    FunctionConfig functionConfig;
    /**
     * Created lazily by getTakePhoto; onCreate calls that first, so the field is set by the time
     * initView configures it directly.
     */
    private TakePhoto takePhoto;
    /**
     * Held while a permission request is pending so onRequestPermissionsResult can resume the
     * interrupted call.
     */
    private InvokeParam invokeParam;

    /**
     * True while the grid is in delete mode, where tapping a photo removes it instead of adding
     * one.
     */
    boolean isDel = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Creates takePhoto and hands it any saved state; initView later uses the field directly,
        // so this must come before it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        OrderId = getIntent().getStringExtra("OrderId");
        item = (ProductItem) getIntent().getSerializableExtra("ProductItem");
        // Runs after the intent extras are read, because initView shows the product's name and
        // picture.
        initView();
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData(int type) {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_eva_shareorder);
        toolbarTitle.setText("评价晒单");
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        // The product header is filled only when the ProductItem extra was present.
        if (item != null) {
            tvName.setText(item.getProductName() + "");
            ImageLoader.loadImage(mContext, item.getPicUrl(), ivIcon, null);
        }
        rbStore.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Half stars are rounded, e.g. 3.5 becomes 4 and 2.4 becomes 2.
                count = Math.round(RatingCount);
            }
        });
        adapter = new GoToCompaintAdapter(mContext, imageList);
        gridView.setAdapter(adapter);
        // Initial tap handler: only the cell at position imageList.size() opens the photo dialog,
        // and only while fewer than three photos exist; e.g. with two photos, a tap at position 2
        // opens it.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isDel = false;
                adapter.setIsDel(isDel);
                if (imageList.size() < 3) {
                    if (position == imageList.size()) {
                        showPhotoDialog();
                    }
                }
            }
        });
        // The first long press enters delete mode and replaces the tap handler with one that knows
        // about it; a later long press leaves delete mode but keeps that replacement, which still
        // adds photos outside delete mode.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (isDel == false) {
                    isDel = true;
                    adapter.setIsDel(isDel);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (!isDel) {
                                if (imageList.size() < 3 && position == imageList.size()) {
                                    showPhotoDialog();
                                }
                                return;
                            }
                            // In delete mode, a tap on a photo cell removes that photo and returns
                            // to normal mode; e.g. with three photos, tapping position 1 leaves
                            // two and sets the counter to 2.
                            if (position < imageList.size() && imageList.size() > 0) {
                                imageList.remove(position);
                                adapter.notifyDataSetChanged();
                                ivNumber.setText("" + imageList.size());
                                isDel = false;
                                adapter.setIsDel(isDel);
                            } else {
                                // A tap on any other cell just leaves delete mode and, if there is
                                // room, opens the dialog as a normal tap would.
                                isDel = false;
                                adapter.setIsDel(isDel);
                                if (imageList.size() < 3 && position == imageList.size()) {
                                    showPhotoDialog();
                                }
                            }
                        }
                    });
                } else {
                    isDel = false;
                    adapter.setIsDel(isDel);
                }
                return true;
            }
        });
        editAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against the 256 shown, e.g. '12/256'; no limit is
                // enforced here.
                int content = s.length();
                tvTextNum.setText(content + "/256");
            }
        });
    }

    @Override
    public EvaShareOrderPresenter initPresenter() {
        return new EvaShareOrderPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending capture state along with the activity's state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto can finish the capture, crop and compression and then call
        // takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant result into a permission type and lets the manager resume the stored
        // invokeParam call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps the implementation in a proxy that calls invoke before each TakePhoto method,
            // so permissions are checked before a capture or pick starts.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 上传图片文件
     */
    private void UpImage(String FilePath) {
        // Loading is shown for each upload and hidden in onAfter, which runs after both success
        // and failure.
        showLoading();
        RequestAPI.UploadImg(mContext, FilePath, 300, 300, Constant.onlineEval, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = (String) response.getData();
                // Checked again here because uploads finish asynchronously; a result that arrives
                // once three photos are stored is discarded.
                if (imageList.size() < 3) {
                    imageList.add(result);
                    adapter.notifyDataSetChanged();
                    ivNumber.setText(imageList.size() + "");
                }
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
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
        // Uploads the compressed file, not the raw one; takeFail and takeCancel do nothing, so a
        // failed or cancelled pick leaves the list unchanged.
        UpImage(result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is stored; any other type is returned at once for the proxy to act
        // on.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 裁切尺寸
     */
    private CropOptions getCropOptions() {
        // Crops to 300 by 300 pixels with TakePhoto's own cropper.
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(300).setOutputY(300);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 配置TakePhoto参数
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses TakePhoto's own gallery and asks it to correct the rotation of photos before
        // handing them back.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);//纠正照片的旋转方向
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 配置照片的大小等
     */
    private void configCompress(TakePhoto takePhoto) {

        // Compresses to at most 50 KB (50 * 1024 bytes) and 300 pixels, keeping the raw file; the
        // true flag asks TakePhoto to show its compression dialog.
        CompressConfig.Builder builder = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(300)
                .enableReserveRaw(true);
        takePhoto.onEnableCompress(builder.create(), true);
    }

    /**
     * 提交评价接口
     */
    private void submitComment(String OrderId, String ProductId, int SkuId, int StarRank1,
                               int StarRank2, int StarRank3, String Content, String Image) {
        // On success the server message is shown and the activity closes; on failure it stays open
        // with the inputs intact.
        showLoading();
        RequestAPI.submitComment(mContext, OrderId, ProductId, SkuId, StarRank1, StarRank2, StarRank3,
                Content, Image, new NetCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ToastUtil.showToast(mContext, response.getStateMsg());
                        finish();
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

    @OnClick({R.id.image3, R.id.btn_submit, R.id.rela_eva})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_eva:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.image3:
                showPhotoDialog();
                break;
            case R.id.btn_submit:
                // Joins the photo strings with '$' and drops the trailing separator, e.g. [a, b]
                // becomes 'a$b'; with no photos an empty string is sent.
                if (imageList.size() > 0) {
                    String str = "";
                    for (int i = 0; i < imageList.size(); i++) {
                        str += imageList.get(i) + "$";
                    }
                    // The single rating fills all three star ranks; OrderId + "" turns a missing
                    // extra into the text "null".
                    submitComment(OrderId + "", item.getProductId() + "", item.getProductSkuId(),
                            count, count, count, editAdvice.getText().toString().trim(), str.substring(0, str.length() - 1));
                } else {
                    submitComment(OrderId + "", item.getProductId() + "", item.getProductSkuId(), count, count, count,
                            editAdvice.getText().toString().trim(), "");
                }
                break;
        }
    }

    /**
     * 选择图片的弹窗
     */
    private void showPhotoDialog() {
        // Each dialog gets a new file named by the current time under temp on external storage as
        // its output target; the parent folder is created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        // Compression and options are applied again before every pick.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        ViewGroup inflate = (ViewGroup) View.inflate(mContext, R.layout.uc_pop_photo_select, null);
        // The buttons are looked up on the shown dialog, and each one dismisses it before starting
        // its action.
        Dialog dialog = StyledDialog.buildCustomBottomSheet(inflate).show();
        final Dialog finalDialog = dialog;
        RelativeLayout cancel = (RelativeLayout) finalDialog.findViewById(R.id.uc_btn_cancel);
        RelativeLayout photo = (RelativeLayout) finalDialog.findViewById(R.id.uc_btn_photo);
        RelativeLayout gallery = (RelativeLayout) finalDialog.findViewById(R.id.uc_btn_gallery);
        //取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });
        //拍照
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                // Capture and gallery both crop with getCropOptions and write to imageUri; the
                // result comes back through takeSuccess.
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());

            }
        });
        //从相册中选取
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });
    }

}
