/*
 * Lets the user supply front and back images of an identity card, uploads both, and sends the
 * returned URLs in a profile update. Tapping either card image sets isFrontSelected and opens a
 * camera/album sheet. Each pick path (in-app camera crop, in-app album crop, system photo picker,
 * system crop activity) stores a path into frontImagePath or backImagePath according to that flag,
 * then re-evaluates the submit button. Submit uploads the two files in front-then-back order, and
 * onUploadImages relies on that order to map the results. A failure message of the form "a;b"
 * forwards the user to ZfbWithdrawActivity.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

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
import com.seltanix.weibu.common.view.CustomImageView;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.common.view.WeChatPresenter;
import com.seltanix.weibu.sociable.mine.bean.PearlPackageBean;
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

public class AddIdcardAuditActivity extends BaseActivity implements UserInfoEditView {

    @BindView(R.id.ivIdCardZm)
    CustomImageView ivIdCardZm;
    @BindView(R.id.ivIdCardFm)
    CustomImageView ivIdCardFm;

    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;
    public UserInfoEditPresenter presenter;
    /**
     * Says which card side the next picked image belongs to. It is set only in clickView, before
     * the sheet is shown, and read by every result callback, so it must not change between opening
     * a picker and receiving its result.
     */
    public boolean isFrontSelected;
    /**
     * Chosen image paths for each side; both must be non-empty to enable submit and to upload.
     */
    public String frontImagePath, backImagePath;
    /**
     * Read from the launching intent in findView (may be null) and passed on unchanged to the
     * withdraw screen when present.
     */
    public PearlPackageBean pearlPackageBean;
    /**
     * URLs returned by the upload, kept so onUserInfoEditFailed can forward them.
     */
    public String frontUrl, backUrl;

    /**
     * Item 0 of the sheet is the camera and any other item is the album. The camera asks for
     * CAMERA permission under request code 30. On Android 13+ the album launches the system photo
     * picker (result code 10013) without asking for storage permission; on older versions it asks
     * for storage permission under code 40. When getRequestPermissions returns false,
     * permissionsAccess maps codes 30 and 40 back to the same pickers.
     */
    private void showImageSourceDialog() {
        String[] mMenuItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, mMenuItems, null);
        dialog.lvBgColor(getResources().getColor(R.color.black28));
        dialog.isTitleShow(false).show();


        dialog.layoutAnimation(null);
        dialog.cornerRadius(10f);
        dialog.dividerHeight(0.5f);
        dialog.dividerColor(getResources().getColor(R.color.ic_line));//设置分隔线的颜色
        dialog.itemTextColor(getResources().getColor(R.color.blackF2));//设置选项字体的颜色
        dialog.cancelText("取消");
        dialog.cancelText(getResources().getColor(R.color.black99));//设置取消按钮的颜色

        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            if (position == 0) {//拍照
                String[] PERMISSIONS = {Manifest.permission.CAMERA};
                if (getRequestPermissions(30, PERMISSIONS, "软件需要相机权限来上传图片")) {

                    openCropPicker();
                }
            } else {
                String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    startActivityForResult(intent, 10013);
                } else {
                    if (getRequestPermissions(40, PERMISSIONS, "软件需要相册权限来上传图片")) {
                        openAlbumPicker();
                    }
                }

            }
        });
    }

    /**
     * Where the system crop activity writes its result. The 10014 branch of onActivityResult
     * decodes from it, and uses the "data" extra when it is null.
     */
    public Uri outputUri;//裁剪输出Uri

    /**
     * 跳到系统图片裁剪页面
     *
     * @param uri uri
     */
    private void startCropActivity(Uri uri) {
        // The temp file is created before the crop intent is built. If creation fails, no crop is
        // launched and the picked image is dropped. The file is deleted after the 10014 result.
        if ((tempImageFile = FileUtils.createImageFile(this, true)) == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Requests a 3:2 crop scaled to 600x400, the same ratio that openCropPicker and
        // openAlbumPicker use.
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 400);
        intent.putExtra("scale ", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.setDataAndType(uri, "image/*");
        // On Android 11+ the output target is the shared FileUtils.uri rather than a file URI for
        // tempImageFile.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            outputUri = FileUtils.uri;
        } else {
            outputUri = Uri.fromFile(tempImageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, 10014);
    }

    /**
     * 裁剪图片回调
     *
     * @param images
     */
    private void onCropPicked(ArrayList<ImageItem> images) {
        // Only the first item's crop URL is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (isFrontSelected) {// 身份证正面
            frontImagePath = images.get(0).getCropUrl();
            ImageLoaderUtil.getInstance().displayFromNet(this, frontImagePath, ivIdCardZm);
        } else {// 身份证背面
            backImagePath = images.get(0).getCropUrl();
            ImageLoaderUtil.getInstance().displayFromNet(this, backImagePath, ivIdCardFm);
        }
        updateSubmitEnabled();
    }


    /**
     * 相册回调
     *
     * @param images
     */
    private void onAlbumPicked(ArrayList<ImageItem> images) {
        // The album picker runs in crop mode, so the crop URL is read here as well, exactly as in
        // onCropPicked.
        if (isFrontSelected) {// 身份证正面
            frontImagePath = images.get(0).getCropUrl();
            ImageLoaderUtil.getInstance().displayFromNet(this, frontImagePath, ivIdCardZm);
        } else {// 身份证背面
            backImagePath = images.get(0).getCropUrl();
            ImageLoaderUtil.getInstance().displayFromNet(this, backImagePath, ivIdCardFm);
        }
        updateSubmitEnabled();
    }

    /**
     * Enabled only when both paths are non-empty. Every pick path calls this after storing a path,
     * so the button follows the latest state of both sides.
     */
    public final void updateSubmitEnabled() {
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

    /**
     * Temp file created by startCropActivity and deleted once a successful crop result is handled.
     */
    public File tempImageFile;

    @OnClick({R.id.ivIdCardZm, R.id.ivIdCardFm, R.id.btnSubmit})
    public void clickView(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivIdCardZm) {//身份证 -正面
            isFrontSelected = true;
            showImageSourceDialog();
        } else if (viewId == R.id.ivIdCardFm) {//身份证-反面
            isFrontSelected = false;
            showImageSourceDialog();
        } else if (viewId == R.id.btnSubmit) {
            // Each missing side gets its own message before any upload starts, independent of the
            // button's enabled state.
            if (TextUtils.isEmpty(frontImagePath)) {
                ToastUtil.toastLongMessage("请上传身份证正面图片");
                return;
            }
            if (TextUtils.isEmpty(backImagePath)) {
                ToastUtil.toastLongMessage("请上传身份证反面图片");
                return;
            }
            showProgress("提交认证中....");
            // The order is front then back. onUploadImages maps result index 0 to frontUrl and
            // index 1 to backUrl, so this order must be kept.
            ArrayList<File> files = new ArrayList<>();
            files.add(new File(frontImagePath));
            files.add(new File(backImagePath));
            presenter.uploadImages(files, null);
        }
    }

    @Override
    public void onUploadImages(ArrayList<String> result) {
        // Any result other than exactly two URLs (null, one, three) counts as failure: progress
        // closes and a retry toast shows. On success the progress dialog stays up while
        // updateProfile runs; it is closed in onUserInfoEditFailed or showFail.
        if (result != null && result.size() == 2) {
            JSONObject jsonObject = new JSONObject();
            try {
                //身份证正面
                frontUrl = result.get(0);
                //身份证反面
                backUrl = result.get(1);
                jsonObject.put("frontUrl", result.get(0));
                jsonObject.put("backUrl", result.get(1));
                // The profile update carries both URLs and an isAddWithdrawAccount value of 1.
                jsonObject.put("isAddWithdrawAccount", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a put throws, the object is still sent with whatever keys were added before the
            // exception.
            presenter.updateProfile(jsonObject);
        } else {
            if (progressUtils != null) {
                progressUtils.dismiss();
            }
            ToastUtil.toastLongMessage("上传身份认证失败，请重试！");
        }
    }

    @Override
    public void onUserInfoSaved(String msg) {

    }

    @Override
    public void onUserInfoEditFailed(String msg) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        // A message containing ";" is not shown as a toast. split drops trailing empty parts:
        // "A;B" gives idCardNo "A" and withdrawName "B" and navigates on, while "A;" yields one
        // part and does nothing beyond closing progress. On navigation the bundle also carries
        // both uploaded URLs and the package bean, and this screen is finished.
        if (msg.contains(";")) {
            String[] userInfoItems = msg.split(";");
            if (userInfoItems.length == 2) {
                String idCardNo = userInfoItems[0];
                String withdrawName = userInfoItems[1];
                Bundle bundle = new Bundle();
                bundle.putString("idCardNo", idCardNo);
                bundle.putString("withdrawName", withdrawName);
                bundle.putString("frontUrl", frontUrl);
                bundle.putString("backUrl", backUrl);
                if (pearlPackageBean != null) {
                    bundle.putSerializable("pearlPackageBean", pearlPackageBean);
                }
                IntentUtil.gotoActivityAndFinish(this, ZfbWithdrawActivity.class, bundle);
            }
        } else {
            ToastUtil.toastLongMessage(msg);
        }

    }

    @Override
    public int setViewId() {
        return R.layout.activity_add_idcard_audit;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.black)
            .navigationBarDarkIcon(true)
            .init();
        setTvTitleName("新增提现实名认证信息完善");
        // The presenter is created and attached here, so it exists before any click can reach
        // clickView or the upload callbacks.
        presenter = new UserInfoEditPresenter();
        presenter.attach(this, this);
        pearlPackageBean = (PearlPackageBean) getIntent().getSerializableExtra("pearlPackageBean");
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String msg) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void permissionsAccess(int requestCode) {
        super.permissionsAccess(requestCode);
        // Maps the permission request codes used in showImageSourceDialog back to their pickers:
        // 30 for the camera crop picker, 40 for the album picker.
        if (requestCode == 30) {
            openCropPicker();
        } else if (requestCode == 40) {
            openAlbumPicker();
        }
    }

    @Override
    public void showNotNetWork(String reason) {
        ToastUtil.toastLongMessage(reason, this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }


    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled pickers leave the paths unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10013) {
                Uri uri = data != null ? data.getData() : null;
                if (uri != null) {
                    // On Android 13+ the picked URI is resolved to an absolute path and used
                    // without cropping. Otherwise it goes through startCropActivity and comes back
                    // as 10014.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (isFrontSelected) {// 身份证正面
                            frontImagePath = com.seltanix.weibu.common.tencent.util.FileUtils.getFileAbsolutePath(this, uri);
                            ImageLoaderUtil.getInstance().displayFromNet(this, frontImagePath, ivIdCardZm);
                        } else {// 身份证背面
                            backImagePath = com.seltanix.weibu.common.tencent.util.FileUtils.getFileAbsolutePath(this, uri);
                            ImageLoaderUtil.getInstance().displayFromNet(this, backImagePath, ivIdCardFm);
                        }
                        updateSubmitEnabled();
                    } else {
                        startCropActivity(uri);
                    }
                }
            } else if (requestCode == 10014) {
                // Decoding only runs when the result intent is non-null. It reads from outputUri
                // when set, and falls back to the "data" extra when outputUri is null or reading
                // it throws IOException.
                if (data != null) {
                    Bitmap bitmap = null;
                    try {
                        if (outputUri != null) {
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

                    if (bitmap != null) {
                        try {
                            // The decoded bitmap is saved to a new file, and that file's path
                            // becomes the side's image path.
                            File file = BitmapUtils.saveBitmap(this, bitmap);
                            if (isFrontSelected) {// 身份证正面
                                frontImagePath = file.getPath();
                                ImageLoaderUtil.getInstance().displayFromNet(this, frontImagePath, ivIdCardZm);
                            } else {// 身份证背面
                                backImagePath = file.getPath();
                                ImageLoaderUtil.getInstance().displayFromNet(this, backImagePath, ivIdCardFm);
                            }
                            updateSubmitEnabled();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs after every successful crop result, whether or not a bitmap was decoded;
                // exceptions here are only logged.
                try {
                    tempImageFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 打开裁剪选择器
     */
    public void openCropPicker() {
        // Camera capture followed by a 3:2 crop with no rect margin, not saved to DCIM; the result
        // arrives in onCropPicked.
        CropConfig cropConfig = new CropConfig();
        cropConfig.setCropRatio(3,2);
        cropConfig.setCropRectMargin(0);
        cropConfig.saveInDCIM(false);
        cropConfig.setCropStyle(1);
        ImagePicker.takePhotoAndCrop(this, new WeChatPresenter(), cropConfig, this::onCropPicked);
    }

    /**
     * 打开相册选择器
     */
    public void openAlbumPicker() {
        Set<MimeType> choose = new HashSet<>();
        choose.add(MimeType.JPEG);
        choose.add(MimeType.PNG);
        choose.add(MimeType.MPEG);
        // Album grid of four columns without a camera tile, cropping at 3:2 with no margin; the
        // result arrives in onAlbumPicked.
        ImagePicker.withMulti(new WeChatPresenter())
            .setColumnCount(4)
            .mimeTypes(choose)
            .assignGapState(true)
            .showCamera(false)
            .cropSaveInDCIM(false)
            .cropRectMinMargin(0)
            .cropStyle(1)
            .setCropRatio(3, 2)
            .crop(this, this::onAlbumPicked);
    }
}
