/*
 * Shows and edits the signed-in user's profile: it fills the labels from the inherited
 * userInfoBean, or fetches the profile when that is absent. Tapping the ID or username copies it
 * to the clipboard. The nickname is edited through an input dialog. The avatar comes from the
 * camera, an album picker, the system photo picker, or the system crop intent, and each path ends
 * in editPresenter.uploadAvatar. Presenter callbacks carry results back: a saved avatar URL is
 * sent on as a profile update, and a failed edit triggers a fresh profile fetch.
 */
package com.seltanix.weibu.tool.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.utils.BitmapUtils;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.FileUtils;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.WeChatPresenter;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.UserInfoEditView;
import com.seltanix.weibu.sociable.mine.iview.UserInfoView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoEditPresenter;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for both presenters. UserInfoView callbacks deliver fetched profiles, and
 * UserInfoEditView callbacks report upload and save outcomes.
 */
public class InformationEditingActivity extends BaseActivity implements UserInfoView, UserInfoEditView {
    @BindView(R.id.idNumber)
    TextView idNumber;
    @BindView(R.id.dateLabel)
    TextView dateLabel;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.friendIconImage)
    ImageView friendIconImage;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.tvUsername)
    TextView tvUsername;

    /**
     * Local path of the most recently chosen avatar image. Every image path sets it before the
     * file is previewed and uploaded.
     */
    public String imagePath;
    public UserInfoEditPresenter editPresenter;
    public UserInfoPresenter userInfoPresenter;
    /**
     * Remote avatar address from the last profile refresh.
     */
    public String avatarUrl;
    /**
     * Holds the nickname input dialog so that both updateNickName and dismissDialog can close it.
     */
    public Dialog dialog;

    /**
     * Output Uri given to the crop intent in startCrop and read back when request 10014 returns.
     */
    public Uri imageUri;
    /**
     * Temporary file created for the crop output; the 10014 result branch deletes it once the crop
     * has been handled.
     */
    public File imageFile;

    @Override
    public int setViewId() {
        return R.layout.activity_information_editing;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true)
                .init();
        setTvTitleName("个人信息");
        editPresenter = new UserInfoEditPresenter();
        editPresenter.attach(this, this);

        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attach(this, this);

        if (userInfoBean != null) {
            refreshUserInfo();
        } else {
            userInfoPresenter.fetchUserInfo();
        }

    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.tvEditHead, R.id.rlNickName, R.id.idNumber, R.id.tvUsername})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.idNumber:
                ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clip.setText(idNumber.getText().toString());
                Toast.makeText(InformationEditingActivity.this, getString(R.string.id_number)
                        + getString(R.string.copy_action) + getString(R.string.finish), Toast.LENGTH_LONG).show();
                break;
            case R.id.tvUsername:
                ClipboardManager clip2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clip2.setText(tvUsername.getText().toString());
                Toast.makeText(InformationEditingActivity.this, getString(R.string.phoneNumber)
                        + getString(R.string.copy_action) + getString(R.string.finish), Toast.LENGTH_LONG).show();
                break;
            case R.id.rlNickName:
                // The confirm callback receives the typed text and passes it to updateNickName.
                // The cancel callback only closes the dialog.
                dialog = DialogUtil.dialogToolInputTips(this, "设置昵称", "确定",(view1 ) -> updateNickName(view1),(view1) -> dismissDialog(view1));
                break;
            case R.id.tvEditHead:
                showImageSourceDialog();
                break;
        }
    }

    /**
     * The local dialog here shadows the field, so the image source sheet never replaces the stored
     * nickname dialog.
     */
    private void showImageSourceDialog() {
        String[] arr = {"拍照", "相册"};
        ActionSheetDialog dialog = new ActionSheetDialog(this, arr, null);
        dialog.lvBgColor(getResources().getColor(R.color.colorWhite));
        dialog.isTitleShow(false).show();
        dialog.layoutAnimation(null);
        dialog.cornerRadius(10);
        dialog.dividerHeight(0.5f);
        dialog.dividerColor(getResources().getColor(R.color.ic_line));
        dialog.itemTextColor(getResources().getColor(R.color.dialog_color));
        dialog.cancelText("取消");
        dialog.cancelText(getResources().getColor(R.color.colorDarkGrey));
        dialog.setOnOperItemClickL((parent, view, position, id) -> onImageSourceSelected(dialog, parent, view, position, id));
    }

    /**
     * Position 0 is the camera, and any other position is the album. When getRequestPermissions
     * returns true the picker opens at once; otherwise onPermissionsGranted later receives code 30
     * or 40 and opens the matching picker.
     */
    private void onImageSourceSelected(ActionSheetDialog dialog, AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        if (position == 0) {
            String[] permissionsPather = new String[] {Manifest.permission.CAMERA};
            if (this.getRequestPermissions(30, permissionsPather, "软件需要相机权限来上传图片")) {
                openCamera();
            }
        } else {
            String[] pather = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // From Android 13 the system photo picker is launched without a storage permission
            // request. Its result arrives under request code 10013.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                intent.setType("image/*");
                startActivityForResult(intent, 10013);
            } else if (this.getRequestPermissions(40, pather, "软件需要存储或读取图片权限来上传图片")) {
                openAlbum();
            }
        }

    }

    /**
     * Maps the permission request codes used in onImageSourceSelected back to their pickers: 30
     * opens the camera and 40 opens the album.
     */
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 30) {
            openCamera();
        } else if (requestCode == 40) {
            openAlbum();
        }
    }

    /**
     * Uses a square 1:1 crop with no margin, not saved to DCIM. The cropped photo is delivered to
     * onCameraImagePicked.
     */
    public void openCamera() {
        CropConfig cropConfig = new CropConfig();
        cropConfig.setCropRatio(1, 1);
        cropConfig.setCropRectMargin(0);
        cropConfig.saveInDCIM(false);
        cropConfig.setCropStyle(1);
        ImagePicker.takePhotoAndCrop(this, new WeChatPresenter(), cropConfig, (ArrayList<ImageItem> it) -> onCameraImagePicked(it));
    }

    /**
     * Accepts JPEG and PNG only, hides the in-grid camera tile, and applies the same square crop
     * as openCamera. The result is delivered to onAlbumImagePicked.
     */
    public void openAlbum() {
        Set<MimeType> types = new HashSet<MimeType>();
        types.add(MimeType.JPEG);
        types.add(MimeType.PNG);
        // Album picker limited to the mime types above
        ImagePicker.withMulti(new WeChatPresenter())
                .setColumnCount(4)
                .mimeTypes(types)
                .assignGapState(true)
                .showCamera(false)
                .cropSaveInDCIM(false)
                .cropRectMinMargin(0)
                .cropStyle(1)
                .setCropRatio(1, 1)
                .crop(this, (ArrayList<ImageItem> images) -> onAlbumImagePicked(images));
    }

    /**
     * Takes only the first item's cropped path, shows it as a circular preview, and uploads that
     * file.
     */
    private void onCameraImagePicked(ArrayList<ImageItem> items) {
        imagePath = items.get(0).getCropUrl();
        ImageLoaderUtil.getInstance().displayFromCircleLocal(this, friendIconImage, imagePath);
        editPresenter.uploadAvatar(new File(imagePath));
    }

    /**
     * Follows the same steps as onCameraImagePicked: the first image's cropped path is previewed
     * and uploaded, and any further images are ignored.
     */
    private void onAlbumImagePicked(ArrayList<ImageItem> images) {
        imagePath = images.get(0).getCropUrl();
        ImageLoaderUtil.getInstance().displayFromCircleLocal(this, friendIconImage, imagePath);
        editPresenter.uploadAvatar(new File(imagePath));
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    /**
     * An empty name shows a toast and keeps the dialog open. Otherwise the label is updated at
     * once, before the server confirms, and only the nickname key is sent.
     */
    public final void updateNickName(String str) {
        if (TextUtils.isEmpty(str)) {
            ToastUtil.toastLongMessage("昵称不能为空");
        } else {
            dialog.dismiss();
            nickName.setText(str);
            updateUserInfo("", str);
        }
    }

    /**
     * Only one key is ever sent, and a non-empty avatar wins over the nickname. With both empty,
     * an empty JSON object is sent.
     */
    public final void updateUserInfo(String avatar, String nickname) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(avatar)) {
                jsonObject.put("avatar", avatar);
            } else if (!TextUtils.isEmpty(nickname)) {
                jsonObject.put("nickname", nickname);
            }
            editPresenter.updateUserInfo(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void getUserInfo(UserInfoBean mobileBean) {
        if (null != mobileBean) {
            SharedPreferencesUtils.getInstance(this).saveObjectData(mobileBean);
            userInfoBean = mobileBean;
            refreshUserInfo();
        }
    }

    /**
     * Sex codes 1, 2 and 3 map to string resources, and any other value leaves the label
     * unchanged. The avatar is loaded only when its address contains "http". When the bean is null
     * a fetch is started instead, and its result returns through getUserInfo.
     */
    private void refreshUserInfo() {
        if (userInfoBean != null) {
            idNumber.setText(userInfoBean.getIdnum());
            switch (userInfoBean.getSex()){
                case 1:
                    sex.setText(getString(R.string.man));
                    break;
                case 2:
                    sex.setText(getString(R.string.woman));
                    break;
                case 3:
                    sex.setText(getString(R.string.secrecy));
                    break;
            }
            nickName.setText(userInfoBean.getNickname());
            if (!TextUtils.isEmpty(userInfoBean.getBirthday())) {
                // Keeps the first ten characters of the birthday, so "1990-01-01 00:00:00" shows
                // as "1990-01-01".
                dateLabel.setText(userInfoBean.getBirthday().substring(0, 10));
            }
            avatarUrl = userInfoBean.getAvatar();
            if (avatarUrl != null && avatarUrl.contains("http")) {
                ImageLoaderUtil.getInstance().displayFromCircleNet(this, avatarUrl, friendIconImage);
            }
            if (!TextUtils.isEmpty(userInfoBean.getUsername())) {
                tvUsername.setText(userInfoBean.getUsername());
            }
        }else {
            userInfoPresenter.fetchUserInfo();
        }
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg);
    }


    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onUploadImages(ArrayList<String> images) {

    }

    @Override
    public void onUserInfoSaved(String url) {
        updateUserInfo(url, "");
    }

    @Override
    public void onUserInfoEditFailed(String msg) {
        ToastUtil.toastLongMessage(msg);
        userInfoPresenter.fetchUserInfo();
        MyBaseAppKt.getAppViewModel().loadUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            Bitmap image = null;
            File file;
            switch (requestCode) {
                case 10013:
                    Uri pickedUri = null;
                    if (data != null) {
                        pickedUri = data.getData();
                    }
                    // On Android 13 and above the picked Uri is resolved to a file path and
                    // uploaded directly. Otherwise it goes through startCrop, whose result comes
                    // back as 10014.
                    if (data != null && pickedUri != null) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            imagePath = com.seltanix.weibu.common.tencent.util.FileUtils.getFileAbsolutePath(this, pickedUri);
                            ImageLoaderUtil.getInstance().displayFromCircleLocal(this, friendIconImage, imagePath);
                            editPresenter.uploadAvatar(new File(imagePath));
                        } else {
                            startCrop(pickedUri);
                        }
                    }
                    break;
                case 10014:
                    // Decoding runs only when data is non-null. The bitmap is read from imageUri
                    // when it is set, and otherwise, or when opening that stream fails, from the
                    // "data" extra. The bitmap is then saved to a file, previewed and uploaded.
                    if (data != null) {
                        try {
                            if(imageUri != null) {
                                ContentResolver cr = this.getContentResolver();
                                image = BitmapFactory.decodeStream(cr.openInputStream(imageUri));
                            }else {
                                image = (Bitmap) data.getParcelableExtra("data");
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            image = (Bitmap) data.getParcelableExtra("data");
                        }
                        if (image != null) {
                            try {
                                file = BitmapUtils.saveBitmap(this, image);
                                imagePath = file.getPath();
                                ImageLoaderUtil.getInstance().displayFromCircleLocal(this, friendIconImage, imagePath);
                                editPresenter.uploadAvatar(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // The temporary crop file is deleted whether or not an image was recovered.
                    try {
                        imageFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Requests a 400x400 square crop written to EXTRA_OUTPUT rather than returned inline. If
     * FileUtils.createImageFile returns null, no crop is started.
     */
    private void startCrop(Uri uri) {
        imageFile = FileUtils.createImageFile(InformationEditingActivity.this, true);
        if (imageFile != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);// 裁剪框比例
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 400);// 输出图片大小
            intent.putExtra("outputY", 400);
            intent.putExtra("scale ", true);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.setDataAndType(uri, "image/*");
            // From API 30 the output Uri is taken from FileUtils.uri instead of a file Uri built
            // from imageFile.
            if (Build.VERSION.SDK_INT >= 30) {
                imageUri = FileUtils.uri;
            } else {
                imageUri = Uri.fromFile(imageFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 10014);
        }
    }

}
