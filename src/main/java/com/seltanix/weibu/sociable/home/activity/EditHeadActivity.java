/*
 * Lets the user change a profile head image and hands the chosen path back to the activity that
 * launched it. The first picture comes from the launching intent: a stored path if one is given,
 * otherwise one of four preset network avatars chosen by index, each with its own background
 * color. New images come from the camera or gallery through the image picker with a 1:1 crop. On
 * Android 13 and above the gallery button instead uses the system photo picker (request 10013),
 * and a system crop activity (request 10014) decodes its output and saves it to a file. Each
 * successful route sets imagePath and resets defaultHeadIndex to 0, and submit returns imagePath
 * in the result intent.
 */
package com.seltanix.weibu.sociable.home.activity;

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

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.BitmapUtils;
import com.seltanix.weibu.common.utils.FileUtils;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.view.WeChatPresenter;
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

public class EditHeadActivity extends BaseActivity {
    @BindView(R.id.ivHead)
    ImageView ivHead;

    @BindView(R.id.ivHeadBg1)
    View ivHeadBg1;

    /**
     * Values 1 to 4 pick a preset avatar in showDefaultHead, and 0 marks that the user chose an
     * image of their own.
     */
    public int defaultHeadIndex=1;
    /**
     * Path of the current head image, which is returned on submit; it stays as received from the
     * intent, possibly null, until an image is chosen.
     */
    public String imagePath;
    /**
     * Created in startCropImage and deleted once the crop result arrives.
     */
    public File tempImageFile;
    /**
     * Where the crop activity writes its output; it is read back when the result for request 10014
     * arrives.
     */
    public Uri cropOutputUri;

    @Override
    public int setViewId() {
        return R.layout.activity_edit_head;
    }

    @Override
    public void findView() {
        // Binding must happen before ivHead and ivHeadBg1 are used below.
        ButterKnife.bind(this);

        ImmersionBar.with(EditHeadActivity.this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();

        // A missing extra falls back to preset 1.
        defaultHeadIndex =getIntent().getIntExtra("defaultHead",1);
        imagePath=getIntent().getStringExtra("headPath");
        // A null or empty path shows the preset avatar instead of a local file.
        if(TextUtils.isEmpty(imagePath)){
            showDefaultHead();
        }else{
            ImageLoaderUtil.getInstance().displayFromCircleLocal(EditHeadActivity.this,ivHead,imagePath);
        }
    }

    private void showDefaultHead() {
        // Any index outside 1 to 4, including 0, leaves both the background and the image
        // untouched.
        if(defaultHeadIndex ==1){
            ivHeadBg1.setBackgroundResource(R.color.color_8097ff);
            ImageLoaderUtil.getInstance().displayFromCircleNet(EditHeadActivity.this, "https://static.example/avatar/ms_avatar1.png",ivHead);
        }else if(defaultHeadIndex ==2){
            ivHeadBg1.setBackgroundResource(R.color.color_926eff);
            ImageLoaderUtil.getInstance().displayFromCircleNet(EditHeadActivity.this, "https://static.example/avatar/ms_avatar2.png",ivHead);
        }else if(defaultHeadIndex ==3){
            ivHeadBg1.setBackgroundResource(R.color.color_f0cedc);
            ImageLoaderUtil.getInstance().displayFromCircleNet(EditHeadActivity.this, "https://static.example/avatar/ms_avatar3.png",ivHead);
        }else if(defaultHeadIndex ==4){
            ivHeadBg1.setBackgroundResource(R.color.color_ff7578);
            ImageLoaderUtil.getInstance().displayFromCircleNet(EditHeadActivity.this, "https://static.example/avatar/ms_avatar4.png",ivHead);
        }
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

    @OnClick({R.id.tvTakePhoto, R.id.tvUploadNewHead, R.id.btnSubmit})
    public void onClickView(View view) {
        int id = view.getId();
        if(id == R.id.tvTakePhoto){
            //打开相机
            String[] permissions = {Manifest.permission.CAMERA};
            // Request code 30 is matched again in permissionsAccess, which also opens the camera.
            if (getRequestPermissions(30, permissions, "软件需要相机权限来上传头像")) {
                openCamera();
            }
        }else if(id == R.id.tvUploadNewHead){
            //打开相册
            String[] permissions;
            // Android 13 and above use the system photo picker with no storage permission request;
            // the result comes back as request 10013.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                intent.setType("image/*");
                startActivityForResult(intent, 10013);
            } else {
                permissions= new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Request code 40 is matched again in permissionsAccess, which also opens the
                // album.
                if (getRequestPermissions(40, permissions, "软件需要相册权限来上传头像")) {
                    openAlbum();
                }
            }
        }else if(id == R.id.btnSubmit){
            Intent intent = new Intent();
            intent.putExtra("headPath",imagePath);
            // The caller must check for this result code, not RESULT_OK, to read headPath;
            // imagePath may be null if nothing was picked or passed in.
            setResult(100012,intent);
            finish();
        }
    }

    public void openCamera() {
        // Square crop with no margin, kept out of the DCIM folder, matching the settings used in
        // openAlbum.
        CropConfig cropConfig =new CropConfig();
        cropConfig.setCropRatio(1,1);
        cropConfig.setCropRectMargin(0);
        cropConfig.saveInDCIM(false);
        cropConfig.setCropStyle(1);
        ImagePicker.takePhotoAndCrop(this, new WeChatPresenter(), cropConfig, items -> {
            onCameraImagesSelected(items);
        });
    }

    public void openAlbum() {
        Set<MimeType> selectMimeTypes = new HashSet<>();
        selectMimeTypes.add(MimeType.JPEG);
        selectMimeTypes.add(MimeType.PNG);
        // Uses the multi-select builder with a crop step, but the callback only reads the first
        // item.
        ImagePicker.withMulti(new WeChatPresenter())
                .setColumnCount(4)
                .mimeTypes(selectMimeTypes)
                .assignGapState(true)
                .showCamera(false)
                .cropSaveInDCIM(false)
                .cropRectMinMargin(0)
                .cropStyle(1)
                .setCropRatio(1,1)
                .crop(EditHeadActivity.this, items -> {
                    onAlbumImagesSelected(items);
                });
    }

    private void onAlbumImagesSelected(ArrayList<ImageItem> imageItems) {
        // Assumes the picker delivers at least one item and uses its cropped file path.
        imagePath=imageItems.get(0).getCropUrl();
        // Zero stops a preset from being shown for this head.
        defaultHeadIndex=0;
        ImageLoaderUtil.getInstance().displayFromCircleNet(EditHeadActivity.this,imagePath,ivHead);
    }

    public final void onCameraImagesSelected(ArrayList<ImageItem> imageItems) {
        imagePath=imageItems.get(0).getCropUrl();
        defaultHeadIndex=0;
        ImageLoaderUtil.getInstance().displayFromCircleNet(EditHeadActivity.this,imagePath,ivHead);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so imagePath keeps its previous value.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 10013){
                Uri uri=null;
                if(data !=null){
                    uri=data.getData();
                }
                if(uri !=null){
                    //说明是Android13系统
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Resolves the content URI to an absolute file path using the tencent
                        // FileUtils helper, not the imported FileUtils class.
                        String filePath = com.seltanix.weibu.common.tencent.util.FileUtils.getFileAbsolutePath(EditHeadActivity.this, uri);
                        imagePath=filePath;
                        defaultHeadIndex=0;
                        ImageLoaderUtil.getInstance().displayFromLocal(EditHeadActivity.this,ivHead,imagePath);
                    }else{
                        //打开裁剪头像
                        startCropImage(uri);
                    }
                }
            }else if(requestCode == 10014){
                Bitmap bitmap = null;
                if(data !=null){
                    try {
                        if (cropOutputUri != null) {
                            // Try-with-resources closes the stream even when decoding fails.
                            try (InputStream in = getContentResolver().openInputStream(cropOutputUri)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                        }else{
                            // Without an output URI, the bitmap is read from the intent's data
                            // extra.
                            bitmap = data.getParcelableExtra("data");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        bitmap = data.getParcelableExtra("data");
                    }
                }
                if(bitmap !=null){
                    try {
                        // Any failure while saving is logged, and imagePath is left unchanged.
                        File saveFile = BitmapUtils.saveBitmap(EditHeadActivity.this, bitmap);
                        imagePath=saveFile.getPath();
                        defaultHeadIndex=0;
                        ImageLoaderUtil.getInstance().displayFromLocal(EditHeadActivity.this,ivHead,imagePath);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Any exception here, including one from a null tempImageFile, is only logged.
                try {
                    tempImageFile.delete();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Launches the system crop activity on the picked URI; if the temp file cannot be created,
     * nothing is launched.
     */
    public final void startCropImage(Uri uri) {
        tempImageFile = FileUtils.createImageFile(EditHeadActivity.this, true);
        if (tempImageFile != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // Lets the crop activity read the source URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // Requests a 400 by 400 result at a 1:1 aspect ratio, written to the output URI
            // instead of being returned as data.
            intent.putExtra("outputX", 400);
            intent.putExtra("outputY", 400);
            intent.putExtra("scale ", true);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.setDataAndType(uri,"image/*");
            // On Android 11 and above the output target is the static uri field of FileUtils
            // rather than a file URI built from the temp file.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R){
                cropOutputUri = FileUtils.uri;
            }else{
                cropOutputUri = Uri.fromFile(tempImageFile);
            }
            intent.putExtra("output",cropOutputUri);
            startActivityForResult(intent, 10014);
        }
    }

    @Override
    public void permissionsAccess(int requestCode) {
        super.permissionsAccess(requestCode);
        if (requestCode == 30) {
            openCamera();
        }else if (requestCode == 40) {
            openAlbum();
        }
    }
}
