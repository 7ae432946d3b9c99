/*
 * Collects a complaint about one order. The order code and id arrive as intent extras, the user
 * picks a complaint type from a popup menu, types a description and attaches up to three photos. A
 * photo comes from the camera or gallery through the TakePhoto helper, which crops and compresses
 * it. takeSuccess uploads the compressed file, and the server path that comes back is appended to
 * imageList, the same list the grid adapter draws. Submit joins the paths with "$" and posts them
 * with the order id, text and type. Lifecycle, activity-result and permission callbacks are
 * forwarded to the TakePhoto instance so it can finish a pick started earlier.
 */
package com.calridex.haoka.view.goto_compaint;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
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
import com.calridex.haoka.widget.NoContainEmojiEditText;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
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

/**
 * 客户-投诉
 */

public class GoToCompaintActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_goto_orderCode)
    TextView tvGotoOrderCode;
    @BindView(R.id.tv_goto_program)
    TextView tvGotoProgram;
    @BindView(R.id.rl_goto_program)
    RelativeLayout rlGotoProgram;
    @BindView(R.id.edit_advice)
    NoContainEmojiEditText editAdvice;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.iv_number)
    TextView ivNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.gridView)
    GridView gridView;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    ImageListAdapter imageAdapter;
    /**
     * 0 means no type has been chosen yet, and submit is refused while it stays 0; showProgram
     * sets 1, 2 or 3 from the popup menu.
     */
    int CompaintType = 0;//投诉类型
    String OrderId, OrderCode;
    PopupMenu popup;
    GoToCompaintAdapter adapter;

    /**
     * Created lazily by getTakePhoto. showPhotoDialog uses this field directly, so it relies on
     * onCreate having already called getTakePhoto.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when invoke gets WAIT from the permission check, then handed back in
     * onRequestPermissionsResult so the held operation can go on.
     */
    private InvokeParam invokeParam;
    /**
     * Server paths of uploaded images. The adapter holds this same list object, so every change
     * here must be followed by notifyDataSetChanged to redraw the grid. The three-image cap is
     * checked both in takeSuccess and again when an upload returns.
     */
    List<String> imageList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The helper is created and given the saved bundle before the rest of setup, so a pick in
        // progress can resume after the activity is recreated.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.go_to_compaint_activity);
        ButterKnife.bind(this);
        toolbarTitle.setText("我要投诉");
        // The empty-string concatenation turns a missing extra into the text "null" instead of
        // failing.
        tvGotoOrderCode.setText("" + getIntent().getStringExtra("OrderCode"));
        OrderId = getIntent().getStringExtra("OrderId");
        adapter = new GoToCompaintAdapter(mContext, imageList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tap leaves delete mode, whatever cell was hit.
                isDel = false;
                adapter.setIsDel(isDel);
                // The grid has size + 1 cells and the last one is the add cell. With 2 images,
                // positions 0 and 1 are photos and position 2 opens the picker. With 3 images,
                // size < 3 fails and nothing opens.
                if (imageList.size() < 3 && position == imageList.size()) {
                    showPhotoDialog();
                }

            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press toggles delete mode and pushes the new state to the adapter, which
                // shows or hides the delete badges.
                if (isDel) {
                    isDel = false;
                    adapter.setIsDel(isDel);
                } else {
                    isDel = true;
                    adapter.setIsDel(isDel);
                    // Entering delete mode replaces the tap listener for the rest of the
                    // activity's life. Outside delete mode this listener acts as the one set in
                    // onCreate: only the add cell opens the picker.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // In delete mode, tapping a photo removes it and updates the count
                            // badge, and delete mode ends after that one removal. position < size
                            // keeps the add cell from being removed.
                            if (isDel && position < imageList.size() && imageList.size()>0) {
                                imageList.remove(position);
                                adapter.notifyDataSetChanged();
                                ivNumber.setText(imageList.size() + "");
                                isDel = false;
                                adapter.setIsDel(isDel);
                            } else {
                                isDel = false;
                                adapter.setIsDel(isDel);
                                if (imageList.size() < 3 && position == imageList.size()) {
                                    showPhotoDialog();
                                }
                            }
                        }
                    });

                }
                // Returning true consumes the long press, so the grid does not also deliver a tap
                // for it.
                return true;
            }
        });
        editAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The toast fires only when the length is exactly 256 after a change.
                if (s.toString().length() == 256) {
                    ToastUtil.showToast(mContext, "最大输入字数为256");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initData(int code) {

    }

    /**
     * Uploads one local image to the server, passing 300 by 300 as in the crop settings and the
     * complaint category constant. The loading indicator stays up until onAfter.
     */
    private void UpImage(String imagePath) {
        showLoading();
        RequestAPI.UploadImg(mContext, imagePath, 300, 300, Constant.complain, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> result) {
                final String path = result.getData();
                // The size is checked again on return because the list may have reached three
                // while this request was running.
                if (imageList.size() < 3) {
                    imageList.add(path);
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
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs for both success and failure, so the loading indicator is always
                // cleared.
                hideLoading();
            }


        });

    }

    @Override
    public void takeSuccess(TResult result) {
        if (imageList.size() < 3) {
            // The compressed copy is uploaded, not the raw capture. Failures and cancellations
            // below add nothing to the list.
            UpImage(result.getImage().getCompressPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }


    /**
     * Builds a new target file under external storage /temp, named by the current milliseconds, so
     * each pick writes to a fresh file. It creates the folder if needed, applies compression and
     * pick options, then shows a bottom sheet offering camera, gallery or cancel.
     */
    private void showPhotoDialog() {
        // 获取Uri
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis()
                + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // This file URI is the crop output for both the camera and gallery paths.
        final Uri imageUri = Uri.fromFile(file);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        final Dialog dialog1 = StyledDialog.buildCustomBottomSheet((ViewGroup) View.inflate(mContext, R.layout.uc_pop_photo_select, null)).show();
        RelativeLayout uc_btn_cancel = (RelativeLayout) dialog1
                .findViewById(R.id.uc_btn_cancel);
        RelativeLayout rl_uc_btn_photo = (RelativeLayout) dialog1
                .findViewById(R.id.uc_btn_photo);
        RelativeLayout uc_btn_gallery = (RelativeLayout) dialog1
                .findViewById(R.id.uc_btn_gallery);
        //取消
        uc_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        //拍照
        rl_uc_btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the pick starts, so it is not left open when the
                // result comes back.
                dialog1.dismiss();
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            }
        });
        //相册
        uc_btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });
    }

    /**
     * Uses the library's own gallery picker and turns on its image-correction option.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // Compresses to at most 50 * 1024 = 51200 bytes and 300 pixels, and keeps the raw file.
        CompressConfig builder = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(300).enableReserveRaw(true).create();
        takePhoto.onEnableCompress(builder, true);//是否显示压缩的进度
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // The crop output is 300 by 300, the same size passed to UploadImg.
        builder.setOutputX(300).setOutputY(300);
        builder.setWithOwnCrop(true);
        CropOptions cropOptions = builder.create();
        return cropOptions;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {

    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhotoImpl is wrapped by the invocation handler with this activity as
            // listener, so calls to the helper go through invoke for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the helper save its state, so a capture or crop still pending can finish after
        // recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results reach the helper only through this forwarding, and only
        // then can takeSuccess be called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type, and lets the manager resume or drop the
        // operation stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions the proxied method needs. On WAIT, the call is stored until the
        // user answers the permission request.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Delete-mode flag shared by both grid tap listeners and the long-press listener, and copied
     * to the adapter through setIsDel.
     */
    boolean isDel = false;

    @OnClick({R.id.toolbar_title, R.id.iv_search, R.id.iv_collect, R.id.image3, R.id.rl_goto_program, R.id.tv_submit})
    public void onClick(View view) {
        // Toolbar title, search and collect are also bound here, but only image3, submit and the
        // type row have cases; the others fall to default.
        switch (view.getId()) {
            case R.id.image3:
                showPhotoDialog();
                break;
            case R.id.tv_submit:
                if (CompaintType != 0) {
                    if (imageList.size() > 0) {
                        String image = "";
                        // Each path is followed by "$", then the last "$" is cut off. For example
                        // ["a","b"] gives "a$b$", which is sent as "a$b". With no images an empty
                        // string is sent.
                        for (int i = 0; i < imageList.size(); i++) {
                            image = image + imageList.get(i) + "$";
                        }

                        compplain(OrderId, editAdvice.getText().toString().trim(), "" + CompaintType, image.substring(0, image.length() - 1));
                    } else {
                        compplain(OrderId, editAdvice.getText().toString().trim(), "" + CompaintType, "");
                    }
                } else {
                    ToastUtil.showToast(mContext, "未选择问题类型");
                }


                break;
            case R.id.rl_goto_program:
                showProgram(tvGotoProgram);

                break;
            default:
                break;
        }

    }

    /**
     * A new popup anchored to the given view is built on each call. Choosing an item sets the
     * label and CompaintType: 1 for goods, 2 for service, 3 for logistics.
     */
    private void showProgram(TextView tvWuliu) {
        popup = new PopupMenu(this, tvWuliu);
        getMenuInflater().inflate(R.menu.goto_compaint, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.sp:
                        tvGotoProgram.setText("商品问题");
                        CompaintType = 1;
                        popup.dismiss();
                        break;
                    case R.id.fw:
                        tvGotoProgram.setText("服务问题");
                        CompaintType = 2;
                        popup.dismiss();
                        break;
                    case R.id.wl:
                        tvGotoProgram.setText("物流问题");
                        CompaintType = 3;
                        popup.dismiss();
                        break;
                }

                return false;
            }
        });
        popup.show();

    }

    /**
     * 我要投诉
     *
     * @param OrderId
     * @param Content
     * @param Type
     * @param images
     */
    private void compplain(String OrderId, String Content, String Type, String images) {
        // Posts the complaint. On success it shows the server message and closes the screen. On
        // failure it shows the message and stays open, so the user can submit again. onAfter
        // clears the loading indicator in both cases.
        showLoading();
        RequestAPI.add(mContext, OrderId, Content, Type, images, new NetCallback<String>() {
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
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }
}
