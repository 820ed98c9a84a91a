/*
 * Builds a report form for the user given by the "friendId" extra. The user attaches one to three
 * photos from the camera or the gallery and checks a reason; submitting uploads the photos, then
 * sends the reason together with the returned links. Photos are kept in photoBitmaps, which the
 * horizontal list shows through photoAdapter, and a single trailing null entry is the "add" tile
 * while fewer than three photos are held. A photo reaches the list through the source dialog, a
 * permission check, an activity launch and onActivityResult, and ends in onPhotoPicked. Submission
 * runs landTap, then uploadPhotos, then submitFeedback, each later step started from the previous
 * step's network callback.
 */
package com.seltanix.weibu.tool.mine;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.CommonAdapter;
import com.seltanix.weibu.common.adapter.ViewHolder;
import com.seltanix.weibu.common.utils.BitmapUtils;
import com.seltanix.weibu.common.utils.HorizontalListView;
import com.seltanix.weibu.common.utils.HttpRequestUtil;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends BaseActivity {


    /**
     * The name is fixed, so each camera shot overwrites the last one in the external storage root,
     * and onPhotoPicked deletes the file after loading it.
     */
    public static final String REPORT_PHOTO_FILE_NAME = "report_photo.jpg";
    /**
     * onActivityResult uses these two codes to tell camera results from picker results; the
     * permission codes 30 and 40 are a separate set handled in permissionsAccess.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    public static final int PICK_REQUEST_CODE = 2;
    /**
     * The seven radio buttons are the report reasons: landTap requires at least one to be checked,
     * and submitFeedback sends the text of the first checked one in its own order.
     */
    @BindView(R.id.photoListView)
    HorizontalListView photoListView;
    @BindView(R.id.rbVulgarPorn)
    RadioButton rbVulgarPorn;
    @BindView(R.id.rbAdvertise)
    RadioButton rbAdvertise;
    @BindView(R.id.rbHarassment)
    RadioButton rbHarassment;
    @BindView(R.id.rbSuspected)
    RadioButton rbSuspected;
    @BindView(R.id.rbPolitically)
    RadioButton rbPolitically;
    @BindView(R.id.rbViolent)
    RadioButton rbViolent;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    // 图片
    public List<Bitmap> photoBitmaps;
    // 适配器
    public CommonAdapter photoAdapter;
    // 拍照图片文件
    public File photoFile;
    // 要反馈的用户ID
    public String friendId;
    // 反馈照片链接
    public String photoUrls = "";
    //进度条
    public KProgressHUD progressDialog;


    @Override
    public int setViewId() {
        return R.layout.activity_report;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //沉浸式处理
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // Starting with one null entry makes the list open with only the add tile.
        photoBitmaps = new ArrayList<>();
        photoBitmaps.add(null);
        photoAdapter = new CommonAdapter<Bitmap>(this, photoBitmaps, R.layout.feedback_item) {

            @Override
            public void convert(ViewHolder helper, int position, Bitmap item) {
                // Reads straight from photoBitmaps by position, the same list the delete and pick
                // handlers edit.
                Bitmap bitmap = photoBitmaps.get(position);
                // 如果图片为空，显示为添加状态
                if (bitmap == null) {
                    // A null entry is the add tile: the delete icon is hidden and tapping the
                    // image opens the source dialog.
                    ImageView delete = helper.getView(R.id.delete_feedback);
                    ImageView imageView = helper.getView(R.id.feedback_image);
                    delete.setVisibility(View.GONE);
                    imageView.setImageResource(R.mipmap.add_img);
                    imageView.setOnClickListener(this::onAddPhotoClick);
                } else {
                    // 显示反馈图片
                    helper.setImageBitmap(R.id.feedback_image, bitmap);
                    // Clears any click listener this image view may still hold from showing the
                    // add tile, so tapping a photo does not open the dialog.
                    helper.getView(R.id.feedback_image).setOnClickListener(null);
                    // The delete handler keeps the position from this bind; notifyDataSetChanged
                    // rebinds every row after each change, so the positions stay current.
                    helper.getView(R.id.delete_feedback).setVisibility(View.VISIBLE);
                    // 删除反馈图片
                    helper.getView(R.id.delete_feedback).setOnClickListener(v -> onDeletePhotoClick(position, v));
                }
            }

            // 点击添加图片时，显示添加图片方式对话框
            private void onAddPhotoClick(View v) {
                showPhotoSourceDialog();
            }

            // 删除指定位置的图片
            private void onDeletePhotoClick(int position, View v) {
                // After a removal, the add tile comes back only if the list now ends in a photo.
                // For example, [a,b,c] minus b gives [a,c] and then [a,c,null], while [a,null]
                // minus a gives [null], which already ends in the tile.
                photoBitmaps.remove(position);
                if (photoBitmaps.get(photoBitmaps.size() - 1) != null) {
                    photoBitmaps.add(null);
                }
                photoAdapter.notifyDataSetChanged();
            }
        };
        photoListView.setAdapter(photoAdapter);
        // friendId is read once here and is later placed in the submit URL.
        friendId = getIntent().getStringExtra("friendId");

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void findView() {
        // ButterKnife.bind finds the generated ReportActivity_ViewBinding, which fills the
        // @BindView fields and wires ibBack; init uses photoListView, so the binding has to be in
        // place first.
        ButterKnife.bind(this);
    }

    /**
     * 弹出选择图片对话框
     */
    public void showPhotoSourceDialog() {
        // The item order matters: onPhotoSourceSelected treats position 0 as the camera and any
        // other position as the album.
        final String[] items = new String[]{getString(R.string.take_photo), getString(R.string.album_select)};
        ActionSheetDialog dialog = new ActionSheetDialog(this, items, null);
        dialog.lvBgColor(getResources().getColor(R.color.black28)).isTitleShow(false).show();
        dialog.layoutAnimation(null);
        dialog.cornerRadius(10);
        dialog.itemTextColor(getResources().getColor(R.color.blackF2));
        dialog.cancelText(getResources().getString(R.string.cancel));
        // The two cancelText calls are different overloads: the first sets the label and the
        // second sets its color.
        dialog.cancelText(getResources().getColor(R.color.black99));
        dialog.dividerHeight(0.5f);
        dialog.dividerColor(getResources().getColor(R.color.ic_line));
        dialog.setOnOperItemClickL((parent, view, position, id) -> onPhotoSourceSelected(dialog, parent, view, position, id));
    }

    @Override
    public void loadData() {
    }

    // 点击图片选择方式
    private void onPhotoSourceSelected(ActionSheetDialog dialog, AdapterView<?> parent, View view, int position, long id) {
        String[] permissions;
        // When getRequestPermissions returns true, the action runs at once; otherwise, request
        // code 30 or 40 is what permissionsAccess later maps back to the camera or the gallery.
        if (position == 0) { // 拍照
            permissions = new String[]{Manifest.permission.CAMERA};
            if (getRequestPermissions(30, permissions, "软件需要相机权限才能上传图片")) {
                openCamera();
            }
        } else { // 相册选取
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // From API 33 the system photo picker is launched without asking for storage
            // permission; on older versions the read and write storage pair is requested first.
            if (Build.VERSION.SDK_INT >= 33) {
                Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_REQUEST_CODE);
            } else {
                if (getRequestPermissions(40, permissions, "软件需要存储权限才能上传图片")) {
                    openGallery();
                }
            }
        }
        // The dialog is dismissed in every branch, even when a permission request is still
        // pending.
        dialog.dismiss();
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 调用android的相机
        // If storage is not mounted, nothing is launched and the tap has no effect.
        if (isExternalStorageMounted()) { // 判断内存卡是否可用
            photoFile = new File(Environment.getExternalStorageDirectory(), REPORT_PHOTO_FILE_NAME);
            // The camera is told to write the image to this file, which is why the camera branch
            // of onActivityResult rebuilds the URI from photoFile instead of reading the result
            // intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @OnClick(R.id.ibBack)
    public void closeView(View view) {
        finish();
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A picker result carries the chosen image in getData; a null intent leaves the list
        // unchanged.
        if (requestCode == PICK_REQUEST_CODE) {
            if (intent != null) {
                onPhotoPicked(intent.getData());
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // Storage is checked again before the shot is read back from photoFile.
            if (isExternalStorageMounted()) {
                onPhotoPicked(Uri.fromFile(photoFile));
            } else {
                Toast.makeText(this, getString(R.string.no_sd), Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    // 打开图片后，显示图片
    public final void onPhotoPicked(Uri photoUri) {
        if (photoUri == null) {
            return;
        }
        try {
            ContentResolver cr = this.getContentResolver();
            Bitmap bitmap;
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream in = cr.openInputStream(photoUri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // Replaces the trailing add tile with the new photo, then adds the tile back while
            // there are fewer than three photos. For example, [null] becomes [p1,null], while
            // [p1,p2,null] becomes [p1,p2,p3] with no tile, so no more photos can be added.
            photoBitmaps.remove(photoBitmaps.size() - 1);
            photoBitmaps.add(bitmap);
            if(photoBitmaps.size() < 3) {
                photoBitmaps.add(null);
            }
            photoAdapter.notifyDataSetChanged();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error){
            error.printStackTrace();
        }
        try {
            // Runs after every load, whatever the source; any exception from the delete is caught
            // and printed.
            photoFile.delete(); // 删除已经加载的图片
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isExternalStorageMounted() {
        // Only the exact MEDIA_MOUNTED state counts; read-only or removed storage returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    public void permissionsAccess(int requestCode) {
        super.permissionsAccess(requestCode);
        // Called with the same request codes passed to getRequestPermissions, so the action that
        // was waiting on permission runs here.
        if (requestCode == 30) { // 拍照
            openCamera();
        } else if (requestCode == 40) { // 打开相册
            openGallery();
        }
    }


    // 点击提交按钮，提交反馈
    public void landTap(View view) {
        // Checking index 0 is enough: photos always sit before the single trailing null, so a null
        // first entry means no photo has been added.
        if (photoBitmaps == null || photoBitmaps.size() == 0 || photoBitmaps.get(0)==null) {
            Toast.makeText(this,R.string.photo_not_null,Toast.LENGTH_SHORT).show();
        } else if(rbAdvertise.isChecked()||rbHarassment.isChecked()||rbOther.isChecked()||rbPolitically.isChecked()|| rbSuspected.isChecked()||rbViolent.isChecked()||rbVulgarPorn.isChecked()){
            showProgress("");
            // progressDialog keeps the HUD that showProgress set up, so the upload and submit
            // callbacks can dismiss it when the chain ends.
            progressDialog = progressUtils;
            uploadPhotos();
        } else {
            ToastUtil.toastLongMessage(getResources().getString(R.string.report_reason));
        }
    }

    // 提交反馈内容
    public final void submitFeedback() {
        String feedbackText = "";
        // If more than one reason is checked, the first match in this order wins.
        if (rbVulgarPorn.isChecked())
            feedbackText = rbVulgarPorn.getText().toString().trim();
        else if (rbViolent.isChecked())
            feedbackText = rbViolent.getText().toString().trim();
        else if (rbSuspected.isChecked())
            feedbackText = rbSuspected.getText().toString().trim();
        else if (rbPolitically.isChecked())
            feedbackText = rbPolitically.getText().toString().trim();
        else if (rbOther.isChecked())
            feedbackText = rbOther.getText().toString().trim();
        else if (rbHarassment.isChecked())
            feedbackText = rbHarassment.getText().toString().trim();
        else if (rbAdvertise.isChecked())
            feedbackText = rbAdvertise.getText().toString().trim();

        String targetUrl = null;
        try {
            String photoUrlString = "&pic=";
            // After a successful upload photoUrls ends with a comma, so "u1,u2," is sent as
            // "&pic=u1,u2"; with no URLs the parameter is sent empty as "&pic=".
            if(photoUrls !=null && photoUrls.length()>0){
                String urls = photoUrls.substring(0, photoUrls.length()-1);
                photoUrlString += urls;
            }
            // Java always supports UTF-8, so the encode call does not throw here and targetUrl is
            // set.
            targetUrl = "/index.php?g=App&m=Diyapp&a=addfeedback&type=1"+"&friendId="+friendId+ "&content="+ URLEncoder.encode(feedbackText, "utf-8")+photoUrlString;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpGetRequest(targetUrl, true, new HttpRequestUtil.ResponseListener() {
            @Override
            public void getResponseData(String response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    // A reply without a "response" object, "result" or "msg" throws JSONException,
                    // which is only printed; the HUD is already closed and the screen stays open.
                    JSONObject resp = new JSONObject(response).getJSONObject("response");
                    boolean result = resp.getBoolean("result");
                    String msg = resp.getString("msg");
                    if (result) {
                        Toast.makeText(ReportActivity.this, R.string.submission_success, Toast.LENGTH_SHORT).show();
                        // The activity closes only when the server reports success; otherwise the
                        // server's msg is shown and the form stays open for another try.
                        ReportActivity.this.finish();
                    } else {
                        Toast.makeText(ReportActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void returnException(Exception e, String respCode) {
                // Every failure path closes the HUD before showing the error, so the user can
                // submit again.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(ReportActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 上传多张图片
     */
    public final void uploadPhotos() {
        ArrayList<File> fileList = new ArrayList<>();
        // Null entries, that is the add tile, are skipped, so only real photos are saved to files
        // and uploaded.
        for (Bitmap bit : photoBitmaps){
            if (bit != null){
                File file = BitmapUtils.saveBitmap(ReportActivity.this, bit);
                fileList.add(file);
            }
        }
        HttpRequestUtil.multiFileUpload(this, fileList, "/muse/v1/user/uploadMultiFile", null , new HttpRequestUtil.ResponseListener() {
            @Override
            public void getResponseData(String response) {
                // Success is judged by the raw text containing "url"; any other reply closes the
                // HUD and shows a network error without calling submitFeedback.
                if (response.contains("url")) { // 上传成功
                    String urlStr = JsonUtil.getGsonValueByKey(response, "url");
                    ArrayList<String> urlArray = JsonUtil.parserGsonToArray(urlStr,new TypeToken<ArrayList<String>>() {});
                    // photoUrls is cleared first so that links from an earlier upload are not sent
                    // again.
                    photoUrls = "";
                    if (urlArray != null && urlArray.size() > 0) {
                        for (String url : urlArray) {
                            // photoUrls is rebuilt from this upload here, and submitFeedback
                            // later cuts the last comma.
                            photoUrls += url + ",";
                        }
                    }
                    // 上传反馈内容
                    submitFeedback();

                }else{
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.toastLongMessage(getResources().getString(R.string.network_error));
                }
            }

            @Override
            public void returnException(Exception e, String respCode) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil.toastLongMessage(getResources().getString(R.string.network_error));
            }
        });
    }

}
