/*
 * Collects an account name, a description (its counter is shown out of 500) and up to three
 * photos, then sends them as account feedback. photoPaths feeds the grid and ends with an empty
 * string as the add tile while fewer than three photos are chosen. selectedPaths holds the same
 * paths without that tile, so both lists share indexes. Photos come from the camera, the in-app
 * multi-picker or the system photo picker, and each source ends in refreshPhotoList and
 * updateFormState. Submitting first uploads the local files and sends the feedback from
 * onUploadFiles, or sends text only when there is no local file; onFeedbackResult then closes the
 * screen.
 */
package com.seltanix.weibu.tool.mine;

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
import android.widget.EditText;
import android.widget.ImageView;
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
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.common.view.WeChatPresenter;
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity;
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

import org.json.JSONObject;

/**
 * @Desc 账号反馈
 */
public class AccountFkActivity extends BaseActivity implements UploadFileView, FeedbackView {
    /**
     * Holds the feedback description (view id etDesc); its trimmed length drives the counter and
     * whether submit is enabled.
     */
    @BindView(R.id.etDesc)
    EditText etSignature;
    @BindView(R.id.tvTextNumber)
    TextView tvTextNumber;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;
    @BindView(R.id.photoList)
    MyGridView photoList;
    public FeedbackPresenter feedbackPresenter;
    public UploadFilePresenter uploadPresenter;
    /**
     * Adapter data: the chosen paths plus a trailing "" add tile while fewer than three are
     * chosen.
     */
    public ArrayList<String> photoPaths;// 选中的图片列表
    /**
     * Only real paths, local or http. It is passed to the preview screen and, as the previous
     * selection, to the multi-picker; its local entries become the upload files.
     */
    public ArrayList<String> selectedPaths;// 选中的图片地址

    public EditPhotoAdapter photoAdapter;

    @Override
    public void onUploadResult(String data) {

    }

    /**
     * 图片上传完成后提交反馈
     */
    @Override
    public void onUploadFiles(ArrayList<String> urls) {
        JSONObject jsonObject = new JSONObject();
        if (urls != null) {
            try {
                // A null or empty list sends nothing, so feedback after an upload is sent only
                // when the presenter returns at least one URL.
                if (urls.size() > 0) {
                    String pics = "";
                    for (String url : urls) {
                        // Only entries starting with http are joined, each followed by a comma.
                        // For URLs u1 and u2, pics becomes "u1,u2," and the substring below drops
                        // the last comma to give "u1,u2".
                        if (url.startsWith("http")) {
                            pics = pics + url + ",";
                        }
                    }
                    // When no entry starts with http, the pic key is left out and only account and
                    // content are sent.
                    if (pics.length() > 0) {
                        jsonObject.put("pic", pics.substring(0, pics.length() - 1));
                    }
                    jsonObject.put("account", etAccount.getText().toString().trim());
                    jsonObject.put("content", etSignature.getText().toString().trim());
                    // The saved account prefills the field in findView and is the key the record
                    // screen uses to query history.
                    PreferenceUtil.commitString("accountFK", etAccount.getText().toString().trim());
                    feedbackPresenter.updateFeedback(jsonObject);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /*** 刷新页面信息，校验提交数据 */
    private void updateFormState() {
        // Submit needs both fields non-empty after trimming. An empty account also hides the clear
        // icon and shows the plain account icon; a filled account shows the selected icon and the
        // clear icon.
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            btnSubmit.setEnabled(false);
            ivClose.setVisibility(View.GONE);
            etAccount.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_zh), null, null, null);
        } else {
            etAccount.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.ic_login_zh_s), null, null, null);
            ivClose.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(etSignature.getText().toString().trim())) {
                btnSubmit.setEnabled(false);
            } else {
                btnSubmit.setEnabled(true);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        /**图片*/
        photoAdapter = new EditPhotoAdapter(this, photoPaths, R.layout.item_fk_photo);
        photoAdapter.setHomeFeedback(true);
        photoAdapter.setType(3);
        photoList.setAdapter(photoAdapter);
        photoList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Removes the same index from both lists, which works because the add tile is always last
        // and real photos share indexes. Deleting b from a full [a,b,c] leaves [a,c], and the add
        // tile is appended to give [a,c,""].
        photoAdapter.setDeleteOnItemClickListener((view, position) -> {
            photoPaths.remove(position);
            selectedPaths.remove(position);
            if (photoPaths.size() > 0) {
                if (!photoPaths.get(photoPaths.size() - 1).equals("")) {

                    photoPaths.add("");
                }
            }
            photoAdapter.replaceAll(photoPaths);
            photoAdapter.notifyDataSetChanged();
        });
        photoList.setOnItemClickListener((parent, view, position, id) -> {
            // A real photo opens the preview at that index in selectedPaths; the empty add tile
            // opens the camera/album sheet instead.
            if (!TextUtils.isEmpty(photoAdapter.getItem(position))) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", selectedPaths);
                bundle.putInt("position", position);
                bundle.putBoolean("isDelete", false);
                IntentUtil.gotoActivity(this, PhotoFindActivity.class, bundle);
            } else {
                showPhotoSourceDialog();
            }
        });
    }

    @Override
    public void initEvents() {
        etSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed length, so "  hi " shows 2/500; no limit is enforced here.
                tvTextNumber.setText(etSignature.getText().toString().trim().length() + "/500");
                updateFormState();
            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateFormState();
            }
        });
    }

    @Override
    public int setViewId() {
        return R.layout.activity_account_fk;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        overridePendingTransition(0, 0);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        setRightColor(getResources().getColor(R.color.dialog_color));
        feedbackPresenter = new FeedbackPresenter();
        feedbackPresenter.attachView(this, this);
        uploadPresenter = new UploadFilePresenter();
        uploadPresenter.attach(this, this);
        // Both lists start empty apart from the add tile, so the grid shows one empty cell.
        photoPaths = new ArrayList<>();
        selectedPaths = new ArrayList<>();
        photoPaths.add("");
        // Prefills the account last used for a submission.
        if (!TextUtils.isEmpty(PreferenceUtil.getString("accountFK", ""))) {
            etAccount.setText(PreferenceUtil.getString("accountFK", ""));
        }
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.ivClose, R.id.btnSubmit, R.id.btnFkRecord})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // setText also fires the account watcher; the explicit updateFormState call
                // repeats the same check.
                etAccount.setText("");
                updateFormState();
                break;
            case R.id.btnSubmit://点击提交操作
                // A click within 1500 ms of the previous one is dropped.
                if (Utils.isFastClick(1500, "")) {
                    return;
                }
                showProgress("正在提交反馈...");
                ArrayList<File> files = new ArrayList<>();
                for (String photoPath :
                        selectedPaths) {
                    // Only non-empty paths that do not start with http are uploaded; only the URLs
                    // returned by the upload are attached in onUploadFiles.
                    if (!TextUtils.isEmpty(photoPath) && !photoPath.startsWith("http")) {
                        files.add(new File(photoPath));
                    }
                }
                // With files, the flow continues in onUploadFiles once the presenter returns URLs;
                // an empty map of extra parameters is passed.
                if (files.size() > 0) {
                    HashMap<String, String> maps = new HashMap<>();
                    uploadPresenter.uploadFiles(files, maps); //上传图片
                } else {
                    submitFeedbackText();
                }
                break;
            case R.id.btnFkRecord:
                IntentUtil.gotoActivity(AccountFkActivity.this, AccountFkRecordActivity.class);
                break;
        }
    }

    /***
     * 提交反馈
     */
    private void submitFeedbackText() {
        // Text-only path: it sends the same account and content keys as onUploadFiles, without
        // pic.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", etAccount.getText().toString().trim());
            jsonObject.put("content", etSignature.getText().toString().trim());
            PreferenceUtil.commitString("accountFK", etAccount.getText().toString().trim());
            feedbackPresenter.updateFeedback(jsonObject);
        } catch (Exception ignored) {
        }
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {
        // progressUtils is inherited and is shown by showProgress in the submit branch; the null
        // check covers the case where nothing was shown.
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
    }

    @Override
    public void showNotNetWork(String tips) {
        ToastUtil.toastLongMessage(tips, this);
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.toastLongMessage(msg, this);
    }

    @Override
    public void showToast(String str) {
        ToastUtil.toastLongMessage(str, this);
    }

    @Override
    public void showFeedbackList(ArrayList<FeedbackBean> msg) {

    }

    @Override
    public void onFeedbackResult(String msg) {
        // Shows the returned message and closes the screen.
        ToastUtil.toastLongMessage(msg, this);
        finish();
    }

    @Override
    public void showFeedbackRecords(ArrayList<FeedbackRecod> records) {

    }

    @Override
    public void permissionsAccess(int code) {
        super.permissionsAccess(code);
        // Codes 30 and 40 match the requests made in showPhotoSourceDialog: 30 for the camera, 40
        // for storage.
        if (code == 30) {
            openSinglePhotoPicker();
        } else if (code == 40) {
            openMultiPhotoPicker();
        }
    }

    /*** 添加反馈图片的底部弹窗 */
    private void showPhotoSourceDialog() {
        String[] type = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, type, null);
        dialog.lvBgColor(getResources().getColor(R.color.colorWhite));
        dialog.isTitleShow(false).show();
        dialog.layoutAnimation(null);
        dialog.cornerRadius(10f);
        dialog.itemTextColor(getResources().getColor(R.color.lan));
        dialog.cancelText("取消");
        dialog.cancelText(getResources().getColor(R.color.lan));
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            // Index 0 is the camera entry; any other index is the album entry.
            if (position == 0) {
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                // When getRequestPermissions returns true, the camera opens at once. Otherwise it
                // opens later through permissionsAccess with code 30.
                if (getRequestPermissions(30, permissions, "软件需要相机权限才能上传图片")) { // 有权限
                    openSinglePhotoPicker();
                }
            } else {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                //通过Intent唤起相册
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    //最多选择图片的个数
                    intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, Math.max(2, 3 - selectedPaths.size()));
                    startActivityForResult(intent, 10013);
                } else {
                    if (getRequestPermissions(40, permissions, "软件需要存储或读取图片权限才能上传图片")) { // 有权限
                        openMultiPhotoPicker();
                    }
                }
            }
        });
    }

    public void openSinglePhotoPicker() {
        // Opens the camera; the captured photo arrives as a one-element list.
        ImagePicker.takePhoto(this, null, false, list -> onSinglePhotoPicked(list));
    }

    /**
     * 多选图片
     */
    public void openMultiPhotoPicker() {
        // Allows at most three images in a four-column grid, with GIFs filtered out.
        // setLastImageList preselects the current photos, so the returned list can contain them
        // again.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(3)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(true)
                .setPreview(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setLastImageList(selectedPaths)
                .setShieldList(null)
                .pick(this, list -> {
                    onMultiplePhotosPicked(list);
                });
    }

    /**
     * 单张图片
     */
    private void onSinglePhotoPicked(ArrayList list) {
        // Drops the add tile before appending, so the new photo gets the same index in both lists;
        // refreshPhotoList puts the tile back if there is still room.
        if (photoPaths.size() > 0) {
            if (TextUtils.isEmpty(photoPaths.get(photoPaths.size() - 1))) {
                photoPaths.remove(photoPaths.size() - 1);
            }
        }
        // Only the first item of the list is used.
        selectedPaths.add(((ImageItem) list.get(0)).getPath());
        photoPaths.add(((ImageItem) list.get(0)).getPath());
        refreshPhotoList();
        updateFormState();
    }

    private void onMultiplePhotosPicked(ArrayList list) {
        if (list != null && list.size() > 0) {
            if (photoPaths.size() > 0) {
                if (TextUtils.isEmpty(photoPaths.get(photoPaths.size() - 1))) {
                    photoPaths.remove(photoPaths.size() - 1);
                }
            }
            for (int i = 0; i < list.size(); i++) {
                LLog.i("联网" + " items:" + list.toString());
                // Skips paths that are already chosen, because the picker also returns the
                // preselected ones. For example, with [a] chosen and [a,b] returned, only b is
                // added.
                if (!selectedPaths.contains(((ImageItem) list.get(i)).getPath())) {
                    selectedPaths.add(((ImageItem) list.get(i)).getPath());
                    photoPaths.add(((ImageItem) list.get(i)).getPath());
                }
            }
            refreshPhotoList();
            updateFormState();
        }
    }

    /**
     * 刷新页面图片资源
     */
    private void refreshPhotoList() {
        // Appends the add tile only when the last entry is a photo and fewer than three entries
        // exist. [a,b] becomes [a,b,""] and [a,b,c] stays as it is, so a full grid has no add
        // tile.
        if (photoPaths.size() > 0) {
            if (!photoPaths.get(photoPaths.size() - 1).equals("")) {
                if (photoPaths.size() < 3) {
                    photoPaths.add("");
                }
            }
        }
        photoAdapter.replaceAll(photoPaths);
        photoAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only results that carry ClipData are read; any other result falls through to super.
            if (requestCode == 10013 && data != null && data.getClipData() != null) {
                if (photoPaths.size() > 0) {
                    if (TextUtils.isEmpty(photoPaths.get(photoPaths.size() - 1))) {
                        photoPaths.remove(photoPaths.size() - 1);
                    }
                }
                // The loop stops once three photos are chosen, so extra system-picker picks are
                // ignored. With one photo already chosen and three picked, only two are added.
                for (int i = 0; i < data.getClipData().getItemCount() && selectedPaths.size() < 3; i++) {
                    Uri uri = data.getClipData().getItemAt(i).getUri();
                    MyLog.i("联网", "联网 multiple current Uri:" + uri);
                    if (uri != null) {
                        // Converts the content Uri to a file path; an empty result is skipped, so
                        // upload only receives entries that have a path.
                        String filePath = FileUtils.getFileAbsolutePath(this, uri);
                        if (!TextUtils.isEmpty(filePath)) {
                            if (!selectedPaths.contains(filePath)) {
                                selectedPaths.add(filePath);
                                photoPaths.add(filePath);
                            }
                        }
                    }
                }
                refreshPhotoList();
                updateFormState();
            }
        }
        // super is called for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
