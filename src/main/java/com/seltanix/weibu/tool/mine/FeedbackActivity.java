/*
 * Collects a feedback report made of text, a chosen feedback type and up to nine photos, then
 * submits it in two stages. Photos come from the camera or an image picker and are kept in two
 * lists: imagePaths holds the paths to upload, and photoDisplayList holds the same paths behind a
 * leading empty entry that the grid shows as an add tile. Changes to the text, photos or type go
 * through updateSubmitButton, which enables submitting only when all three are present. Submitting
 * uploads the local files through UploadFilePresenter, onUploadFiles then sends the returned URLs
 * with type and content through FeedbackPresenter, and onFeedbackResult closes the screen.
 */
package com.seltanix.weibu.tool.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.seltanix.weibu.common.view.FeedBackPopWindow;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.common.view.WeChatPresenter;
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity;
import com.seltanix.weibu.sociable.mine.bean.FeedbackBean;
import com.seltanix.weibu.sociable.mine.iview.FeedbackView;
import com.seltanix.weibu.sociable.mine.iview.UploadFileView;
import com.seltanix.weibu.sociable.mine.presenter.FeedbackPresenter;
import com.seltanix.weibu.sociable.mine.presenter.UploadFilePresenter;
import com.seltanix.weibu.utils.PermissionCheckUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements UploadFileView, FeedbackView {
   @BindView(R.id.etSignature)
   MyEditText etSignature;
   @BindView(R.id.tvTextNumber)
   TextView tvTextNumber;
   @BindView(R.id.photoList)
   MyGridView photoList;
   @BindView(R.id.btnSubmit)
   TileButton btnSubmit;
   @BindView(R.id.rl_type_select)
   RelativeLayout rlTypeSelect;
   @BindView(R.id.tv_feedback_type)
   TextView tvFeedbackType;
   @BindView(R.id.iv_type_select)
   ImageView ivTypeSelect;
   @BindView(R.id.tv_tips)
   TextView tvTips;

   /**
    * Request code for the system photo picker used on API 33 and above; onActivityResult only
    * reads results carrying it.
    */
   private static final int REQUEST_CODE = 10013;

   /**
    * Type key set by the type popup; while empty, submit stays disabled and the submit handler
    * stops with a toast.
    */
   public String feedbackType;
   /**
    * Kept one entry longer than imagePaths: index 0 is "" for the add tile, so grid position p
    * maps to imagePaths index p - 1, e.g. grid cell 2 is imagePaths.get(1).
    */
   public ArrayList<String> photoDisplayList;
   /**
    * Also used to skip duplicate paths and to enforce the nine-image cap; entries starting with
    * http are not uploaded again.
    */
   public ArrayList<String> imagePaths; //上传服务器
   public EditPhotoAdapter photoAdapter;
   public FeedbackPresenter feedbackPresenter;
   public UploadFilePresenter uploadFilePresenter;

   @Override
   public int setViewId() {
      return R.layout.activity_feedback;
   }

   /**
    * Static bridge that the text watcher uses to reach updateSubmitButton.
    */
   public static void refreshSubmitButton(FeedbackActivity activity) {
      activity.updateSubmitButton();
   }

   @Override
   public void findView() {
      ButterKnife.bind(this);
      // Zero for both animations turns off the transition when this screen opens.
      overridePendingTransition(0, 0);
      ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init();
      setTvTitleName("意见反馈");

      photoDisplayList = new ArrayList<>();
      imagePaths = new ArrayList<>();
      // The placeholder goes in first so the grid's first cell is the add tile; onPhotoItemClick
      // treats an empty item as that tile.
      photoDisplayList.add("");

      feedbackPresenter = new FeedbackPresenter();
      // Attaching registers this activity as the view, so presenter callbacks such as
      // onFeedbackResult and onUploadFiles land here.
      feedbackPresenter.attachView(this, this);
      uploadFilePresenter = new UploadFilePresenter();
      uploadFilePresenter.attach(this, this);
   }

   @Override
   public void initEvents() {
      etSignature.setOnImputCompleteListener(() -> onInputComplete());
      etSignature.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            // Shows the trimmed length over 500, e.g. "  hi " shows 2/500; the limit is not
            // enforced here.
            tvTextNumber.setText(etSignature.getText().toString().trim().length() + "/500");
            refreshSubmitButton(FeedbackActivity.this);
         }
      });

      // The adapter receives the same list object that later code mutates before calling
      // replaceAll and notifyDataSetChanged.
      photoAdapter = new EditPhotoAdapter(this, photoDisplayList, R.layout.item_feedback_photo_white);
      photoAdapter.setHomeFeedback(true);
      photoList.setAdapter(photoAdapter);
      photoList.setSelector(new ColorDrawable(Color.TRANSPARENT));
      photoAdapter.setDeleteOnItemClickListener(this::deletePhoto);
      photoList.setOnItemClickListener(this::onPhotoItemClick);
   }

   /**
    * position is a grid index, so the matching upload path sits at position - 1; both lists must
    * shrink together or the offset mapping breaks.
    */
   private void deletePhoto(View v, int position) {
      photoDisplayList.remove(position);
      imagePaths.remove(position - 1);
      photoAdapter.replaceAll(photoDisplayList);
      photoAdapter.notifyDataSetChanged();
      updateSubmitButton();
   }

   /**
    * Camera capture returns one item and only the first is read, so an empty list would throw
    * here.
    */
   private void addSinglePickedImage(ArrayList<ImageItem> items) {
      imagePaths.add(items.get(0).getPath());
      photoDisplayList.add(items.get(0).getPath());
      refreshPhotoAdapter();
      updateSubmitButton();
   }

   private void addPickedImages(ArrayList<ImageItem> items) {
      // Null or empty picker results change nothing.
      if (items == null || items.size() <= 0) {
         return;
      }

      for (int i = 0; i < items.size(); i++) {
         LLog.i("联网 items:" + items.toString());
         // Paths already held are skipped, so picking the same photo again does not add it twice.
         if (!imagePaths.contains(items.get(i).getPath())) {
            imagePaths.add(items.get(i).getPath());
            photoDisplayList.add(items.get(i).getPath());
         }
      }
      refreshPhotoAdapter();
      updateSubmitButton();
   }

   private void refreshPhotoAdapter() {
      photoAdapter.replaceAll(photoDisplayList);
      photoAdapter.notifyDataSetChanged();
   }

   private void showPhotoSourceDialog() {
      // Item order matters: onPhotoSourceSelected treats position 0 as camera and any other
      // position as gallery.
      String[] operItems = new String[]{"拍照", "相册"};
      final ActionSheetDialog normalDialog = new ActionSheetDialog(this, operItems, null);
      normalDialog.lvBgColor(getResources().getColor(R.color.colorWhite));
      // The dialog is shown first; the later styling calls and the click listener are applied to
      // it while it is open.
      normalDialog.isTitleShow(false).show();
      normalDialog.layoutAnimation(null);
      normalDialog.cornerRadius(10);
      normalDialog.itemTextColor(getResources().getColor(R.color.lan));
      normalDialog.cancelText("取消");
      normalDialog.cancelText(getResources().getColor(R.color.lan));
      normalDialog.setOnOperItemClickL((parent, view1, position, id) -> onPhotoSourceSelected(normalDialog, parent, view1, position, id));
   }

   /**
    * Checks text, then photos, then type; the first missing one disables the button, e.g. text and
    * a type with no photo still leave it disabled.
    */
   private void updateSubmitButton() {
      if (TextUtils.isEmpty(etSignature.getText().toString().trim())) {
         btnSubmit.setEnabled(false);
      } else if (imagePaths == null || imagePaths.size() == 0) {
         btnSubmit.setEnabled(false);
      } else if (TextUtils.isEmpty(feedbackType)) {
         btnSubmit.setEnabled(false);
      } else {
         btnSubmit.setEnabled(true);
      }
   }

   private void onPhotoItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Filled cells open the viewer; the empty add tile opens the photo source dialog.
      if (!TextUtils.isEmpty((CharSequence) photoAdapter.getItem(position))) {
         Bundle bundle = new Bundle();
         bundle.putStringArrayList("images", imagePaths);
         // The viewer gets imagePaths without the placeholder, so the grid index is shifted down
         // by one.
         bundle.putInt("position", position - 1);
         bundle.putBoolean("isDelete", false);
         IntentUtil.gotoActivity(FeedbackActivity.this, PhotoFindActivity.class, bundle);
      } else {
         showPhotoSourceDialog();
      }
   }

   // 选择反馈类型弹出框
   public final void onFeedbackTypeSelected(String type, String name) {
      feedbackType = type;
      // name must contain "、"; the part after the first one is shown, e.g. "2、bug" shows "bug",
      // and a name without it makes index 1 out of bounds.
      tvFeedbackType.setText(name.split("、")[1]);
      tvTips.setText("");
      updateSubmitButton();
   }

   @Override
   public void init(Bundle savedInstanceState) {
   }

   @Override
   public void loadData() {
   }

   @Override
   public void showToast(String msg) {
      ToastUtil.toastLongMessage(msg, this);
   }

   @Override
   public void showLoading(String hintText) {

   }

   @Override
   public void hideLoading() {

   }

   @Override
   public void showFail(String msg) {
      // progressUtils is null when no progress dialog was created, so it is checked before
      // dismissing.
      if (progressUtils != null) {
         progressUtils.dismiss();
      }
      ToastUtil.toastLongMessage(msg, this);
   }

   @Override
   public void showNotNetWork(String msg) {
      if (progressUtils != null) {
         progressUtils.dismiss();
      }
      ToastUtil.toastLongMessage(msg, this);
   }

   @Override
   public void onFeedbackResult(String msg) {
      if (progressUtils != null) {
         progressUtils.dismiss();
      }
      // Success path sets the feedback flag and shows the message before finish closes the form.
      setFeedBackFlag();
      ToastUtil.toastLongMessage(msg, this);
      finish();
   }

   @Override
   public void showFeedbackList(ArrayList<FeedbackBean> data) {

   }

   @Override
   public void showFeedbackRecords(ArrayList<FeedbackRecod> data) {

   }

   @Override
   public void onUploadFiles(ArrayList<String> data) {
      JSONObject json = new JSONObject();
      if (data != null && data.size() > 0) {
         try {
            String pic = "";
            for (String s : data) {
               if (s.startsWith("http")) {
                  pic += s + ",";
               }
            }
            if (pic.isEmpty()) {
               showFail("图片上传失败");
               return;
            }
            // Removes the trailing comma that the loop leaves after the last URL.
            pic = pic.substring(0, pic.length() - 1);
            json.put("pic", pic);
            json.put("type", feedbackType);
            // Type and content are read when the upload finishes, so edits made during the upload
            // are what gets sent.
            json.put("content", etSignature.getText().toString().trim());
            feedbackPresenter.reportFeedback(json);
         } catch (Exception e) {
         }
      }
   }

   @Override
   public void onUploadResult(String res) {

   }

   @SuppressLint("InlinedApi")
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only results that carry ClipData are read here; anything else just falls through to super.
      if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null && data.getClipData() != null) { // 获取多选的返回数据
         for (int i = 0; i < data.getClipData().getItemCount(); i++) {
            // Stops once nine paths are held, dropping picks beyond the free slots, which can
            // happen because the launcher asks for at least 2.
            if (imagePaths.size() >= 9) {
               break;
            }
            Uri currentUri = data.getClipData().getItemAt(i).getUri();// 获取uri
            MyLog.i("联网", "联网 multiple current Uri:" + currentUri);
            if (currentUri != null) {// 获取文件的路径
               // Content URIs are turned into file paths because submit builds File objects from
               // paths; empty results and paths already held are skipped.
               String currentPath = FileUtils.getFileAbsolutePath(this, currentUri);
               if (!TextUtils.isEmpty(currentPath) && !imagePaths.contains(currentPath)) {
                  imagePaths.add(currentPath);
                  photoDisplayList.add(currentPath);
               }
            }
         }
         refreshPhotoAdapter();
         updateSubmitButton();
      }
      // Runs for every result, including the ones handled above.
      super.onActivityResult(requestCode, resultCode, data);
   }

   @SuppressLint("NonConstantResourceId")
   @OnClick({R.id.btnSubmit, R.id.rl_type_select})
   public void onClickView(View view) {
      switch (view.getId()) {
         case R.id.rl_type_select:
            FeedBackPopWindow popWindow = new FeedBackPopWindow(this);
            popWindow.setOnItemClickListener(this::onFeedbackTypeSelected);
            popWindow.setOnDismissListener(this::onTypePopupDismissed);
            popWindow.alignCenter(true)
                  .anchorView(rlTypeSelect)
                  .gravity(Gravity.BOTTOM)
                  .offset(0, 0)
                  .show();
            // Arrow shows as down while the popup is open; onTypePopupDismissed sets it back to
            // up.
            ivTypeSelect.setBackgroundResource(R.mipmap.icon_feedback_down);
            break;
         case R.id.btnSubmit:
            // The type is checked again here and the handler returns before any progress dialog is
            // shown.
            if (TextUtils.isEmpty(feedbackType)) {
               showToast("请选择反馈类型");
               return;
            }
            showProgress("正在提交反馈...");
            ArrayList<File> files = new ArrayList<>();
            // Only local paths become files; empty entries and ones starting with http are
            // skipped.
            for (String picPath : imagePaths) {
               if (!TextUtils.isEmpty(picPath) && !picPath.startsWith("http")) {
                  File tempFile = new File(picPath);
                  files.add(tempFile);
               }
            }
            // Upload starts only when at least one local file exists, with "page_str" passed
            // alongside the files; the flow continues in onUploadFiles.
            if (files.size() > 0) {
               HashMap<String, String> otherParams = new HashMap<>();
               otherParams.put("page_str", "yjfk");
               uploadFilePresenter.uploadImages(files, otherParams);
            }
            break;
         default:
            break;
      }
   }

   private static void onInputComplete() {

   }

   public final void onTypePopupDismissed(DialogInterface dialog) {
      // Restores the up arrow set aside while the type popup was open.
      ivTypeSelect.setBackgroundResource(R.mipmap.icon_feedback_up);
   }

   public final void onPhotoSourceSelected(ActionSheetDialog normalDialog, AdapterView<?> parent, final View v, int position, long id) {
      normalDialog.dismiss();
      // Position 0 is the camera entry of the source dialog.
      if (position == 0) {
         // The camera opens only when permission is granted; the lambda returns Unit because the
         // callback is a Kotlin function type.
         PermissionCheckUtil.INSTANCE.requestCamera(this, (granted) -> {
            if (granted) {
               openSingleImagePicker();
            }
            return Unit.INSTANCE;
         });
      } else {
         // API 33 and above use the system photo picker with no permission request here; older
         // versions ask for storage access before the library picker opens.
         if (Build.VERSION.SDK_INT >= 33) {
            Intent pickImageIntent = new Intent("android.provider.action.PICK_IMAGES");
            pickImageIntent.setType("image/*");
            // Caps the selection to what is left of 9, e.g. 3 held allows 6 more.
            int remaining = 9 - imagePaths.size();
            if (remaining <= 0) {
               ToastUtil.toastLongMessage("最多选择9张图片", this);
               return;
            }
            // The picker needs a limit above 1; picks past the free slots are dropped in
            // onActivityResult.
            pickImageIntent.putExtra("android.provider.extra.PICK_IMAGES_MAX", Math.max(2, remaining));
            startActivityForResult(pickImageIntent, REQUEST_CODE);
         } else {
            PermissionCheckUtil.INSTANCE.requestImageStorage(this, (granted) -> {
               if (granted) {
                  openMultiImagePicker();
               }
               return Unit.INSTANCE;
            });
         }
      }
   }

   @Override
   public void permissionsAccess(int requestCode) {
      super.permissionsAccess(requestCode);
      // Codes 30 and 40 reopen the single or multi picker once the base class reports the
      // permission as granted.
      if (requestCode == 30) {
         openSingleImagePicker();
      } else if (requestCode == 40) {
         openMultiImagePicker();
      }
   }

   public void openSingleImagePicker() {
      // The captured photo arrives in addSinglePickedImage.
      ImagePicker.takePhoto(this, null, false, this::addSinglePickedImage);
   }

   public void openMultiImagePicker() {
      // Caps the selection at nine, filters out GIF, and passes the current imagePaths as the
      // previous selection; results go to addPickedImages, which skips duplicates.
      ImagePicker.withMulti(new WeChatPresenter()).setMaxCount(9).setColumnCount(4).mimeTypes(MimeType.ofImage()).filterMimeTypes(MimeType.GIF).showCamera(true).setPreview(true).setSinglePickWithAutoComplete(false).setOriginal(true).setDefaultOriginal(false).setSelectMode(0).setLastImageList(imagePaths).setShieldList(null).pick(this, this::addPickedImages);
   }
}
