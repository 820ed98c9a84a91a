/*
 * Screen where the user reports either another user or a dynamic. The user enters a reason,
 * counted against 500 characters, and attaches up to nine evidence photos from the camera, the
 * library picker or the system photo picker. Photos live in two lists kept in step: imagePaths
 * holds only real paths, while photoPaths feeds the grid and carries an empty-string "add" slot at
 * index 0 until nine photos are chosen. Submitting first uploads local files through
 * UploadFilePresenter. Its onUploadFiles callback hands the returned URLs to submitReport, which
 * posts JSON through ReportPresenter, and onReportResult closes the screen with RESULT_OK.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.Manifest;
import android.app.Activity;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.seltanix.weibu.common.tencent.util.FileUtils;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.common.view.WeChatPresenter;
import com.seltanix.weibu.sociable.mine.iview.ReportView;
import com.seltanix.weibu.sociable.mine.iview.UploadFileView;
import com.seltanix.weibu.sociable.mine.presenter.ReportPresenter;
import com.seltanix.weibu.sociable.mine.presenter.UploadFilePresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import me.hgj.jetpackmvvm.ext.util.LogExtKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitReportActivity extends BaseActivity implements ReportView, UploadFileView {


	@BindView(R.id.photoList)
	GridView photoList;
	@BindView(R.id.tvReason)
	TextView tvReason;
	@BindView(R.id.etSignature)
	MyEditText etSignature;
	@BindView(R.id.tvPhotoNumber)
	TextView tvPhotoNumber;
	@BindView(R.id.btnSubmit)
	TileButton btnSubmit;
	@BindView(R.id.tvTextNumber)
	TextView tvTextNumber;

	/**
	 * Grid adapter over photoPaths; after every list change it is handed the list again through
	 * replaceAll and then notified.
	 */
	public EditPhotoAdapter photoAdapter;


	/**
	 * Grid data: an empty string at index 0 is the add-photo slot, followed by the same paths as
	 * imagePaths, so grid positions run one ahead of imagePaths while the slot exists.
	 */
	public ArrayList<String> photoPaths;
	/**
	 * Chosen photo paths only, in selection order; this list is uploaded, shown in the viewer and
	 * counted against the nine-photo limit.
	 */
	public ArrayList<String> imagePaths;


	/**
	 * Target user from the "userId" extra; when non-empty it takes precedence over dynamicId in
	 * submitReport and must parse as an int there.
	 */
	public String userId;
	/**
	 * Target dynamic from the "dynamicId" extra, 0 when absent; only a value above 0 counts as a
	 * dynamic report and switches the title.
	 */
	public int dynamicId;
	/**
	 * Category from the "name" extra, shown in the reason label and sent as category_name.
	 */
	public String categoryName;

	/**
	 * Both presenters are created and attached in findView; the report presenter answers through
	 * onReportResult and the upload presenter through onUploadFiles.
	 */
	public ReportPresenter reportPresenter;
	public UploadFilePresenter uploadFilePresenter;


	/**
	 * 设置图片列表的数据，刷新图片列表
	 */
	private void refreshPhotoList() {
		// The slot plus nine photos makes ten entries, so the slot is dropped to stop further
		// adding and the count reads 9/9. Otherwise the slot is still at index 0 and is not
		// counted: for example, the slot plus three paths gives size 4 and "3/9".
		if (photoPaths.size() == 10) {
			photoPaths.remove(0);
			tvPhotoNumber.setText(photoPaths.size() + "/9");
		} else {
			tvPhotoNumber.setText((photoPaths.size() - 1) + "/9");
		}
		photoAdapter.replaceAll(photoPaths);
		photoAdapter.notifyDataSetChanged();

	}

	//显示图片来源选择弹框
	private void showPhotoSourceDialog() {
		// Item order matters: position 0 in onPhotoSourceSelected means camera, and any other
		// position means the library.
		final String[] stringItems = {"拍照", "相册"};
		ActionSheetDialog dialog = new ActionSheetDialog(SubmitReportActivity.this, stringItems, null);
		dialog.lvBgColor(getResources().getColor(R.color.black28));
		dialog.isTitleShow(false).show();
		dialog.layoutAnimation(null);
		dialog.cornerRadius(10);
		dialog.dividerHeight(0.5f);
		dialog.dividerColor(getResources().getColor(R.color.ic_line));
		dialog.itemTextColor(getResources().getColor(R.color.blackF2));
		dialog.cancelText("取消");
		dialog.cancelText(getResources().getColor(R.color.black99));
		// The dialog itself is passed along so the handler can dismiss it.
		dialog.setOnOperItemClickL((parent, view, position, id) -> onPhotoSourceSelected(dialog, parent, view, position, id));
	}

	//选择图片来源，拍照或者相册
	private void onPhotoSourceSelected(ActionSheetDialog dialog, AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		// The camera asks for CAMERA under request code 30. permissionsAccess opens the camera for
		// the same code once access is granted, so both routes end in openCamera.
		switch (position) {
			case 0:
				if (getRequestPermissions(30, new String[]{Manifest.permission.CAMERA}, "软件需要相机权限来上传图片")) {
					openCamera();
				}
				break;
			default:
				String[] permsPicture = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
				// On Android 13 and later the system photo picker is started with no storage
				// permission request, and its result returns to onActivityResult under code 10013.
				// Older versions request storage access under code 40 and open the library picker.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					//跳转到系统相册App或自带相册页面
					Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
					intent.setType("image/*");
					// The limit shrinks with each chosen photo, e.g. 3 chosen allows 6 more. The picker
					// needs a limit above 1; picks past the free slots are dropped in onActivityResult.
					intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, Math.max(2, 9 - imagePaths.size()));
					startActivityForResult(intent, 10013);
				} else {
					if (getRequestPermissions(40, permsPicture, "软件需要相册权限来上传图片")) {
						openAlbum();
					}
				}
				break;
		}

	}


	/**
	 * The generated binding calls this through a debouncing click listener.
	 */
	@OnClick(R.id.btnSubmit)
	public void onClickView(View view) {
		switch (view.getId()) {
			case R.id.btnSubmit:
				// The reason must be non-blank after trimming; the evidence check that follows
				// treats a single empty entry the same as no photos.
				if (TextUtils.isEmpty(etSignature.getText().toString().trim())) {
					ToastUtil.toastLongMessage("请输入详细举报原因", SubmitReportActivity.this);
				} else if (imagePaths == null || imagePaths.size() == 0 || imagePaths.size() == 1 && TextUtils.isEmpty(imagePaths.get(0))) {
					ToastUtil.toastLongMessage("请提供举报证据截图", SubmitReportActivity.this);
				} else {
					if (imagePaths != null && imagePaths.size() > 0 && !imagePaths.get(0).equals("")) {
						showProgress("正在提交反馈...");
						// Only local paths are uploaded; entries starting with "http" are already
						// remote and are left out of the file list.
						ArrayList<File> files = new ArrayList<>();
						for (String filePath : imagePaths) {
							if (!TextUtils.isEmpty(filePath)) {
								if (!filePath.startsWith("http")) {
									files.add(new File(filePath));
								}
							}
						}
						// The upload carries an extra field page_str with the value "jb" beside
						// the files.
						HashMap<String, String> pageStrMap = new HashMap<>();
						pageStrMap.put("page_str", "jb");
						// The report itself is sent later from onUploadFiles, once the upload
						// presenter returns URLs; the progress shown above is closed in
						// hideLoading.
						uploadFilePresenter.uploadImages(files, pageStrMap);
					} else {
						// A null URL list makes submitReport leave out the img field.
						submitReport(null);
					}


				}
				break;
			default:
				break;
		}
	}

	/**
	 * Empty handler given to the edit text's input-complete listener, so finishing input triggers
	 * nothing here.
	 */
	private static void onSignatureInputComplete() {
	}

	/**
	 * Called by the adapter's delete button with a grid position. With the add slot present, grid
	 * position p maps to imagePaths index p-1. When the grid is full, positions match and the slot
	 * is put back at index 0 so photos can be added again. For example, with nine photos, deleting
	 * position 4 removes imagePaths index 4 and leaves the slot plus eight, shown as "8/9".
	 */
	private void removePhoto(View view, final int position) {
		boolean hasPlaceholder = TextUtils.isEmpty(photoPaths.get(0));
		photoPaths.remove(position);
		imagePaths.remove(hasPlaceholder ? position - 1 : position);
		if (!hasPlaceholder) {
			photoPaths.add(0, "");
		}
		// The count comes from imagePaths because it never holds the slot.
		tvPhotoNumber.setText(imagePaths.size() + "/9");
		photoAdapter.replaceAll(photoPaths);
		photoAdapter.notifyDataSetChanged();
	}

	/**
	 * An empty item is the add slot and opens the source dialog; any other item opens
	 * PhotoFindActivity on the whole imagePaths list.
	 */
	private void onPhotoItemClick(AdapterView<?> parent, View view, int position, long id) {
		if ((TextUtils.isEmpty((CharSequence) photoAdapter.getItem(position)))) {
			showPhotoSourceDialog();
		} else {

			//查看大图  要传入的是图片路径的集合
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("images", imagePaths);
			// The position is shifted down by one while the slot sits at index 0, so the viewer
			// opens on the tapped photo.
			bundle.putInt("position", TextUtils.isEmpty(photoPaths.get(0)) ? position - 1 : position);
			bundle.putBoolean("isDelete", false);
			IntentUtil.gotoActivity(SubmitReportActivity.this, PhotoFindActivity.class, bundle);

		}
	}

	/**
	 * Only the first returned item is used; its path is appended to both lists before the grid
	 * refreshes.
	 */
	private void onCameraImagePicked(ArrayList items) {
		imagePaths.add(((ImageItem) items.get(0)).getPath());
		photoPaths.add(((ImageItem) items.get(0)).getPath());
		refreshPhotoList();
	}

	/**
	 * Merges the picker result: paths already in imagePaths are skipped so a photo handed back
	 * again is not listed twice, and the grid refreshes once after the loop.
	 */
	private void onAlbumImagesPicked(ArrayList<ImageItem> items) {
		//返回选择的相片路径
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				LLog.i("联网 items:" + items.toString());
				if (!imagePaths.contains(items.get(i).getPath())) {
					imagePaths.add(items.get(i).getPath());
					photoPaths.add(items.get(i).getPath());
				}
			}
			refreshPhotoList();
		}
	}


	public void openCamera() {
		// Single capture through ImagePicker; the result goes to onCameraImagePicked.
		ImagePicker.takePhoto(this, null, false, this::onCameraImagePicked);
	}

	public void openAlbum() {
		// Multi-select picker for up to nine still images with GIFs filtered out; the current
		// imagePaths are passed in as the previous selection, and the result goes to
		// onAlbumImagesPicked.
		ImagePicker.withMulti(new WeChatPresenter())
				.setMaxCount(9)
				.setColumnCount(4)
				.mimeTypes(MimeType.ofImage())
				.filterMimeTypes(MimeType.GIF)
				.showCamera(true)
				.setPreview(true)
				.setSinglePickWithAutoComplete(false)
				.setOriginal(true)
				.setDefaultOriginal(false)
				.setSelectMode(0)
				.setLastImageList(imagePaths)
				.setShieldList(null)
				.pick(this, this::onAlbumImagesPicked);
	}


	@Override
	public void onUploadFiles(ArrayList<String> urls) {
		//上传成功，在提交反馈
		submitReport(urls);
	}

	@Override
	public void onUploadResult(String result) {

	}

	/**
	 * Builds the report body from category_name, the trimmed content and, when URLs are given, an
	 * img array holding only entries that start with "http". A non-empty userId sends it as
	 * report_id through uploadReport. Otherwise a dynamicId above 0 sends it as dynamic_id through
	 * submitReport. With neither set, nothing is sent.
	 */
	public final void submitReport(ArrayList<String> urls) {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("category_name", categoryName);
			jsonObject.put("content", etSignature.getText().toString().trim());
			if (urls != null && urls.size() > 0) {
				JSONArray jsonArray = new JSONArray();
				for (String url : urls) {
					if (url.startsWith("http")) {
						jsonArray.put(url);
					}
				}
				jsonObject.put("img", jsonArray);
			}
			if (!TextUtils.isEmpty(userId)) {
				LogExtKt.LogD("userId: " + userId);
				// Integer.parseInt throws NumberFormatException for a non-numeric userId, and the
				// JSONException handler below does not catch it.
				jsonObject.put("report_id", Integer.parseInt(userId));
				reportPresenter.uploadReport(jsonObject);
			} else if (dynamicId > 0) {
				LogExtKt.LogD("dynamicId: " + dynamicId);
				jsonObject.put("dynamic_id", dynamicId);
				reportPresenter.submitReport(jsonObject);
			}
		} catch (JSONException e) {
			LogExtKt.LogD("Report错误");
			e.printStackTrace();
		}
	}

	/**
	 * 举报提交成功，设置标记位
	 */
	@Override
	public void onReportResult(String result) {
		// The presenter's result text is toasted, and RESULT_OK tells the caller the report went
		// through before the screen closes.
		setFeedBackFlag();
		ToastUtil.toastLongMessage(result, SubmitReportActivity.this);
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void showLoading(String title) {

	}

	@Override
	public void showToast(String msg) {
		ToastUtil.toastLongMessage(msg, this);
	}

	@Override
	public void showNotNetWork(String msg) {
		ToastUtil.toastLongMessage(msg, this);
	}

	@Override
	public void showFail(String error) {
		ToastUtil.toastLongMessage(error, SubmitReportActivity.this);
	}

	@Override
	public void hideLoading() {
		// Closes the progress indicator inherited from BaseActivity, if one exists.
		if (progressUtils != null) {
			progressUtils.dismiss();
		}
	}

	@Override
	public int setViewId() {
		// The "isToolModel" preference, true by default, picks between the two layouts; findView
		// reads the same flag to choose light or dark system bars.
		return PreferenceUtil.getBoolean("isToolModel", true) ? R.layout.activity_tool_submit_report : R.layout.activity_submit_report;
	}

	@Override
	public void findView() {
		// Views must be bound before anything below touches etSignature.
		ButterKnife.bind(this);
		overridePendingTransition(0, 0);
		if (PreferenceUtil.getBoolean("isToolModel", true)) {
			ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
		} else {
			ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
		}
		reportPresenter = new ReportPresenter();
		reportPresenter.attachView(this, this);
		uploadFilePresenter = new UploadFilePresenter();
		uploadFilePresenter.attach(this, this);

		// Taking focus and setting a visible soft-input mode opens the keyboard on the reason
		// field when the screen starts.
		etSignature.setFocusable(true);
		etSignature.setFocusable(true);
		etSignature.setFocusableInTouchMode(true);
		etSignature.requestFocus();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	@Override
	public void initEvents() {

		etSignature.setOnImputCompleteListener(SubmitReportActivity::onSignatureInputComplete);
		etSignature.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter and the submit button both use the trimmed length, so a reason made
				// only of spaces shows 0/500 and keeps submit disabled.
				tvTextNumber.setText(etSignature.getText().toString().trim().length() + "/500");
				if (etSignature.getText().toString().trim().length() > 0) {
					btnSubmit.setEnabled(true);
				} else {
					btnSubmit.setEnabled(false);
				}
			}
		});
		// photoPaths must already hold the add slot from init, so the grid starts with a single
		// add tile.
		photoAdapter = new EditPhotoAdapter(this, photoPaths, R.layout.item_feedback_photo);
		photoAdapter.setType(2);
		photoList.setAdapter(photoAdapter);
		photoList.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// 删除选中照片
		photoAdapter.setDeleteOnItemClickListener(this::removePhoto);
		//照片的点击事件
		photoList.setOnItemClickListener(this::onPhotoItemClick);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Both lists start empty apart from the add slot, which refreshPhotoList and removePhoto
		// later drop or restore.
		photoPaths = new ArrayList<>();
		imagePaths = new ArrayList<>();
		photoPaths.add("");
		dynamicId = getIntent().getIntExtra("dynamicId", 0);
		userId = getIntent().getStringExtra("userId");
		categoryName = getIntent().getStringExtra("name");
		tvReason.setText("举报原因:" + categoryName);

		// Any dynamicId above 0 makes this a dynamic report; otherwise it is a user report.
		if (dynamicId > 0) {
			setTvTitleName("举报动态");
		} else {
			setTvTitleName("举报用户");
		}
	}


	@Override
	public void loadData() {

	}

	@Override
	public void permissionsAccess(int requestCode) {
		super.permissionsAccess(requestCode);
		// Runs once a permission is granted; codes 30 and 40 match the requests made in
		// onPhotoSourceSelected.
		if (requestCode == 30) {
			openCamera();
		} else if (requestCode == 40) {
			openAlbum();
		}
	}

	/**
	 * 系统相册多选的返回结果
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles the system photo picker result; only multi-item ClipData is read. Each Uri is
		// turned into a file path, and empty paths or paths already chosen are skipped.
		if (resultCode == Activity.RESULT_OK && requestCode == 10013) {
			if (data != null && data.getClipData() != null) {
				for (int i = 0; i < data.getClipData().getItemCount(); i++) {
					if (imagePaths.size() >= 9) {
						break;
					}
					Uri uri = data.getClipData().getItemAt(i).getUri();
					MyLog.i("联网", "联网 multiple current Uri:" + uri);
					if (uri != null) {
						String imagePath = FileUtils.getFileAbsolutePath(this, uri);
						if (!(TextUtils.isEmpty(imagePath)) && !imagePaths.contains(imagePath)) {
							imagePaths.add(imagePath);
							//photoPaths 喂给照片的适配器
							photoPaths.add(imagePath);
						}
					}
				}
				refreshPhotoList();
			}
		}
		// super is called for every result so other request codes still reach the superclass.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
