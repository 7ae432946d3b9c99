/*
 * Shows the images passed in by the calling screen in a grid, lets the user add and delete them,
 * and hands the final set back. The intent's type extra picks the mode: 7 takes a list of up to
 * four URLs, and any other value takes a single URL with a cap of one. Tapping the add slot opens
 * a bottom sheet that starts a cropped, compressed camera or gallery pick through TakePhoto.
 * takeSuccess then uploads the compressed file with the head extra and appends the returned URL. A
 * long press toggles delete mode, and the back button returns the list with type as the result
 * code.
 */
package com.calridex.haoka.view.view_picture;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片输
 */
public class ViewPictureActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    EvaluateStoreAdapter1 adapter;
    /**
     * The list is shared with the adapter, so adding or removing here and then calling
     * notifyDataSetChanged updates the grid.
     */
    List<String> list = new ArrayList<>();
    /**
     * The mode comes from the intent and is -1 when absent. It also picks the upload cap and is
     * returned as the result code.
     */
    int type;
    String photo;
    boolean isDel = false;
    /**
     * Passed through to the upload request unchanged.
     */
    String head;

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {

    }

    //检查权限所需
    private TakePhoto takePhoto;
    /**
     * Held only while a permission request is pending, so onRequestPermissionsResult can resume
     * the blocked TakePhoto call.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate so the TakePhoto proxy exists and restores its own saved
        // state. showPhotoDialog later uses the takePhoto field directly and depends on this call
        // having created it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_picture);
        ButterKnife.bind(this);
        toolbarTitle.setText("上传的图片");//设置导航栏标题
        head = getIntent().getStringExtra("head");
        type = getIntent().getIntExtra("type", -1);
        if (type == 7) {
            //评价带过来的图片集合
            if (getIntent().getSerializableExtra("photo") != null) {
                // The extra is cast unchecked to a list of strings.
                list.addAll((List<String>) getIntent().getSerializableExtra("photo"));
            }
            adapter = new EvaluateStoreAdapter1(mContext, list, 1);
        } else {
            //其他地方带过来的一张图片
            if (getIntent().getStringExtra("photo") != null && !getIntent().getStringExtra("photo").isEmpty()) {
                photo = getIntent().getStringExtra("photo");
                list.add(photo);
            }
            adapter = new EvaluateStoreAdapter1(mContext, list, 2);
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picker opens only on the trailing add cell and only below the cap. In type 7
                // with three images, position 3 qualifies because 3 < 4. With four images, the
                // blank fifth cell does nothing.
                if (position == list.size() && list.size() < (type == 7 ? 4 : 1)) {
                    showPhotoDialog();
                }
            }
        });
        //长按删除改tag
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isDel){
                    isDel=false;
                    adapter.setIsDel(isDel);
                }else {
                    isDel=true;
                    adapter.setIsDel(isDel);
                          // Entering delete mode replaces the plain click listener for the rest of
                          // the activity's life. The replacement checks isDel inside, so it
                          // handles both modes.
                          gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                              @Override
                              public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                  //删除对应的图片
                                  if (isDel && i < list.size()) {
                                      // Tapping an image in delete mode removes it and leaves
                                      // delete mode, so each removal needs a fresh long press.
                                      list.remove(i);
                                      adapter.notifyDataSetChanged();
                                      isDel = false;
                                      adapter.setIsDel(isDel);
                                  } else if (i == list.size() && list.size() < (type == 7 ? 4 : 1)) {
                                      // Tapping the add slot cancels delete mode before opening
                                      // the picker.
                                      isDel = false;
                                      adapter.setIsDel(isDel);
                                      showPhotoDialog();
                                  }
                              }
                          });
                }
                return true;
            }
        });
    }

    @Override
    protected void initData(int i) {

    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed copy is uploaded, not the original file.
        UpImage(result.getImage().getCompressPath(), head);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or abandons the call saved by invoke once the user answers the permission
        // prompt.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The invocation-handler proxy calls this before each TakePhoto action. A WAIT result
        // means a prompt is showing, so the parameters are kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Crops to a 300 by 300 output using TakePhoto's own crop screen.
        builder.setOutputX(300).setOutputY(300);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // The compressed image is capped at 100 * 1024 = 102400 bytes. Its longer side is capped
        // at 300 pixels, the larger of width and height, and the raw file is kept.
        int maxSize = 100 * 1024;
        int width = 300;
        int height = 300;
        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config;
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        // Compression is enabled with a progress indicator, and this is reapplied each time the
        // dialog opens.
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The implementation is wrapped in a proxy so each call first goes through invoke for
            // a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void showPhotoDialog() {

        // Each pick targets a new time-stamped file under temp on external storage, and the folder
        // is created if needed.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);

        // Each of the three buttons from the inflated layout dismisses the sheet before acting.
        final Dialog d = StyledDialog.buildCustomBottomSheet((ViewGroup) View.inflate(mContext, R.layout.uc_pop_photo_select, null)).show();

        RelativeLayout uc_btn_cancel, uc_btn_photo, uc_btn_gallery;
        uc_btn_cancel = d.findViewById(R.id.uc_btn_cancel);
        uc_btn_photo = d.findViewById(R.id.uc_btn_photo);
        uc_btn_gallery = d.findViewById(R.id.uc_btn_gallery);
        uc_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        uc_btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());

            }
        });
        uc_btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });

    }

    private void UpImage(String filePath, final String head) {
        showLoading();
        RequestAPI.UploadImg(mContext, filePath, 300, 300, head, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String photo = response.getData();
                // Types 1 to 6 keep at most one URL and type 7 keeps at most four. For any other
                // type, including the -1 default, the uploaded URL is dropped.
                if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6) {
                    if (list.size() < 1) {
                        list.add(photo);
                        adapter.notifyDataSetChanged();
                    }
                } else if (type == 7) {
                    if (list.size() < 4) {
                        list.add(photo);
                        adapter.notifyDataSetChanged();
                    }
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
                // Hides the loading indicator shown at the start of UpImage.
                hideLoading();
            }
        });
    }

    @OnClick({R.id.toolbar_back})
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if (list.size() > 0) {
                if (type == 7) {
                    // URLs are joined with $ and the trailing one is dropped: [a, b] becomes a$b$
                    // and then a$b.
                    String result = "";
                    for (int i = 0; i < list.size(); i++) {
                        result += list.get(i) + "$";
                    }
                    bundle.putString("result", "已上传" + list.size() + "张");
                    bundle.putString("data", result.substring(0, result.length() - 1));
                    // The list itself is also returned under lbt.
                    bundle.putSerializable("lbt", (Serializable) list);
                    for (int i=0;i<list.size();i++){
                        Log.e("返回的数据",""+list.get(i));
                    }
                } else {
                    // Single-image modes return only the first URL.
                    bundle.putString("result", "已上传");
                    bundle.putString("data", list.get(0));
                }
            } else {
                // With no images, only the prompt text is returned and data is absent.
                bundle.putString("result", "请上传");
            }
            intent.putExtras(bundle);
            // The result code is the type, so the caller can tell which request this answers.
            setResult(type, intent);
            finish();
        }
    }
}
