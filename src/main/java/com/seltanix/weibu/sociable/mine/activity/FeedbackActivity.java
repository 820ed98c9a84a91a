/*
 * Collects a feedback text and up to nine images, then submits them through two presenters. Images
 * come from the camera, from the in-app multi-picker, or from the system photo picker on Android
 * 13 and later. Each accepted path is appended both to selectedImagePaths and to photoPaths;
 * photoPaths also keeps a leading empty entry that the grid shows as its add tile. Submitting
 * first uploads local files through UploadFilePresenter, and its onUploadFiles callback then sends
 * the text and the returned http URLs through FeedbackPresenter. A submission without local files
 * goes straight to FeedbackPresenter. initEvents relies on findView having already created the
 * lists and presenters.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bykv.vk.component.ttvideo.log.MyLog;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.EditPhotoAdapter;
import com.seltanix.weibu.common.bean.FeedbackRecod;
import com.seltanix.weibu.common.tencent.util.FileUtils;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.common.view.WeChatPresenter;
import com.seltanix.weibu.sociable.mine.bean.FeedbackBean;
import com.seltanix.weibu.sociable.mine.iview.FeedbackView;
import com.seltanix.weibu.sociable.mine.iview.UploadFileView;
import com.seltanix.weibu.sociable.mine.presenter.FeedbackPresenter;
import com.seltanix.weibu.sociable.mine.presenter.UploadFilePresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both UploadFileView and FeedbackView, so this one activity receives the callbacks of
 * both presenters attached in findView.
 */
public class FeedbackActivity extends BaseActivity implements UploadFileView, FeedbackView {
    @BindView(R.id.etSignature)
    MyEditText etSignature;
    @BindView(R.id.tvTextNumber)
    TextView tvTextNumber;
    @BindView(R.id.photoList)
    MyGridView photoList;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;

    public EditPhotoAdapter photoAdapter;

    /**
     * Starts with the empty entry added in findView, so each real image sits one index after its
     * copy in selectedImagePaths. The delete and preview handlers subtract one for this.
     */
    public ArrayList<String> photoPaths; //网格中显示的图片（首项为添加占位）
    /**
     * Holds only real picked paths with no placeholder; it is the list that gets submitted and the
     * one counted against the nine-image cap.
     */
    public ArrayList<String> selectedImagePaths; //选择图片的地址

    public UploadFilePresenter uploadFilePresenter;
    public FeedbackPresenter feedbackPresenter;

    /**
     * Pushes the current photoPaths into the adapter and redraws the grid; it is called after each
     * change to the lists.
     */
    private void refreshPhotoGrid() {
        photoAdapter.replaceAll(photoPaths);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Position 0 (camera) asks for CAMERA with request code 30. Position 1 (album) uses the system
     * picker on API 33 and above without a permission request; below that it asks for the storage
     * permissions with code 40. permissionsAccess maps the same two codes back to openCamera and
     * openAlbum.
     */
    private void showPhotoSourceDialog() {
        final String[] items = {"拍照", "相册"};

        final ActionSheetDialog dialog = new ActionSheetDialog(this, items, null);
        dialog.lvBgColor(getResources().getColor(R.color.black28));//设置lv背景颜色
        dialog.isTitleShow(false).show();
        dialog.layoutAnimation(null);
        dialog.cornerRadius(10);
        dialog.dividerHeight(0.5f);
        dialog.dividerColor(getResources().getColor(R.color.ic_line));
        dialog.itemTextColor(getResources().getColor(R.color.blackF2));
        dialog.cancelText("取消");
        dialog.cancelText(getResources().getColor(R.color.black99));

        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            switch (position) {
                case 0:
                    if (getRequestPermissions(30,
                            new String[]{Manifest.permission.CAMERA}
                            , "软件需要相机权限和相册权限来上传图片")) {
                        openCamera();
                    }
                    break;
                case 1:
                    //弹出相册
                    String[] storagePermissions = {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    // On TIRAMISU and newer, the system photo picker needs no storage permission.
                    // Its result returns through onActivityResult under request code 10013.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    {
                        Intent intent;
                        intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                        // The wildcard type combined with EXTRA_MIME_TYPES limits the picker to
                        // images.
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
                        // Caps the system picker at the remaining slots. With 3 photos already
                        // picked, up to 6 more can be chosen.
                        int remaining = 9 - selectedImagePaths.size();
                        if (remaining <= 0) {
                            ToastUtil.toastLongMessage("最多选择9张图片", this);
                            break;
                        }
                        // The picker needs a limit above 1; picks past the free slots are dropped
                        // in onActivityResult.
                        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, Math.max(2, remaining));
                        startActivityForResult(intent, 10013);
                    }
                    else
                    {
                        if (getRequestPermissions(40,
                                storagePermissions
                                , "软件需要相机权限和相册权限来上传图片")) {
                            openAlbum();
                        }
                    }

                    break;
            }
        });
    }

    /**
     * Static bridge that lets the anonymous TextWatcher reach updateSubmitButton through the
     * activity reference.
     */
    public static void syncSubmitButton(FeedbackActivity activity) {
        activity.updateSubmitButton();
    }

    /**
     * Invoked by etSignature's input-complete listener; its body is empty, so that event changes
     * nothing.
     */
    private static void onSignatureInputComplete() {
    }

    /**
     * The camera result is read as a single item. Only the first path is appended to both lists,
     * and then the grid and the button state are refreshed.
     */
    private void onCameraImagePicked(ArrayList<ImageItem> items) {
        //相机
        selectedImagePaths.add(items.get(0).getPath());
        photoPaths.add(items.get(0).getPath());
        refreshPhotoGrid();
        updateSubmitButton();
    }

    /**
     * Null or empty results are ignored. Paths already in selectedImagePaths are skipped, so a
     * result that re-returns earlier picks adds only the new ones. For example, with A and B
     * selected and a result of A, B, C, only C is appended.
     */
    private void onAlbumImagesPicked(ArrayList<ImageItem> items) {
        //相册
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                LLog.i("联网 items:" + items.toString());
                if (!selectedImagePaths.contains(items.get(i).getPath())) {
                    selectedImagePaths.add(items.get(i).getPath());
                    photoPaths.add(items.get(i).getPath());
                }
            }
            refreshPhotoGrid();
            updateSubmitButton();
        }
    }



    @Override
    public int setViewId() {
        return R.layout.activity_feedback_ic;
    }

    @Override
    public void findView() {
        // Binds the annotated view fields before any of them is touched below.
        ButterKnife.bind(this);
        //取消Activity带来的转场效果
        overridePendingTransition(0, 0);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();

        setTvTitleName("意见反馈");
        photoPaths = new ArrayList<>();
        selectedImagePaths = new ArrayList<>();
        // The empty entry at index 0 is what the grid click handler recognises through
        // TextUtils.isEmpty as the add tile.
        photoPaths.add(""); //默认图

        feedbackPresenter = new FeedbackPresenter();
        // Attaching here lets the presenter deliver its FeedbackView callbacks to this activity.
        feedbackPresenter.attachView(this,this);

        uploadFilePresenter = new UploadFilePresenter();
        uploadFilePresenter.attach(this,this);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btnSubmit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit: { //提交
                // Blank or whitespace-only text stops the submission before any progress dialog is
                // shown.
                if (TextUtils.isEmpty(etSignature.getText().toString().trim())) {
                    ToastUtil.toastLongMessage("请输入反馈的问题", this);
                    return;
                }
                // This dialog is dismissed by showFail, by the empty-result branch of
                // onUploadFiles, or by onFeedbackResult.
                showProgress("正在提交反馈...");
                //判断， 如果有图需先上传， 在提交；如果没有图，直接提交
                ArrayList<File> files = new ArrayList<>();

                for (String path : selectedImagePaths) {
                    // Entries starting with http count as already uploaded and are skipped, as are
                    // empty ones; only the rest become File objects.
                    if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
                        files.add(new File(path));
                    }
                }

                if (files.size() > 0) {
                    HashMap<String,String> hashMap = new HashMap();
                    hashMap.put("page_str","yjfk");
                    // The upload carries a fixed page_str parameter alongside the files; the
                    // resulting URLs arrive in onUploadFiles.
                    uploadFilePresenter.uploadImages(files,hashMap);
                } else {
                    // Without local files, the request carries only the trimmed content and no img
                    // field.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("content",etSignature.getText().toString().trim());
                        feedbackPresenter.updateFeedback(object);
                    } catch (Exception e) {
                    }
                }
            }
            break;
        }
    }

    @Override
    public void initEvents() {
        etSignature.setOnImputCompleteListener(() -> {
            onSignatureInputComplete();
        });

        etSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //输入前的监听
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //输入中的监听
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //输入后的监听
                tvTextNumber.setText(etSignature.getText().toString().trim().length() + "/500");
                // Every edit re-evaluates whether submitting is allowed.
                syncSubmitButton(FeedbackActivity.this);
            }
        });

        // The adapter starts on photoPaths; refreshPhotoGrid later replaces its contents with the
        // same list.
        photoAdapter = new EditPhotoAdapter(this, photoPaths, R.layout.item_feedback_photo);
        photoAdapter.setType(2);
        photoList.setAdapter(photoAdapter);
        photoList.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The position is a grid index, so the matching selectedImagePaths index is one lower. For
        // example, deleting grid item 2 removes photoPaths[2] and selectedImagePaths[1].
        photoAdapter.setDeleteOnItemClickListener((view, position) -> {
            photoPaths.remove(position);
            selectedImagePaths.remove(position - 1);
            photoAdapter.replaceAll(photoPaths);
            photoAdapter.notifyDataSetChanged();
            updateSubmitButton();
        });

        photoList.setOnItemClickListener((parent, view, position, id) -> {
            // A non-empty item opens the preview screen over the whole selection, starting at
            // position minus one; tapping grid index 3 starts at image 2. The empty add tile opens
            // the source dialog instead.
            if (!TextUtils.isEmpty((CharSequence) photoAdapter.getItem(position))) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", selectedImagePaths);
                bundle.putInt("position", position - 1);
                bundle.putBoolean("isDelete", false);
                IntentUtil.gotoActivity(this, PhotoFindActivity.class, bundle);
            } else {
                showPhotoSourceDialog();
            }
        });
    }

    @Override
    public void loadData() {
    }

    /**
     * The button is enabled only with non-blank text and at least one selected path; otherwise it
     * gets the grey background and is disabled. Because of this, a tap reaches the no-file branch
     * of onClickView only when every selected path is empty or starts with http.
     */
    public final void updateSubmitButton() {

        //有反馈内容且已选图片时，提交按钮才可点击
        if (TextUtils.isEmpty(etSignature.getText().toString().trim())) {
            btnSubmit.setBackgroundResource(R.drawable.btn_default_gray_bg);
            btnSubmit.setEnabled(false);
            return;
        }

        if (selectedImagePaths != null && selectedImagePaths.size() != 0) {
            btnSubmit.setBackgroundResource(R.drawable.btn_lv_radius);
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.btn_default_gray_bg);
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showNotNetWork(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showFail(String msg) {
        // progressUtils is checked for null before dismissing, since a failure can arrive when no
        // dialog was created.
        if (progressUtils != null)
            progressUtils.dismiss();
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void onUploadResult(String msg) {
    }

    /**
     * Only returned entries that start with http go into the img array, together with the trimmed
     * content. For example, with two entries of which one starts with http, img holds that single
     * one. A null or empty list ends the submission with a failure toast instead.
     */
    @Override
    public void onUploadFiles(ArrayList<String> imgUrlStrings) {
        //图片上传完成，再调用接口
        JSONObject object = new JSONObject();
        if (imgUrlStrings != null && imgUrlStrings.size() > 0) {
            try {
                JSONArray array = new JSONArray();
                for (String path:imgUrlStrings) {
                    if (path.startsWith("http")) {
                        array.put(path);
                    }
                }
                object.put("img",array);
                object.put("content",etSignature.getText().toString().trim());
                feedbackPresenter.updateFeedback(object);
            } catch (Exception e) {
            }
        } else {
            if (progressUtils != null)
                progressUtils.dismiss();
            ToastUtil.toastLongMessage("图片上传失败", this);
        }
    }

    @Override
    public void onFeedbackResult(String result) {
        if (progressUtils != null)
            progressUtils.dismiss();

        ToastUtil.toastLongMessage(result,this);
        finish();
    }

    /**
     * This screen only submits, so both list callbacks of FeedbackView have empty bodies here.
     */
    @Override
    public void showFeedbackList(ArrayList<FeedbackBean> feedbackBeans) {

    }

    @Override
    public void showFeedbackRecords(ArrayList<FeedbackRecod> feedbackRecords) {

    }

    public void openCamera() {
        // The photo returned by the camera is handed to onCameraImagePicked.
        ImagePicker.takePhoto(this, null, false, items -> {
            //相机
            onCameraImagePicked(items);

        });
    }

    public void openAlbum() {

        // Multi-select of up to nine images in four columns, with GIF filtered out and no camera
        // tile. The current selection is passed in as the last image list, and the merged result
        // is de-duplicated in onAlbumImagesPicked.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(9)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .setPreview(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setLastImageList(selectedImagePaths) //选中的图片
                .setShieldList(null)
                .pick(this, items -> {
                    onAlbumImagesPicked(items);
                });


    }

    @Override
    public void permissionsAccess(int code) {
        super.permissionsAccess(code);
        if (code == 30) { //相机
            openCamera();
        } else if (code == 40) {//相册
            openAlbum();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // Only the multi-select ClipData result is read. Each URI is turned into a file path,
            // and empty paths or duplicates are skipped. The loop stops once nine paths are held.
            // For example, with 8 selected the picker limit is max(2, 1) = 2; if two come back,
            // the first is added and the second is dropped at the cap.
            if (requestCode == 10013) { //安卓13的图片选择器返回
                if (data != null && data.getClipData() != null) //多选
                {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        if (selectedImagePaths.size() >= 9) {
                            break;
                        }
                        Uri currentUri = data.getClipData().getItemAt(i).getUri();
                        MyLog.i("联网", "联网 multiple current Uri:" + currentUri);
                        if (currentUri != null) {
                            String path = FileUtils.getFileAbsolutePath(this, currentUri);
                            if (!TextUtils.isEmpty(path)) {
                                if (!selectedImagePaths.contains(path)) {
                                    selectedImagePaths.add(path);
                                    photoPaths.add(path);
                                }
                            }
                        }
                    }

                    refreshPhotoGrid();
                    updateSubmitButton();
                }
            }
        }
        // The superclass still sees every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
