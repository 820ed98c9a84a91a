/*
 * Lets the user compose a post from text, either several images or one video, and an optional
 * city, then submits it. Two lists feed the screen: displayPaths drives the photo grid and
 * normally starts with an empty add slot, while selectedPaths holds only real file paths; picking
 * a video makes that single path the grid's whole content and sets videoPath. On save, local media
 * are first uploaded through UploadFilePresenter, whose onUploadFiles or onUploadResult callback
 * passes the returned URLs to submitDynamic, which builds the JSON body for DynamicPresenter. An
 * emoji panel and a layout listener share inputMode to keep the soft keyboard and the panel from
 * showing together.
 */
package com.seltanix.weibu.sociable.community.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bykv.vk.component.ttvideo.log.MyLog;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.adapter.EditDynamicPhotoAdapter;
import com.seltanix.weibu.common.tencent.IUIKitCallBack;
import com.seltanix.weibu.common.tencent.face.Emoji;
import com.seltanix.weibu.common.tencent.face.FaceFragment;
import com.seltanix.weibu.common.tencent.face.FaceManager;
import com.seltanix.weibu.common.tencent.util.FileUtils;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.utils.SoftKeyBoardListener;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.common.view.WeChatPresenter;
import com.seltanix.weibu.sociable.community.bean.DynamicBean;
import com.seltanix.weibu.sociable.community.iview.DynamicView;
import com.seltanix.weibu.sociable.community.presenter.DynamicPresenter;
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity;
import com.seltanix.weibu.sociable.mine.activity.VideoPlayActivity;
import com.seltanix.weibu.sociable.mine.iview.UploadFileView;
import com.seltanix.weibu.sociable.mine.presenter.UploadFilePresenter;
import com.seltanix.weibu.tool.msg.CameraActivity;
import com.seltanix.weibu.utils.PermissionCheckUtil;
import com.umeng.analytics.MobclickAgent;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布动态
 */
public class PostDynamicActivity extends BaseActivity implements DynamicView, UploadFileView {
    @BindView(R.id.land_main_layout)
    RelativeLayout activityRootView;// 整个根布局的id
    @BindView(R.id.tbSava)
    TileButton tbSava;
    @BindView(R.id.etSignature)
    MyEditText etSignature;// 发布的文本框（包含xml使用）
    @BindView(R.id.tvTextNumber)
    TextView tvTextNumber;//用来记录计算用户输入的个数
    @BindView(R.id.photoList)
    GridView photoList;//图片列表
    /**
     * Built over displayPaths; each change to that list is pushed with replaceAll followed by
     * notifyDataSetChanged.
     */
    public EditDynamicPhotoAdapter photoAdapter;// 图片列表适配器
    /**
     * Grid contents: while images are shown, index 0 is the empty add slot, so grid position p
     * maps to selectedPaths index p - 1; a chosen video clears the slot and sits alone at index 0.
     */
    public ArrayList<String> displayPaths;//显示的图片
    /**
     * Real paths only, in pick order; this list, not displayPaths, decides whether saving is
     * enabled and what gets uploaded.
     */
    public ArrayList<String> selectedPaths;//选择的图片
    public Dialog loadingDialog;
    // 开始--------------------------------------图片表情的使用----------------------------------------
    public static final int MODE_NONE = -1;// 键盘弹出模式
    public static final int MODE_FACE = 2;// 键盘弹出模式
    @BindView(R.id.face_btn)
    ImageView mEmojiInputButton; // 表情
    @BindView(R.id.more_groups)
    RelativeLayout mInputMoreView; // 更多布局
    public FragmentManager mFragmentManager;
    public FaceFragment mFaceFragment;
    /**
     * Compared only against MODE_FACE, so its starting value of 0 behaves like MODE_NONE.
     */
    public int inputMode;
    // 结束--------------------------------------图片表情的使用----------------------------------------
    public DynamicPresenter dynamicPresenter;
    public UploadFilePresenter uploadPresenter;
    /**
     * Non-empty only while a video is selected; it sends grid taps to the video player, blocks
     * further system-picker additions, and is reset once selectedPaths becomes empty.
     */
    public String videoPath;// 视频路径
    //定位相关
    @BindView(R.id.tvLocation)
    TextView tvLocation;//城市名称
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    /**
     * Set from the city screen's result and emptied by tapping ivLocation; sent as the address
     * only when non-empty.
     */
    public String cityName;//上传字符串时的值
    public View contentView;// 根布局的第一个子视图，用于判断键盘状态
    /**
     * Starts at 0, so the first layout pass always runs the keyboard check.
     */
    public int lastVisibleHeight = 0;// 上次记录的可见高度

    @Override
    public void findView() {
        // Binding must come first: every @BindView field is null until then, and the focus calls
        // below use etSignature.
        ButterKnife.bind(this);
        overridePendingTransition(0, 0);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        // Both presenters report back through this activity's DynamicView and UploadFileView
        // methods.
        dynamicPresenter = new DynamicPresenter();
        dynamicPresenter.attach(this, this);
        uploadPresenter = new UploadFilePresenter();
        uploadPresenter.attach(this, this);

        etSignature.setFocusable(true);
        etSignature.setFocusableInTouchMode(true);
        etSignature.requestFocus();
        etSignature.setSelected(true);

        // Keeps the soft keyboard visible whenever this window has focus, so typing can start at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void loadData() {


    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFailure(String error) {
        // Records an analytics event with the user id and sex, then closes the progress indicator,
        // toasts the message, returns RESULT_OK and finishes the screen.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userInfoBean.getUser_id());
        map.put("userSex", userInfoBean.getSex() == 1 ? "男" : "女");
        MobclickAgent.onEventObject(this, "Post_news", map);
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(error);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Unlike showFailure, this and the next two handlers only dismiss the progress indicator and
     * toast, leaving the draft open.
     */
    @Override
    public void showFail(String message) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(message, this);
    }

    @Override
    public void showToast(String message) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(message, this);
    }

    @Override
    public void showNotNetWork(String message) {
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(message, this);
    }

    @Override
    public void showDynamicList(ArrayList<DynamicBean> list) {

    }

    @Override
    public void showDynamicDetail(DynamicBean bean) {

    }

    @Override
    public void onUploadFiles(ArrayList<String> strings) {
        // Image upload done: the returned list goes in as images, with no video.
        submitDynamic(strings, null);
    }

    @Override
    public void onUploadResult(String str) {
        // Video upload done: the returned string becomes the video field, which submitDynamic
        // prefers over images.
        submitDynamic(null, str);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both lists must exist before initEvents builds the adapter over displayPaths; the empty
        // string added next is the add slot that onItemClick recognises.
        displayPaths = new ArrayList<>();
        selectedPaths = new ArrayList<>();

        //添加添加按钮
        displayPaths.add("");

    }

    /**
     * Used by showFacePanel, which hides the keyboard before showing the emoji panel and then
     * requests focus back on the text box.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSignature.getWindowToken(), 0);
        etSignature.clearFocus();
    }

    @Override
    public void initEvents() {
        // Registered with an empty body, so finished input triggers nothing here.
        etSignature.setOnImputCompleteListener(() -> {
        });
        etSignature.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters, so surrounding spaces are left out: "  hi " shows
                // 2/500.
                tvTextNumber.setText(etSignature.getText().toString().trim().length() + "/500");
                // Rechecked on each edit so that clearing the text disables saving when no media
                // is selected.
                updateSaveButtonState();
            }
        });
        photoAdapter = new EditDynamicPhotoAdapter(this, displayPaths, R.layout.item_edit_dynamic_photo);// 初始化列表适配器
        photoList.setAdapter(photoAdapter);// 添加适配器
        // A transparent selector removes the default highlight on tapped cells.
        photoList.setSelector(new ColorDrawable(0));
        photoAdapter.setDeleteOnItemClickListener(new EditDynamicPhotoAdapter.DeleteOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The empty string marks the add slot, so tapping it opens the source chooser
                // instead of a preview.
                if (TextUtils.isEmpty((CharSequence) photoAdapter.getItem(position))) {
                    showPhotoSourceDialog();
                } else {
                    Bundle bundle = new Bundle();
                    // With no video the images are previewed; position - 1 skips the add slot, so
                    // tapping grid position 1 opens image 0.
                    if (TextUtils.isEmpty(videoPath)) {
                        bundle.putStringArrayList("images", selectedPaths);
                        bundle.putInt("position", position - 1);
                        bundle.putBoolean("isDelete", false);// 是否显示删除图标
                        IntentUtil.gotoActivity(PostDynamicActivity.this,
                                PhotoFindActivity.class, bundle);
                    } else {
                        //打开播放视频界面
                        bundle.putString("videoUrl", videoPath);
                        // A video is shown alone with no add slot, so the tapped cell is the video
                        // itself.
                        IntentUtil.gotoActivity(PostDynamicActivity.this,
                                VideoPlayActivity.class, bundle);
                    }
                }

            }

            @Override
            public void onItemDelClick(View view, int position) {
                // Index mapping mirrors onItemClick: with the add slot at 0, grid position 3
                // removes selectedPaths index 2; when a video sits alone at position 0, index 0 is
                // removed.
                displayPaths.remove(position);
                if (position > 0) {
                    selectedPaths.remove(position - 1);
                } else {
                    selectedPaths.remove(position);
                }
                // With nothing left the video flag is dropped, so later picks are no longer
                // blocked and taps preview images again.
                if (selectedPaths.size() == 0) {
                    videoPath = "";
                }

                // Deleting the lone video empties displayPaths; the empty entry brings back the
                // add slot so the user can pick again.
                if (displayPaths.size() == 0) {
                    displayPaths.add("");//最后删除时，不能少
                }
                photoAdapter.replaceAll(displayPaths);
                photoAdapter.notifyDataSetChanged();
                updateSaveButtonState();
            }
        });
        SoftKeyBoardListener.setListener(this,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

                    @Override
                    public void keyBoardShow(int height) {
                        // Any keyboard appearance closes the emoji panel and resets the toggle
                        // icon, so keyboard and panel never overlap.
                        inputMode = MODE_NONE;
                        mInputMoreView.setVisibility(View.GONE);
                        mEmojiInputButton
                                .setImageResource(R.drawable.action_ic_face_selector);// 表情切换按钮改为默认
                    }

                    @Override
                    public void keyBoardHide(int height) {

                    }
                });
        // 监听根布局第一个子视图的布局变化，判断键盘是否弹出
        contentView = activityRootView.getChildAt(0);
        // Runs the keyboard check on every layout pass of the root layout's first child;
        // contentView is assigned just before because the check reads it.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardVisibility());
    }

    /**
     * 更改弹框效果
     */
    public final void showPhotoSourceDialog() {
        // Item positions are fixed: 0 is the camera and 1 the gallery, matched by position in the
        // click handler below.
        String[] mSelectItems = {"拍照", "相册"};
        ActionSheetDialog mDialog = new ActionSheetDialog(this, mSelectItems, null);
        mDialog.lvBgColor(getResources().getColor(R.color.black28));
        mDialog.isTitleShow(false).show();
        mDialog.layoutAnimation(null);
        mDialog.cornerRadius(10);
        mDialog.dividerHeight(0.5f);//设置分割线高度
        mDialog.dividerColor(getResources().getColor(R.color.ic_line));
        mDialog.itemTextColor(getResources().getColor(R.color.blackF2));//选项字体颜色
        mDialog.cancelText("取消");
        mDialog.cancelText(getResources().getColor(R.color.black99));//取消按钮字体颜色
        mDialog.setOnOperItemClickL((parent, view, position, id) -> {
            mDialog.dismiss();
            // The camera path asks for permission first; the grant or denial arrives in
            // onCameraPermissionResult.
            if (position == 0) {
                //调用拍照
                PermissionCheckUtil.INSTANCE.requestCamera(this, this::onCameraPermissionResult);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 及以上使用系统照片选择器
                Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                // The system photo picker needs no storage permission; the wildcard type plus
                // EXTRA_MIME_TYPES limits the choice to images and videos.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                // The allowance shrinks with what is already chosen: with 3 selected paths the
                // picker allows 7 more.
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 10 - selectedPaths.size());
                // The picked items come back to onActivityResult under this same request code.
                startActivityForResult(intent, 10013);
            } else {
                // Older releases get storage access first and then the in-app multi picker through
                // onGalleryPermissionResult.
                PermissionCheckUtil.INSTANCE.requestImageStorage(this, this::onGalleryPermissionResult);
            }
        });
    }

    /**
     * Returns Unit because the permission helper takes a Kotlin function; a denied request opens
     * nothing.
     */
    private Unit onCameraPermissionResult(Boolean result) {
        if (result) {
            openCamera();
        }
        return Unit.INSTANCE;
    }

    private Unit onGalleryPermissionResult(Boolean result) {
        if (result) {
            openImagePicker();
        }
        return Unit.INSTANCE;
    }

    //拍照或者选择相册以后的界面回调方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results not marked RESULT_OK skip this block but are still passed to the superclass.
        if (resultCode == RESULT_OK) {
            // City picked on SelectCityActivity; the clear icon appears so the choice can be
            // removed.
            if (requestCode == 2103) {
                cityName = data.getStringExtra("cityName");//用来上传
                tvLocation.setText(cityName);
                ivLocation.setVisibility(View.VISIBLE);
            } else if (requestCode == 10013) {
                // Photo Picker
                if (data != null && data.getClipData() != null) {
                    // 选择视频或图片（多选）
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        // Only ClipData items are read here; each URI is turned into an absolute
                        // path, and items that yield no path, or arrive once a video is set, are
                        // skipped.
                        Uri uri = data.getClipData().getItemAt(i).getUri();
                        MyLog.i("联网", "联网 multiple current Uri:" + uri);
                        if (uri != null) {
                            String path = FileUtils.getFileAbsolutePath(this, uri);
                            if (!TextUtils.isEmpty(path) && !selectedPaths.contains(path) && TextUtils.isEmpty(videoPath)) {
                                selectedPaths.add(path);
                                // A picked video empties both lists, which also removes the add
                                // slot, so the grid shows only the video and the items after it
                                // are skipped. Paths already in selectedPaths are skipped, so
                                // picking the same file twice adds nothing.
                                if (path.contains("video")) {
                                    displayPaths.clear();
                                    selectedPaths.clear();
                                    selectedPaths.add(path);
                                    videoPath = path;
                                }
                                displayPaths.add(path);
                            }
                        }
                    }
                    // Grid and save button refresh once after the loop, not per item.
                    updatePhotoGrid();
                    updateSaveButtonState();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_post_dynamic;
    }

    @OnClick({R.id.tvLocation, R.id.ivLocation, R.id.face_btn, R.id.tbSava})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tvLocation:
                //选择城市，返回城市参数
                IntentUtil.gotoActivityForResult(this, SelectCityActivity.class, 2103);
                overridePendingTransition(R.anim.window_bottom_in, R.anim.window_bottom_out);
                break;
            case R.id.ivLocation:
                // Clears the city and restores the placeholder, so submitDynamic leaves out the
                // address.
                ivLocation.setVisibility(View.GONE);
                cityName = "";
                tvLocation.setText("添加地址");
                break;
            case R.id.face_btn:
                // Toggles between emoji panel and text input; keyBoardShow and
                // checkKeyboardVisibility read inputMode to decide whether to close the panel.
                if (inputMode == MODE_FACE) {
                    etSignature.setVisibility(View.VISIBLE);
                    inputMode = MODE_NONE;
                    mEmojiInputButton
                            .setImageResource(R.drawable.action_ic_face_selector);
                    mInputMoreView.setVisibility(View.GONE);
                } else {
                    inputMode = MODE_FACE;
                    mEmojiInputButton
                            .setImageResource(R.mipmap.icon_base_jp);
                    showFacePanel();
                }
                break;
            case R.id.tbSava:
                // Saving needs trimmed text or at least one selected path.
                if (TextUtils.isEmpty(etSignature.getText().toString().trim())) {
                    if (selectedPaths.size() == 0) {
                        ToastUtil.toastLongMessage("请输入动态内容或者上传图片", this);
                        return;
                    }
                }
                // Stops here when Utils.isFastClick returns true for the 3000 ms window and the
                // postSave key.
                if (Utils.isFastClick(3000, "postSave")) {
                    return;
                }
                showProgress("正在提交...");
                // A single path ending in .mp4 is uploaded as one file; its URL comes back through
                // onUploadResult.
                if (selectedPaths.size() == 1 && selectedPaths.get(0).endsWith(".mp4")) {
                    //如果是一个视频上传视频，
                    HashMap<String, String> params = new HashMap<>();
                    params.put("business_type", "dynamic");
                    uploadPresenter.uploadFile(new File(selectedPaths.get(0)), params);
                } else if (selectedPaths.size() > 0) {
                    // Only local files are uploaded: blank entries and paths starting with http
                    // are left out, and the resulting URLs arrive in onUploadFiles.
                    ArrayList<File> files = new ArrayList<>();//图片路径
                    for (String range : selectedPaths) {
                        if (!TextUtils.isEmpty(range)) {
                            if (!range.startsWith("http")) {
                                files.add(new File(range));
                            }
                        }
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("page_str", "dt");
                    uploadPresenter.uploadImages(files, params);
                } else {
                    // Text-only post: nothing to upload, so the JSON is sent at once.
                    submitDynamic(null, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加选取的图片
     *
     * @param images 选取的图片
     */
    private void addPickedImages(ArrayList<ImageItem> images) {
        // Receives the in-app picker's result; a null or empty list changes nothing.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                LLog.i("联网 items:" + images.get(i).getPath());
                if (!selectedPaths.contains(images.get(i).getPath())) {
                    selectedPaths.add(images.get(i).getPath());
                    // Same rules as the system picker branch: duplicates are skipped, and an item
                    // whose getMimeType() contains "video" clears displayPaths so the video is shown alone.
                    if (images.get(i).getMimeType().contains("video")) {//表示是视频
                        // Here only displayPaths is cleared when a video arrives; selectedPaths
                        // keeps entries added before it.
                        displayPaths.clear();
                        videoPath = images.get(i).getPath();
                    }
                    displayPaths.add(images.get(i).getPath());
                }
            }
            updatePhotoGrid();
            updateSaveButtonState();
        }
    }

    /**
     * 刷新界面
     */
    public final void updatePhotoGrid() {
        // replaceAll runs before notifyDataSetChanged so the adapter draws the current
        // displayPaths.
        photoAdapter.replaceAll(displayPaths);
        photoAdapter.notifyDataSetChanged();
    }

    public void openCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("camera_type", 0x103);
        // The camera's output comes back through this static callback rather than
        // onActivityResult; it is assigned before the activity starts so it is in place when a
        // capture is delivered.
        CameraActivity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Intent results carry a video or an image path; a plain String result is treated
                // as an image path.
                if (data instanceof Intent) {
                    Intent result = (Intent) data;
                    String imagePath = result.getStringExtra("camera_image_path");
                    String videoPath = result.getStringExtra("camera_video_path");
                    if (!TextUtils.isEmpty(videoPath)) {//视频选着
                        // A camera video is accepted only when nothing is selected yet, so it ends
                        // up alone in both lists.
                        if (selectedPaths.size() == 0) {//表示还没有选择任何文件
                            displayPaths.clear();
                            selectedPaths.add(videoPath);
                            //视频地址
                            PostDynamicActivity.this.videoPath = videoPath;
                            displayPaths.add(videoPath);
                            updatePhotoGrid();
                        } else {
                            ToastUtil.toastLongMessage("视频和图片不能同时选择，并且只能选择一个视频", PostDynamicActivity.this);
                        }
                    } else if (!TextUtils.isEmpty(imagePath)) {//图片选着
                        // A camera image is appended to both lists, leaving the add slot at index
                        // 0.
                        displayPaths.add(imagePath);
                        selectedPaths.add(imagePath);
                        updatePhotoGrid();
                    }
                } else {
                    String path = (String) data;
                    if (path != null) {
                        displayPaths.add(path);
                        selectedPaths.add(path);
                        updatePhotoGrid();
                    }
                }
                updateSaveButtonState();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        };
        startActivityForResult(intent, 1012);
    }

    public final void checkKeyboardVisibility() {
        // Acts only when the visible height differs from the last pass, so repeated layouts of the
        // same size do nothing.
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            // The keyboard counts as shown when more than a quarter of the root height is hidden:
            // with a root of 2000 px, a visible 1200 hides 800 > 500, so shown; a visible 1900
            // hides 100, so hidden.
            if (rootViewHeight - visibleHeight > rootViewHeight / 4) {
                Log.e("键盘弹出", "ddd");
                // 键盘弹出了
            } else if (inputMode != MODE_FACE) {
                etSignature.clearFocus();
                inputMode = MODE_NONE;
                mInputMoreView.setVisibility(View.GONE);
                mEmojiInputButton
                        .setImageResource(R.drawable.action_ic_face_selector);
            }
            contentView.requestLayout();
            // Stored after handling, so the next pass compares against this height.
            lastVisibleHeight = visibleHeight;
        }
    }

    public final int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Height of the window area left uncovered by system bars and the keyboard, as reported by
        // getWindowVisibleDisplayFrame.
        return rect.bottom - rect.top;
    }

    /**
     * 展示表情面板
     */
    public final void showFacePanel() {
        // Fragment manager and panel fragment are created once and reused on later openings.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
        }
        // The keyboard hides before the panel container shows, and focus returns to the text box
        // so insertions and deletions use its cursor.
        hideKeyboard();
        mInputMoreView.setVisibility(View.VISIBLE);
        etSignature.requestFocus();
        // The listener is set on each opening and edits etSignature's text directly.
        mFaceFragment
                .setListener(new FaceFragment.OnEmojiClickListener() {

                    @Override
                    public void onEmojiDelete() {
                        int mCursorStart = etSignature
                                .getSelectionStart();
                        Editable editable = etSignature
                                .getText();
                        // At the start of the text there is nothing to delete.
                        if (mCursorStart > 0) {
                            boolean flag = false;
                            // A ']' before the cursor may close a face token: the loop walks back
                            // to the nearest '[' and deletes the whole bracketed span if
                            // FaceManager.isFaceChar accepts it; in "hi[abcd]" with the cursor at
                            // 8, it checks characters 2 to 8.
                            if (editable.charAt(mCursorStart - 1) == ']') {
                                for (int i = mCursorStart - 2; i >= 0; i--) {
                                    if (editable.charAt(i) == '[') {
                                        if (FaceManager
                                                .isFaceChar(editable
                                                        .subSequence(
                                                                i,
                                                                mCursorStart)
                                                        .toString())) {
                                            editable.delete(i,
                                                    mCursorStart);
                                            flag = true;
                                        }
                                        // Stops at the first '[' found even when the text is not a
                                        // face, so only one candidate is checked.
                                        break;
                                    }
                                }
                            }

                            // With no matched token, one character before the cursor is removed.
                            if (!flag) {
                                editable.delete(mCursorStart - 1,
                                        mCursorStart);
                            }

                        }

                    }

                    @Override
                    public void onEmojiClick(Emoji emoji) {
                        int mCursorStart = etSignature
                                .getSelectionStart();
                        Editable editable = etSignature
                                .getText();
                        // The emoji's filter text goes in at the cursor; a null emoji or empty
                        // filter inserts nothing.
                        if (emoji != null
                                && !TextUtils.isEmpty(emoji.getFilter())) {
                            // 在光标所在位置插入文字
                            editable.insert(mCursorStart,
                                    emoji.getFilter());
                        }
                        // The whole text is then passed to FaceManager.handlerEmojiText to redraw
                        // the box.
                        FaceManager
                                .handlerEmojiText(etSignature,
                                        editable.toString(), true);

                    }

                    @Override
                    public void onCustomFaceClick(int id, Emoji emoji) {


                    }

                });
        // commitAllowingStateLoss lets the swap go through even after state has been saved, though
        // it will not be restored.
        mFragmentManager.beginTransaction()
                .replace(R.id.more_groups, mFaceFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 根据输入内容和图片列表状态，更新保存按钮的启用状态
     * 当输入框内容不为空或图片列表不为空时启用按钮，反之禁用。
     */
    public final void updateSaveButtonState() {
        // selectedPaths is checked instead of displayPaths, which holds the empty add slot and so
        // would count as content.
        String content = etSignature.getText().toString().trim();
        if (content.length() > 0) {
            tbSava.setEnabled(true);
            return;
        }
        if (selectedPaths != null && selectedPaths.size() > 0) {
            tbSava.setEnabled(true);
            return;
        }
        tbSava.setEnabled(false);
    }

    /**
     * 提交动态
     */
    public final void submitDynamic(ArrayList<String> images, String videoUrl) {
        JSONObject json = new JSONObject();
        try {
            // The title is the trimmed text and is left out when empty.
            if (!TextUtils.isEmpty(etSignature.getText().toString().trim())) {
                json.put("title", etSignature.getText().toString().trim());
            }
            // A video URL takes priority: images are sent only when videoUrl is empty, and a null
            // or empty image list adds no img key.
            if (!TextUtils.isEmpty(videoUrl)) {//视频
                json.put("video", videoUrl);
            } else {
                if (images != null && images.size() > 0) {
                    JSONArray image_list = new JSONArray();
                    for (String gm : images) {
                        image_list.put(gm);
                    }
                    json.put("img", image_list);
                }
            }
            if (!TextUtils.isEmpty(cityName)) {
                json.put("address", cityName);
            }
            // Sent even when no key was added.
            dynamicPresenter.submitDynamic(json);
        } catch (JSONException e) {
            // The exception is only printed; DynamicPresenter is not called in that case.
            e.printStackTrace();
        }
    }

    public void openImagePicker() {
        // Configured with a limit of 9, four columns, every MIME type but GIF, no camera tile and
        // video lengths of 3 to 60 seconds; setLastImageList hands the current selectedPaths back
        // in, and the chosen items arrive in addPickedImages.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(9)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setMaxVideoDuration(60 * 1000L)
                .setMinVideoDuration(3 * 1000L)
                .setLastImageList(selectedPaths)
                .setShieldList(null)
                .pick(this, this::addPickedImages);
    }
}
