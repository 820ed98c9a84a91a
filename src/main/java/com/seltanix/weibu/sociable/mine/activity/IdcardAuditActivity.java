/*
 * Lets the user supply front and back photos of an identity card, shows them, and submits them for
 * review. Clicking a card area sets isFrontSide and opens a camera or album sheet. Every picker or
 * crop result then writes frontImagePath or backImagePath according to that flag, shows the image
 * and re-evaluates the submit button. Submitting uploads both files through UserInfoEditPresenter;
 * its onUploadImages callback sends the returned URLs to updateProfile, and a later callback moves
 * on to WithdrawActivity. On Android 13 and above an album pick uses the system photo picker with
 * no crop, below that it goes through the system crop activity, while the camera and ImagePicker
 * album paths crop in-library at 3:2.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.BitmapUtils;
import com.seltanix.weibu.common.utils.FileUtils;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.common.view.WeChatPresenter;
import com.seltanix.weibu.sociable.mine.iview.UserInfoEditView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoEditPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class IdcardAuditActivity extends BaseActivity implements UserInfoEditView {
    @BindView(R.id.ivIdcardZm)
    ImageView ivIdcardZm;
    @BindView(R.id.ivIdcardFm)
    ImageView ivIdcardFm;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;

    // 是否是正面，默认选择的是反面
    public boolean isFrontSide;
    // 身份证正面照
    public String frontImagePath;
    // 身份证反面照
    public String backImagePath;
    // 临时文件
    public File cameraTempFile;
    // 裁剪图片存放 Uri
    public Uri outputUri;
    // 个人信息编辑
    public UserInfoEditPresenter editPresenter;

    @Override
    public int setViewId() {
        return R.layout.activity_idcard_audit;
    }

    /**
     * Binds the views before anything touches them, then attaches the presenter with this activity
     * as its view, so upload and profile callbacks arrive here.
     */
    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        setTvTitleName("身份证审核");
        editPresenter = new UserInfoEditPresenter();
        editPresenter.attach(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {
        ToastUtil.toastLongMessage(message, this);
    }

    @Override
    public void showNotNetWork(String message) {
        ToastUtil.toastLongMessage(message, this);
    }

    /**
     * Dismisses the progress dialog opened by a submit, so a failed upload or update does not
     * leave it showing; the null check covers the case where no dialog object exists.
     */
    @Override
    public void showFail(String message) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(message, this);
    }

    @Override
    public void onUserInfoSaved(String json) {
    }

    /**
     * 提交成功后跳转提现页面
     */
    @Override
    public void onUserInfoEditFailed(String message) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage("提交成功");
        IntentUtil.gotoActivityAndFinish(IdcardAuditActivity.this, WithdrawActivity.class);
    }

    /**
     * @param images 上传完毕的图片地址
     */
    @Override
    public void onUploadImages(ArrayList<String> images) {
        if (images != null && images.size() == 2) {
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("frontUrl", images.get(0));
                jsonParams.put("backUrl", images.get(1));
                jsonParams.put("isAddWithdrawAccount", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            editPresenter.updateProfile(jsonParams);
        } else {
            if (progressUtils != null) {
                progressUtils.dismiss();
            }
            ToastUtil.toastLongMessage("上传失败，请重试！");
        }
    }

    @OnClick({R.id.rlSjrz, R.id.rlFm, R.id.btnSubmit})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rlSjrz:
                // 正面
                isFrontSide = true;
                showPhotoSourceDialog();
                break;
            case R.id.rlFm:
                // 反面
                isFrontSide = false;
                showPhotoSourceDialog();
                break;
            case R.id.btnSubmit:
                if (TextUtils.isEmpty(frontImagePath)) {
                    ToastUtil.toastLongMessage("请上传身份证正面图片");
                    return;
                }
                if (TextUtils.isEmpty(backImagePath)) {
                    ToastUtil.toastLongMessage("请上传身份证反面图片");
                    return;
                }
                // The progress dialog stays up until showFail, the failure branch of
                // onUploadImages or onUserInfoEditFailed dismisses it.
                showProgress("认证中....");
                ArrayList<File> files = new ArrayList<File>();
                files.add(new File(frontImagePath));
                files.add(new File(backImagePath));
                editPresenter.uploadImages(files, null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 从相册获取图片
            if (requestCode == 10013) {
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                }
                if (uri != null) {
                    // 判断是否是Android 13
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On Android 13 and above the picked image is used uncropped: the content
                        // Uri is resolved to an absolute file path, which the submit step later
                        // wraps in a File.
                        if (isFrontSide) {
                            frontImagePath = com.seltanix.weibu.common.tencent.util.FileUtils.getFileAbsolutePath(this, uri);
                            ImageLoaderUtil.getInstance().displayFromNet(this, frontImagePath, ivIdcardZm);
                        } else {
                            backImagePath = com.seltanix.weibu.common.tencent.util.FileUtils.getFileAbsolutePath(this, uri);
                            ImageLoaderUtil.getInstance().displayFromNet(this, backImagePath, ivIdcardFm);
                        }
                        updateSubmitEnabled();
                    } else {
                        // Older versions send the album pick through the system crop, whose result
                        // comes back as request 10014.
                        startCrop(uri);
                    }
                }
            } else if (requestCode == 10014) {
                // The cropped image is read from outputUri when one was set, otherwise from the
                // "data" extra; an IOException while opening the stream also falls back to that
                // extra.
                Bitmap bitmap = null;
                if (data != null) {
                    try {
                        if (null != outputUri) {
                            try (InputStream in = getContentResolver().openInputStream(outputUri)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                        } else {
                            bitmap = data.getParcelableExtra("data");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        bitmap = data.getParcelableExtra("data");
                    }
                    // Only a decoded bitmap is saved to a new file through BitmapUtils and its
                    // path stored. A save failure is logged and leaves the previous path and the
                    // button state unchanged.
                    if (bitmap != null) {
                        try {
                            // 保存裁切后的图片并显示
                            File file = BitmapUtils.saveBitmap(IdcardAuditActivity.this, bitmap);
                            if (isFrontSide) {
                                frontImagePath = file.getPath();
                                ImageLoaderUtil.getInstance().displayFromNet(this, frontImagePath, ivIdcardZm);
                            } else {
                                backImagePath = file.getPath();
                                ImageLoaderUtil.getInstance().displayFromNet(this, backImagePath, ivIdcardFm);
                            }
                            updateSubmitEnabled();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The temp file made in startCrop is deleted after every successful crop result,
                // whether or not a bitmap was obtained; any exception here, including a null file
                // reference, is only logged.
                try {
                    cameraTempFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void permissionsAccess(int type) {
        super.permissionsAccess(type);
        if (type == 30) {
            openCropPicker();
        } else if (type == 40) {
            openAlbum();
        }
    }

    /**
     * 显示图片来源 Dialog
     */
    private void showPhotoSourceDialog() {
        // Position 0 is the camera and any other position is the album, matching the item order
        // here.
        String[] stringItems = new String[]{"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.lvBgColor(getResources().getColor(R.color.black28));
        dialog.isTitleShow(false).show();
        dialog.layoutAnimation(null);
        dialog.cornerRadius(10f);
        dialog.dividerHeight(0.5f);
        dialog.dividerColor(getResources().getColor(R.color.ic_line));
        dialog.itemTextColor(getResources().getColor(R.color.blackF2));
        dialog.cancelText("取消");
        dialog.cancelText(getResources().getColor(R.color.black99));
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            if (position == 0) {
                // 拍照
                String[] params = new String[1];
                params[0] = Manifest.permission.CAMERA;
                // A true result opens the camera right away; otherwise this path opens nothing and
                // the camera is reached only through permissionsAccess with code 30.
                if (getRequestPermissions(30, params, "软件需要相机权限来上传图片")) {
                    openCropPicker();
                }
            } else {
                // 相册
                String[] params = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Android 13 相册权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13 and above skip the storage permission request and use the system
                    // photo picker, whose result comes back as request 10013.
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    startActivityForResult(intent, 10013);
                } else {
                    if (getRequestPermissions(40, params, "软件需要相册权限来上传图片")) {
                        openAlbum();
                    }
                }
            }
        });
    }

    /**
     * 选择本地图片
     */
    public void openAlbum() {
        Set<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        mimeTypes.add(MimeType.MPEG);
        // Opens the ImagePicker gallery with in-library cropping at 3:2 and no camera tile; the
        // result goes to onAlbumImagesPicked, not onActivityResult.
        ImagePicker.withMulti(new WeChatPresenter())
                .setColumnCount(4)
                .mimeTypes(mimeTypes)
                .assignGapState(true)
                .showCamera(false)
                .cropSaveInDCIM(false)
                .cropRectMinMargin(0)
                .cropStyle(1)
                .setCropRatio(3, 2)
                .crop(IdcardAuditActivity.this, this::onAlbumImagesPicked);
    }

    // 相册返回图片列表：显示所选图片
    private void onAlbumImagesPicked(ArrayList<ImageItem> items) {
        // Only the first item's crop URL is stored, so the picker result is expected to hold at
        // least one image.
        if (isFrontSide) {
            frontImagePath = items.get(0).getCropUrl();
            ImageLoaderUtil.getInstance().displayFromNet(this, frontImagePath, ivIdcardZm);
        } else {
            backImagePath = items.get(0).getCropUrl();
            ImageLoaderUtil.getInstance().displayFromNet(this, backImagePath, ivIdcardFm);
        }
        updateSubmitEnabled();
    }

    /**
     * 调用相机并裁切
     */
    public void openCropPicker() {
        // Uses the same 3:2 ratio and zero margin as the album path, so both sides come out the
        // same shape; the cropped photo is delivered to onCameraImagesPicked.
        CropConfig cropConfig = new CropConfig();
        cropConfig.setCropRatio(3, 2);
        cropConfig.setCropRectMargin(0);
        cropConfig.saveInDCIM(false);
        cropConfig.setCropStyle(1);
        ImagePicker.takePhotoAndCrop(
                IdcardAuditActivity.this,
                new WeChatPresenter(),
                cropConfig,
                this::onCameraImagesPicked);
    }

    // 拍照裁切后的图片列表：显示图片
    private void onCameraImagesPicked(ArrayList<ImageItem> items) {

        // Same slot selection as onAlbumImagesPicked, reading the first item's crop URL.
        if (isFrontSide) {
            frontImagePath = items.get(0).getCropUrl();
            ImageLoaderUtil.getInstance().displayFromNet(this, frontImagePath, ivIdcardZm);
        } else {
            backImagePath = items.get(0).getCropUrl();
            ImageLoaderUtil.getInstance().displayFromNet(this, backImagePath, ivIdcardFm);
        }
        updateSubmitEnabled();
    }

    /**
     * 裁切图片
     *
     * @param uri uri
     */
    private void startCrop(Uri uri) {
        // A temp file must exist before cropping; if createImageFile returns null the crop is
        // skipped without notice and the previous image for that side stays.
        cameraTempFile = FileUtils.createImageFile(this, true);
        if (null == cameraTempFile) {
            return;
        }
        // 启动系统截图
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        // Read permission lets the crop activity open the picked content Uri.
        cropIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 3);              // 宽高比例
        cropIntent.putExtra("aspectY", 2);
        // 600 by 400 pixels keeps the 3:2 aspect requested above, since 600/400 = 1.5 = 3/2.
        cropIntent.putExtra("outputX", 600);              // 宽、高像素
        cropIntent.putExtra("outputY", 400);
        cropIntent.putExtra("scale ", true);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.setDataAndType(uri, "image/*");
        // From Android 11 the output target is the shared FileUtils.uri instead of a file Uri of
        // the temp file; onActivityResult reads the crop back from whichever outputUri was set
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 及以上版本
            outputUri = FileUtils.uri;
        } else {
            outputUri = Uri.fromFile(cameraTempFile);
        }
        // 注意 裁切图片存放 Uri 不能为空
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(cropIntent, 10014);
    }

    /**
     * 根据选项图片数量来设置是否禁用提交按钮
     */
    private void updateSubmitEnabled() {
        // Enables submit only when both paths are non-empty: choosing the front first leaves it
        // disabled, and picking the back afterwards enables it.
        if (TextUtils.isEmpty(frontImagePath)) {
            btnSubmit.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(backImagePath)) {
            btnSubmit.setEnabled(false);
            return;
        }
        btnSubmit.setEnabled(true);
    }
}
