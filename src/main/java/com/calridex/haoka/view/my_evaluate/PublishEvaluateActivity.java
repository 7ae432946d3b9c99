/*
 * Lets the user rate, describe and attach photos to each product in a list handed over by launch,
 * then posts every evaluation together as one JSON array. setView builds one row per product into
 * llEvaluate, and each row's listeners write edits back into the matching dataList item, so
 * dataList is the working model that survives rebuilds. Tapping a row's add tile stores its index
 * in dataPosition and opens a picker dialog. TakePhoto returns the images to takeSuccess, which
 * uploads them, inserts the returned URLs into that product's picture list and rebuilds the rows.
 * Submitting turns dataList into PublishEvaluateJson objects and sends them only if every product
 * has text.
 */
package com.calridex.haoka.view.my_evaluate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.OrderProductListJson;
import com.calridex.haoka.model.entity.Photo;
import com.calridex.haoka.model.entity.PublishEvaluateJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UploadJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.google.gson.Gson;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishEvaluateActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;


    /**
     * Products read from the intent; setView, the submit handler and the upload callback all read
     * and change these same objects.
     */
    private List<OrderProductListJson> dataList;


    /**
     * Index of the product whose add tile was tapped last; the gallery limit and the upload result
     * both use it, so it is set before the dialog opens.
     */
    private int dataPosition;

    /**
     * Rebuilt on each submit; it is cleared first so repeated taps do not append duplicate
     * entries.
     */
    private List<PublishEvaluateJson> passList = new ArrayList<>();

    public static void launch(Context context, List<OrderProductListJson> list) {
        Intent intent = new Intent(context, PublishEvaluateActivity.class);
        // The cast only satisfies the compiler; the list and its elements must really be
        // Serializable for the extra to be written.
        intent.putExtra(Constant.PASS_OBJECT, (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating TakePhoto here also assigns the takePhoto field, which showPhotoDialog later
        // reads directly; the saved state restores a capture in progress.
        getTakePhoto().onCreate(savedInstanceState);
        initView();
        initData(page);
        bindEvent();
    }

    @Override
    protected void initView() {

        // Read before setContentView because setView, called next, builds its rows from this list.
        dataList = (List<OrderProductListJson>) getIntent().getSerializableExtra(Constant.PASS_OBJECT);

        setContentView(R.layout.activity_publish_evaluate);

        setToolbarTitle(R.string.publish_evaluate);

        setView();
    }

    private void setView() {
        // A null or empty list leaves the container as it is.
        if (dataList != null && dataList.size() > 0) {


            // One placeholder whose isAdd is true is shared by every row in this pass;
            // PublishPhotoAdapter draws it as the add tile.
            Photo photoAdd = new Photo();
            photoAdd.setAdd(true);

            // Clearing first lets setView be called again after an upload without stacking
            // duplicate rows.
            llEvaluate.removeAllViews();


            for (int i = 0; i < dataList.size(); i++) {
                final List<Photo> list = dataList.get(i).getCommentPic();
                // Only an empty picture list gets the add tile here; a list that already holds
                // entries is shown as it stands.
                if (list.size() == 0) {
                    list.add(photoAdd);
                }
                PublishPhotoAdapter photoAdapter = new PublishPhotoAdapter(mContext, list);
                // Final copy of the loop index so the callback knows which product it belongs to.
                final int adapterIndex = i;
                photoAdapter.setCallback(new PublishPhotoAdapter.Callback() {
                    @Override
                    public void onAddImageClick() {
                        dataPosition = adapterIndex;
                        showPhotoDialog();
                    }

                    @Override
                    public void onDelete(int position) {
                        // The position is the one captured when the close button was bound, and
                        // the list is shared with the adapter.
                        list.remove(position);
                        int quantityTemp = list.size();
                        // A delete that leaves 7 entries with no add tile appends the tile; e.g. 8
                        // pictures with no tile, delete one, giving 7 pictures plus the tile.
                        if (quantityTemp == 7) {
                            boolean isExists = false;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isAdd()) {
                                    isExists = true;
                                }
                            }
                            if (!isExists) {
                                list.add(quantityTemp, photoAdd);
                            }
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                });

                View view = View.inflate(mContext, R.layout.item_publish_evaluate, null);
                ImageView ivProduct = view.findViewById(R.id.iv_product);
                RatingBar ratingBar = view.findViewById(R.id.ratingBar);
                EditText etContent = view.findViewById(R.id.et_content);
                RecyclerView mRcvImg = view.findViewById(R.id.rv_img);
                mRcvImg.setAdapter(photoAdapter);
                // Four cells per row.
                mRcvImg.setLayoutManager(new GridLayoutManager(mContext, 4));

                // The first comma-separated entry of the product's images is used as the
                // thumbnail.
                String[] strings = dataList.get(i).getImgList().split(",");
                ImageLoader.loadImage(mContext, strings[0], ivProduct, null);

                // Restores the stored star value so a rebuild after an upload keeps the rating.
                ratingBar.setStar(dataList.get(i).getCommentStar());
                // Existing text is restored with the cursor at its end; null content leaves the
                // field empty.
                if (dataList.get(i).getCommentContent() != null) {
                    etContent.setText(dataList.get(i).getCommentContent());
                    etContent.setSelection(dataList.get(i).getCommentContent().length());
                }


                // The rating and text listeners write into dataList because setView discards and
                // recreates these views on every rebuild.
                final int itemIndex = i;
                ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChange(float ratingCount) {
                        dataList.get(itemIndex).setCommentStar(ratingCount);
                    }
                });

                etContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Stores the full, untrimmed text on each change.
                        dataList.get(itemIndex).setCommentContent(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                llEvaluate.addView(view);
            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                passList.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    PublishEvaluateJson publishEvaluateJson = new PublishEvaluateJson();
                    publishEvaluateJson.setId(dataList.get(i).getId());
                    publishEvaluateJson.setCommentStar(dataList.get(i).getCommentStar());
                    // Joins the paths of all entries that are not the add tile; e.g. [a, b, add
                    // tile] gives "a,b", and a list holding only the tile gives "".
                    boolean isFirstAppend = true;
                    String commentPic = "";
                    for (int t = 0; t < dataList.get(i).getCommentPic().size(); t++) {
                        if (!dataList.get(i).getCommentPic().get(t).isAdd()) {
                            if (!isFirstAppend) {
                                commentPic = commentPic + ",";
                            }
                            commentPic = commentPic + dataList.get(i).getCommentPic().get(t).getImgPath();
                            isFirstAppend = false;
                        }
                    }
                    publishEvaluateJson.setCommentPic(commentPic);
                    publishEvaluateJson.setCommentContent(dataList.get(i).getCommentContent());
                    publishEvaluateJson.setProductImg(dataList.get(i).getImgList());
                    // The single checkbox sets the anonymity flag, 1 or 0, on every product alike.
                    if (checkBox.isChecked()) {
                        publishEvaluateJson.setIsAnonymous(1);
                    } else {
                        publishEvaluateJson.setIsAnonymous(0);
                    }
                    passList.add(publishEvaluateJson);
                }

                // One product with null or empty text blocks the whole submission; text of only
                // spaces is not empty and passes.
                boolean isProceed = true;
                for (int j = 0; j < passList.size(); j++) {
                    if (TextUtils.isEmpty(passList.get(j).getCommentContent())) {
                        isProceed = false;
                    }
                }
                if (isProceed) {
                    // All products go to the server as one JSON array string.
                    String jsonStr = new Gson().toJson(passList);
                    addComment(jsonStr);
                } else {
                    ToastUtil.showToast(mContext,"请输入评价内容");
                }

                break;
        }
    }

    private void addComment(String jsonStr) {
        // The loading indicator shown here is hidden in onAfter.
        showLoading();
        RequestAPI.addComment(mContext, jsonStr, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                finish();
                ToastUtil.showToast(mContext, R.string.publish_evaluate_success);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                hideLoading();
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed files produced under the compression settings applied in
        // showPhotoDialog.
        showLoading();
        final List<String> filePathList = new ArrayList<>();
        for (int i = 0; i < result.getImages().size(); i++) {
            filePathList.add(result.getImages().get(i).getCompressPath());
        }
        RequestAPI.uploadImg(getActivityContext(), filePathList, new NetCallback<List<UploadJson>>() {
            @Override
            public void onSuccess(Response<List<UploadJson>> response) {
                if (dataList != null && dataList.size() > 0) {

                    for (int i = 0; i < response.getData().size(); i++) {
                        Photo item = new Photo();

                        item.setImgPath(response.getData().get(i).getShowFileUrl());
                        // Each URL goes in at the front so the add tile stays last; when the list
                        // reaches 9 entries the last one is dropped, capping it at 8. E.g. 7
                        // pictures plus the tile, one upload, 9 entries, the tile is removed,
                        // leaving 8 pictures.
                        dataList.get(dataPosition).getCommentPic().add(0, item);
                        int size = dataList.get(dataPosition).getCommentPic().size();
                        if (size == 9) {
                            dataList.get(dataPosition).getCommentPic().remove(size - 1);
                        }
                        // Every row is rebuilt after each inserted picture, using the rating and
                        // text already saved in dataList.
                        setView();
                    }
                }
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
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
    protected void bindEvent() {

    }

    @Override
    protected void initData(int page) {

    }

    /**
     * Lazily wraps TakePhotoImpl in a permission proxy so calls that need permissions pass through
     * invoke first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending; the call is kept so
        // onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets capture and gallery results reach takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type =
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the stored invocation according to the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Pairs with the restore in onCreate so a capture survives the activity being recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private void showPhotoDialog() {
        // Camera output goes to a timestamped file under a temp folder in external storage,
        // created if absent.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        // These calls use the field; the local takePhoto declared below shadows it only from that
        // line on.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);

        ViewGroup bottomSheetView = (ViewGroup) View.inflate(mContext, R.layout.uc_pop_photo_select, null);
        final Dialog dialog = StyledDialog.buildCustomBottomSheet(bottomSheetView).show();

        RelativeLayout mCancel = dialog.findViewById(R.id.uc_btn_cancel);
        RelativeLayout takePhoto = dialog.findViewById(R.id.uc_btn_photo);
        RelativeLayout photoLocal = dialog.findViewById(R.id.uc_btn_gallery);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Qualified with the activity because the local takePhoto view shadows the field;
                // capture is followed by a 300 by 300 crop.
                PublishEvaluateActivity.this.takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            }
        });

        photoLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Free slots are 9 minus the current entries, tile included; e.g. 3 pictures plus
                // the tile allow 5 more. A result of 0 is raised to 1.
                int quantity = 9 - dataList.get(dataPosition).getCommentPic().size();
                if(quantity==0){
                    quantity=1;
                }

                PublishEvaluateActivity.this.takePhoto.onPickMultiple(quantity);
            }
        });

    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(300).setOutputY(300);
        // The library's own crop screen is used, producing 300 by 300 output.
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        // The library's own gallery is used, and images have their rotation corrected.
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // Compressed images aim for at most 100 KB and 300 px on the longer side, while the raw
        // file is kept.
        int maxSize = 100 * 1024;
        int width = 300;
        int height = 300;
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height).enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);

    }
}
