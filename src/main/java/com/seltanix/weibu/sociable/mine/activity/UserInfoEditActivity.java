/*
 * Lets the user edit a profile loaded from a cached UserInfoBean: avatar, voice clip, main video,
 * a photo grid, tags, signature, and fields filled from pickers such as height, weight, education,
 * marriage, profession and location. Media is chosen through action sheets. Depending on
 * mediaPickType and the Android version, they route to the system picker, the ImagePicker library,
 * a camera activity or the system crop intent. Results arrive in onActivityResult or library
 * callbacks, which store local paths and set isDirty. Saving is a chain: submitUserInfo uploads
 * one pending local file and records its type, and the presenter's reply keeps the URL, clears
 * that path and calls submitUserInfo again until submitBasicInfo sends one JSON object. With
 * isDirty set, leaving the screen first asks whether to save.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bykv.vk.component.ttvideo.log.MyLog;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.adapter.EditPhotoAdapter;
import com.seltanix.weibu.common.adapter.TagAdapter;
import com.seltanix.weibu.common.tencent.TUIKitConfigs;
import com.seltanix.weibu.common.utils.BitmapUtil;
import com.seltanix.weibu.common.utils.BitmapUtils;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.FileUtils;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.FlowLayout;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.common.view.WeChatPresenter;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.community.bean.WomenRewordBean;
import com.seltanix.weibu.sociable.mine.bean.LabelBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.mine.iview.UserInfoEditView;
import com.seltanix.weibu.sociable.mine.presenter.UserInfoEditPresenter;
import com.seltanix.weibu.tool.msg.CameraActivity;
import com.seltanix.weibu.tool.user.ProfileCompleteActivity;
import com.seltanix.weibu.utils.PermissionCheckUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoEditActivity extends BaseActivity implements UserInfoEditView {

    /**
     * Bundle and result-intent key under which the tag list travels as Gson JSON, both to
     * TagSelectActivity and back in request 3120.
     */
    public static final String TAG_LIST_KEY = "tagListJson";
    /**
     * Request code for the video gallery pick. onActivityResult handles it in case 3, both for the
     * Android 13+ picker and for the GET_CONTENT chooser.
     */
    public static final int REQUEST_VIDEO_PICK = 3;

    /**
     * ButterKnife fills these views in findView, so they are null until ButterKnife.bind has run.
     */
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvProfession)
    TextView tvProfession;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvVoice)
    TextView tvVoice;
    @BindView(R.id.ivVideo)
    RadiusImageView ivVideo;
    @BindView(R.id.etSignature)
    MyEditText etSignature;
    @BindView(R.id.photoList)
    GridView photoList;
    @BindView(R.id.flBq)
    FlowLayout flBq;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.tvTextNumber)
    TextView tvTextNumber;
    @BindView(R.id.ivBf)
    ImageView ivBf;
    @BindView(R.id.tvConstellation)
    TextView tvConstellation;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvMarriage)
    TextView tvMarriage;
    /**
     * The Hb views show "+amount元" from the cached WomenRewordBean. Each is hidden once the
     * matching flag in userInfo.getIsYlqReword() equals 1.
     */
    @BindView(R.id.tvHeadHb)
    TextView tvHeadHb;
    @BindView(R.id.tvYyHb)
    TextView tvYyHb;
    @BindView(R.id.tvGrzlHb)
    TextView tvGrzlHb;
    @BindView(R.id.tvVideoHb)
    TextView tvVideoHb;
    @BindView(R.id.tvPhotoHb)
    TextView tvPhotoHb;
    @BindView(R.id.tvTagHb)
    TextView tvTagHb;
    @BindView(R.id.tvGxqmHb)
    TextView tvGxqmHb;
    /**
     * The Hx views are shown only when userInfo.getSex() is 2 and hidden otherwise; nothing else
     * in this class changes them.
     */
    @BindView(R.id.tvConstellationHx)
    TextView tvConstellationHx;
    @BindView(R.id.tvEducationHx)
    TextView tvEducationHx;
    @BindView(R.id.tvGxqmHx)
    TextView tvGxqmHx;
    @BindView(R.id.tvLocationHx)
    TextView tvLocationHx;
    @BindView(R.id.tvMarriageHx)
    TextView tvMarriageHx;
    @BindView(R.id.tvPhotoHx)
    TextView tvPhotoHx;
    @BindView(R.id.tvSgHx)
    TextView tvSgHx;
    @BindView(R.id.tvTagHx)
    TextView tvTagHx;
    @BindView(R.id.tvTzHx)
    TextView tvTzHx;
    @BindView(R.id.tvVideoHx)
    TextView tvVideoHx;
    @BindView(R.id.tvYyqmHx)
    TextView tvYyqmHx;
    @BindView(R.id.tvZyHx)
    TextView tvZyHx;
    /**
     * Preference row: findView hides it when the app config's getNewApp() is 1, otherwise a tap
     * opens ProfileCompleteActivity.
     */
    @BindView(R.id.rlPreference)
    RelativeLayout rlPreference;

    /**
     * Player for the current voice clip. It is created in bindUserInfoToViews or lazily in
     * playVoice, toggled by tvVoice and released in onDestroy. While it is null, tapping tvVoice
     * opens the recorder instead.
     */
    public MediaPlayer voicePlayer;
    /**
     * Temporary target file for the system crop intent in launchImageCrop; it is deleted after
     * request 10014 returns OK.
     */
    public File cropOutputFile;
    /**
     * Holds whichever dialog was shown last: nickname input, unsaved-changes prompt, or the
     * avatar, photo and video add dialogs. The click handlers dismiss this field, so each dialog
     * must be stored here before its buttons can fire.
     */
    public Dialog dialog;
    /**
     * Birthday string whose first four characters are the year. It is seeded from userInfo,
     * replaced by the date picker and sent as-is by submitBasicInfo.
     */
    public String birthday;
    /**
     * Local files waiting for upload. submitUserInfo checks them in the order avatar, voice,
     * video, and each is cleared after its upload succeeds so the next call moves on.
     */
    public String localAvatarPath;
    public String localVoicePath;
    public String localVideoPath;
    //图片路径
    public ArrayList<String> photoUrls;
    /**
     * Backing list for the photo grid. An empty string at index 0 marks the add-slot, followed by
     * the entries of photoUrls in the same order. photoUrls holds saved server URLs (starting with
     * http) plus local paths not yet uploaded, and its size drives the 8-or-9 limit.
     */
    public ArrayList<String> displayPhotos = new ArrayList<>();
    public EditPhotoAdapter photoAdapter;
    /**
     * Step of the save chain in flight: 0 avatar, 1 voice, 2 video, 3 photos. onUserInfoSaved uses
     * it to know which URL it received, and showLoading uses it to pick its message.
     */
    public int type;
    /**
     * Most recent options picker, rebuilt each time showOptionPicker or showCascadePicker runs.
     */
    public OptionsPickerView pvCustomOptions;
    public UserInfoBean userInfo;
    public UserInfoEditPresenter presenter;
    /**
     * Tags shown in flBq and sent as label and labelkey. When the user has no tags, it holds one
     * blank LabelBean so the grid shows a tappable placeholder.
     */
    public ArrayList<LabelBean> labelList = new ArrayList<>();
    public TagAdapter tagAdapter;
    /**
     * Two-level location data from citylist.json, loaded the first time the location picker opens.
     * cityChildren at index i holds the children of cityNames at index i.
     */
    public ArrayList<ArrayList<String>> cityChildren = new ArrayList<>();
    public ArrayList<String> cityNames = new ArrayList<>();
    /**
     * Set before each source sheet opens; launchImagePicker, launchLegacyImagePicker and request
     * 10013 all branch on it.
     */
    public int mediaPickType; // 1=头像, 2=照片, 3=视频
    /**
     * Where the crop intent writes its output; request 10014 reads the cropped image back from
     * here.
     */
    public Uri cropOutputUri;
    /**
     * Same two-level layout as the city lists, loaded lazily from profession.json.
     */
    public ArrayList<ArrayList<String>> professionChildren = new ArrayList<>();
    public ArrayList<String> professionNames = new ArrayList<>();

    /**
     * Server URLs returned by the upload chain; submitBasicInfo prefers them over the values
     * stored in userInfo.
     */
    public String uploadedAvatarUrl;
    public String uploadedVoiceUrl;
    public String uploadedVideoUrl;
    /**
     * URLs returned by the batch photo upload; submitBasicInfo appends them after the http URLs
     * kept from photoUrls.
     */
    public ArrayList<String> extraImages;
    /**
     * Set by every edit path. While true, both the back key and the toolbar back button show the
     * save prompt instead of leaving.
     */
    public boolean isDirty = false;
    /**
     * True when any audited image has status 0; it blocks adding and deleting photos for the rest
     * of the session.
     */
    public boolean hasImageUnderReview = false;

    @Override
    public int setViewId() {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void findView() {
        // Binding must come first, because every later line here and in init touches the bound
        // views.
        ButterKnife.bind(this);
        this.overridePendingTransition(0, 0);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
        setTvTitleName("编辑资料");
        setBtnRight("保存", (v) -> {
            submitUserInfo();
        });
        // The profile comes from SharedPreferences, not from the network. If nothing was stored,
        // init only shows a toast.
        userInfo = SharedPreferencesUtils.getInstance(this).loadObjectData(UserInfoBean.class);
        presenter = new UserInfoEditPresenter();
        // Attached here, before any click can start a save, because submitUserInfo calls presenter
        // methods directly.
        presenter.attach(this, this);
        ConfigBean configBean = MyBaseAppKt.getAppViewModel().getAppConfig().getValue();
        // requireNonNull throws if the app-config LiveData holds no value yet, so the config must
        // be loaded before this screen opens.
        if (Objects.requireNonNull(configBean).getNewApp() == 1) {
            rlPreference.setVisibility(View.GONE);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // All view filling depends on userInfo. With null, the views keep their layout defaults
        // and the photo and tag lists stay empty.
        if (userInfo != null) {
            bindUserInfoToViews();
        } else {
            ToastUtil.toastLongMessage("获取用户数据失败", this);
        }
    }

    @Override
    public void initEvents() {
        etSignature.setOnImputCompleteListener(UserInfoEditActivity::onSignatureInputComplete);
        etSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters, so leading and trailing spaces do not count toward
                // the 50 limit.
                tvTextNumber.setText(etSignature.getText().toString().trim().length() + "/50");
            }
        });
        // displayPhotos is filled in bindUserInfoToViews, so that must run first. If
        // userInfo was null, displayPhotos is still empty here.
        updatePhotoGridLayout();

        // The adapter receives the list object as it is now. Later changes reach it through
        // refreshPhotoGrid, which hands displayPhotos over again with replaceAll.
        photoAdapter = new EditPhotoAdapter(this, displayPhotos, R.layout.item_edit_photo);
        photoAdapter.setType(2);
        photoList.setAdapter(photoAdapter);
        photoList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        photoAdapter.setDeleteOnItemClickListener((deleteView, position) -> onPhotoDeleteClick(deleteView, position));
        photoList.setOnItemClickListener((parent, view, position, id) -> onPhotoItemClick(parent, view, position, id));

        // Built from labelList as filled by bindUserInfoToViews; request 3120 later swaps its
        // contents with replaceAll.
        tagAdapter = new TagAdapter(this, labelList, R.layout.item_tag);
        flBq.setAdapter(tagAdapter);
        flBq.setItemClickListener(position -> onLabelItemClick(position));
    }

    @Override
    public void loadData() {

    }

    public static void onSignatureInputComplete() {
        // nothing to do when the signature input completes
    }

    /**
     * Runs from the avatar dialog. It closes that dialog, marks the pick as avatar so the chosen
     * source routes to the crop flows, then shows the source sheet.
     */
    private void onAvatarPickClick(View target) {
        dialog.dismiss();
        mediaPickType = 1;
        showImageSourceSheet();
    }

    private void onAvatarImagePicked(ArrayList<ImageItem> items) {
        // Only the first item is read, and its crop path, not the original, becomes the pending
        // avatar upload.
        localAvatarPath = items.get(0).getCropUrl();
        ImageLoaderUtil.getInstance().displayFromCircleLocal(this, ivHead, localAvatarPath);
        isDirty = true;
    }

    private void onAvatarImageCropped(ArrayList<ImageItem> items) {
        localAvatarPath = items.get(0).getCropUrl();
        ImageLoaderUtil.getInstance().displayFromCircleLocal(this, ivHead, localAvatarPath);
        isDirty = true;
    }

    /**
     * Handles one pending upload per call, in fixed order: avatar, voice, video, then local
     * photos. onUserInfoSaved clears the finished path and calls back here; the photo step instead
     * ends in onUploadImages, which goes straight to submitBasicInfo. Example: with avatar and
     * voice pending, the calls are uploadAvatar, then uploadFile for the voice, then the photo
     * check, then submitBasicInfo.
     */
    private void submitUserInfo() {
        showProgress("正在提交数据...");
        if (!TextUtils.isEmpty(localAvatarPath)) {
            type = 0;
            presenter.uploadAvatar(new File(localAvatarPath));
        } else if (!TextUtils.isEmpty(localVoicePath)) {
            type = 1;
            presenter.uploadFile(new File(localVoicePath), null);
        } else if (!TextUtils.isEmpty(localVideoPath)) {
            // Video uploads carry business_type=dynamic; voice uploads send no extra params.
            HashMap<String, String> params = new HashMap<>();
            params.put("business_type", "dynamic");
            type = 2;
            presenter.uploadFile(new File(localVideoPath), params);
        } else {
            if (photoUrls != null && photoUrls.size() > 0) {
                type = 3;
                ArrayList<File> files = new ArrayList<>();
                // Entries starting with http are already on the server and are kept by
                // submitBasicInfo; only local paths are uploaded here. Example: one http URL and
                // one local path give a single file to upload.
                for (String urlOrPath : photoUrls) {
                    if (TextUtils.isEmpty(urlOrPath) || urlOrPath.startsWith("http")) {
                        continue;
                    }
                    files.add(new File(urlOrPath));
                }
                // If every entry is already a URL, nothing is uploaded and the JSON save runs at
                // once.
                if (files.size() > 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("page_str", "yhzy");
                    presenter.uploadImages(files, params);
                } else {
                    submitBasicInfo();
                }
            } else {
                submitBasicInfo();
            }
        }
    }

    /**
     * Single-column picker whose chosen string is written straight into targetTextView, where
     * submitBasicInfo later reads it. selectItem is the index highlighted when it opens.
     */
    private void showOptionPicker(String title, int selectItem, ArrayList<String> options, TextView targetTextView) {
        pvCustomOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            onSingleOptionSelected(targetTextView, options, options1, option2, options3, v);

        }).setTitleText(title).setContentTextSize(20).setSelectOptions(0, 0).setTextColorCenter(getResources().getColor(R.color.white)).isCenterLabel(false).setLabels("", "", "").build();
        pvCustomOptions.setPicker(options);
        pvCustomOptions.setSelectOptions(selectItem);
        pvCustomOptions.show();
    }

    /**
     * Reads the city asset into two parallel lists. Each top-level object needs a children array;
     * a parse error stops the loop and keeps what was read before it.
     */
    private void initData() {
        String jsonData = Utils.getJson(this, "citylist.json");
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    cityNames.add(jsonObject1.optString("name"));
                    JSONArray array = jsonObject1.getJSONArray("children");
                    ArrayList<String> lstChildren = new ArrayList<>();
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject jsonObject2 = array.getJSONObject(j);
                        String name = jsonObject2.optString("name");
                        lstChildren.add(name);
                    }
                    // Added after the inner loop, so cityChildren at index i lines up with
                    // cityNames at index i while parsing succeeds.
                    cityChildren.add(lstChildren);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills every view from userInfo and rebuilds the photo and tag lists. For each media item the
     * audit value wins over the approved one, so the user sees what they last submitted.
     */
    private void bindUserInfoToViews() {
        // Reward amounts come from a separate cached bean; when it is absent, the Hb labels keep
        // their layout text.
        WomenRewordBean rewards = SharedPreferencesUtils.getInstance(UserInfoEditActivity.this).loadObjectData(WomenRewordBean.class);
        if (rewards != null) {
            tvTagHb.setText("+" + rewards.getBQ() + "元");
            tvGxqmHb.setText("+" + rewards.getGXQM() + "元");
            tvHeadHb.setText("+" + rewards.getTX() + "元");
            tvYyHb.setText("+" + rewards.getYY() + "元");
            tvGrzlHb.setText("+" + rewards.getZL() + "元");
            tvVideoHb.setText("+" + rewards.getZYSP() + "元");
            tvPhotoHb.setText("+" + rewards.getZYZP() + "元");
        }
        if (userInfo.getSex() == 2) {
            tvConstellationHx.setVisibility(View.VISIBLE);
            tvEducationHx.setVisibility(View.VISIBLE);
            tvGxqmHx.setVisibility(View.VISIBLE);
            tvLocationHx.setVisibility(View.VISIBLE);
            tvMarriageHx.setVisibility(View.VISIBLE);
            tvPhotoHx.setVisibility(View.VISIBLE);
            tvSgHx.setVisibility(View.VISIBLE);
            tvTagHx.setVisibility(View.VISIBLE);
            tvTzHx.setVisibility(View.VISIBLE);
            tvVideoHx.setVisibility(View.VISIBLE);
            tvYyqmHx.setVisibility(View.VISIBLE);
            tvZyHx.setVisibility(View.VISIBLE);
        } else {
            tvConstellationHx.setVisibility(View.GONE);
            tvEducationHx.setVisibility(View.GONE);
            tvGxqmHx.setVisibility(View.GONE);
            tvLocationHx.setVisibility(View.GONE);
            tvMarriageHx.setVisibility(View.GONE);
            tvPhotoHx.setVisibility(View.GONE);
            tvSgHx.setVisibility(View.GONE);
            tvTagHx.setVisibility(View.GONE);
            tvTzHx.setVisibility(View.GONE);
            tvVideoHx.setVisibility(View.GONE);
            tvYyqmHx.setVisibility(View.GONE);
            tvZyHx.setVisibility(View.GONE);
        }
        // A flag of 1 hides that item's reward label; any other value shows it.
        if (userInfo.getIsYlqReword() != null) {
            if (userInfo.getIsYlqReword().getBQ() == 1) {
                tvTagHb.setVisibility(View.GONE);
            } else {
                tvTagHb.setVisibility(View.VISIBLE);
            }
            if (userInfo.getIsYlqReword().getGXQM() == 1) {
                tvGxqmHb.setVisibility(View.GONE);
            } else {
                tvGxqmHb.setVisibility(View.VISIBLE);
            }
            if (userInfo.getIsYlqReword().getTX() == 1) {
                tvHeadHb.setVisibility(View.GONE);
            } else {
                tvHeadHb.setVisibility(View.VISIBLE);
            }
            if (userInfo.getIsYlqReword().getYY() == 1) {
                tvYyHb.setVisibility(View.GONE);
            } else {
                tvYyHb.setVisibility(View.VISIBLE);
            }
            if (userInfo.getIsYlqReword().getZL() == 1) {
                tvGrzlHb.setVisibility(View.GONE);
            } else {
                tvGrzlHb.setVisibility(View.VISIBLE);
            }
            if (userInfo.getIsYlqReword().getZYSP() == 1) {
                tvVideoHb.setVisibility(View.GONE);
            } else {
                tvVideoHb.setVisibility(View.VISIBLE);
            }
            if (userInfo.getIsYlqReword().getZYZP() == 1) {
                tvPhotoHb.setVisibility(View.GONE);
            } else {
                tvPhotoHb.setVisibility(View.VISIBLE);
            }
        }
        // The audit avatar wins, so an avatar under review is shown instead of the older approved
        // one.
        if (!TextUtils.isEmpty(userInfo.getAuditAvatar())) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(this, userInfo.getAuditAvatar(), ivHead);
        } else if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(this, userInfo.getAvatar(), ivHead);
        }
        if (!TextUtils.isEmpty(userInfo.getBirthday())) {
            birthday = userInfo.getBirthday();
        }

        // Creating the player here also decides what tvVoice does on tap: a non-null player
        // toggles playback, null opens the recorder.
        if (!TextUtils.isEmpty(userInfo.getAuditVoice())) {
            voicePlayer = new MediaPlayer();
            playVoice(userInfo.getAuditVoice());
        } else if (!TextUtils.isEmpty(userInfo.getVoice())) {
            voicePlayer = new MediaPlayer();
            playVoice(userInfo.getVoice());
        } else {
            tvVoice.setText("添加语音签名，可提高你的魅力值噢！");
            tvVoice.setCompoundDrawables(Utils.getDrawable(this, R.mipmap.icon_user_video), null, null, null);
        }
        // Preset signatures. One is drawn at random as the hint, and a stored signature equal to a
        // preset is shown as hint rather than as typed text.
        String[] xqmString = new String[]{"爱我吧 爱我稳赢。", "讲永远太假了 记住这一帧就好了。", "我真的想了很多与你打招呼的招数 。", "你什么都会，就是不会说爱我。", "不和我聊天，是怕我偷你表情包吗？", "这天真是太热了，想找个人冷战几天。", "我爱大风和烈酒还有孤独的自由。", "要一直保持童心，才不会变成无趣的大人。", "我只是一只小猪 吃吃睡睡不该有罪恶感", "零碎的岛屿会找到海。", "再遇见，记得给我买束花。", "路途愉快，停哪站都不算坏。", "我要月亮奔我而来。", "平荒尽处是春山。", "有朋自远方来，又赴远方。", "爱不是改变对方，而是一起成长。", "现在的我很乖，没有谈恋爱，还在等你。", "每个人都是一座孤岛。", "愿未来所有好时光都有你相伴。", "想和你一起牵手去散步，看夕阳，吹海风。", "愿此去前程似锦，再相逢依旧如故。", "愿所得皆所期，所失亦无碍。", "说来说去我择偶的标准就只有一个：你。", "以前喜欢一个人，现在喜欢一个人。", "我希望你多吃点饭少吃点苦。", "原来梦见是因为太喜欢了。", "在我荒瘠的土地上你是最终的玫瑰。", "跌进越来越深的海底我需要氧气，氧气是你", "我本海上鹤，偶逢江南客", "你是野火，是天明", "我爱有你的这个人间。", "人山人海人来人往 自尊自爱自由自在", "主动一点来爱我", "记得那一天，上帝安排我们见了面", "吃好喝好 长生不老 白白胖胖 充满希望", "吃好喝好，长生不老", "心有萌虎，嗷呜~", "活到这把年纪，拿得起放得下的只有筷子", "你看人山人海，我们还是相遇了", "关关难过关关过 长路漫漫亦灿灿", "晴时去见你，下雨时带上伞去见你。", "总有人间一两风 填我十万八千梦", "月亮不会奔向你，但我会", "现在几点，开心一点", "成年人的世界总在下雨，我想成为那个为你撑伞的人。", "只有你想见我的时候 我们的相见才有意义", "总会变好的 你慢慢来 我慢慢等", "我向来三分钟热度 \u00a0唯独在你这反反复复", "去没人的岛，摸鲨鱼的角", "一无所知的世界，走下去才有惊喜", "煎和熬都是可以变美味的方式，加油也是！", "都说事与愿违，必然是另有安排", "所有人祝你快乐，我只愿你，遍历山河，觉得人间值得。", "人要先感到幸福，才能看到玫瑰", "慢慢体会我的极端与浪漫吧。", "想开一家早餐店，名字就叫早点见面。", "非官方认证平平无奇说废话小天才", "记得给自己的开心充值，别让它停机了。", "向鱼问水，向马问路，向神明问你我的归处。", "青山一片云雾，心安即归处", "勇敢一点 \u00a0我们不会比今天更年轻了", "每个小朋友都能看到独一无二属于他的星星", "能不能和你竭尽全力奔跑向着海平线～", "我与窗中窥伤鹤，恰如仰头见春台", "最遗憾的不是我不行，而是我本可以。", "要肆意妄为 要志得意满", "你就做你自己，爱你的人永远爱你", "真诚才是必杀技", "这个人很懒 但他还是写了", "你傍晚路边看见的那只小猫是我，我做小猫的时候不能讲话", "自由跟快乐才是生活的最高旨意", "低头走路闻花香", "自此鲜花赠自己 纵马踏花向自由", "人不负青山，青山定不负人", "地球上的夜晚不够用", "总有些惊奇的机遇 我希望有个人能对我说这句歌词的下半句", "莫愁千里路，自有到来风", "当然 祝你也是祝我", "我希望你追随太阳", "几点钟方向 你才能收到暗号", "日出是免费的，春夏秋冬也是", "如果你也有看到海，那就当我们见过面", "我想吃一辈子你亲手做的饭。"};
        boolean result = false;
        // result ends true only when getAuditSign() equals one of the presets: a match sets it and
        // breaks the loop, and any mismatch before that resets it.
        if (!TextUtils.isEmpty(userInfo.getAuditSign())) {
            for (String toWhere : xqmString) {
                if (toWhere.equals(userInfo.getAuditSign())) {
                    result = true;
                    break;
                } else {
                    result = false;
                }
            }
        }

        // Status 0 locks the signature field; any other status lets the user edit it.
        if (userInfo.getAuditSignStatus() == 0) {
            etSignature.setEnabled(false);
        } else {
            etSignature.setEnabled(true);
        }

        // Not a preset: the stored text (or nothing) is shown, with a random preset as hint.
        // submitBasicInfo sends the hint when the text is empty, so an empty signature is saved as
        // that random preset. The counter shows the hint's length.
        if (!result) {
            etSignature.setText(userInfo.getAuditSign() != null ? userInfo.getAuditSign() : "");
            Random random = new Random();
            int index = random.nextInt(xqmString.length);
            etSignature.setHint(xqmString[index]);
            tvTextNumber.setText(xqmString[index].length() + "/50");
        } else {
            // Preset match: the field stays empty and the preset becomes the hint, which
            // submitBasicInfo sends back unchanged if the user types nothing.
            etSignature.setHint(userInfo.getAuditSign());
            tvTextNumber.setText(userInfo.getAuditSign().length() + "/50");
        }

        // With a video present, the play and delete icons show. ivVideo's click handler checks
        // ivBf's visibility to choose between playing and adding.
        if (!TextUtils.isEmpty(userInfo.getAuditMainVideo())) {
            ivBf.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayFromRoundNet(this, userInfo.getAuditMainVideo(), ivVideo, 10);
        } else if (!TextUtils.isEmpty(userInfo.getMainVideo())) {
            ivBf.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayFromRoundNet(this, userInfo.getMainVideo(), ivVideo, 10);
        } else {
            ivBf.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            ivVideo.setImageResource(R.mipmap.icon_ic_add_photo);
        }

        // Both lists are rebuilt. The add-slot "" goes first only when the source list has fewer
        // than 9 entries, counting entries that the loop below skips.
        displayPhotos = new ArrayList<>();
        photoUrls = new ArrayList<>();
        if (userInfo.getAuditImage() != null && userInfo.getAuditImage().size() > 0) {
            if (userInfo.getAuditImage().size() < 9) {
                displayPhotos.add("");
            }
            for (UserInfoBean.AuditImageBean item : userInfo.getAuditImage()) {
                // Status 1 entries are skipped, and status 0 sets hasImageUnderReview, which locks
                // photo edits. Example: statuses [2, 0, 1] give two photos and a locked grid.
                if (!TextUtils.isEmpty(item.getUrl()) && item.getStatus() != 1) {
                    displayPhotos.add(item.getUrl());
                    photoUrls.add(item.getUrl());
                    if (item.getStatus() == 0) {
                        hasImageUnderReview = true;
                    }
                }
            }
        } else if (userInfo.getMainImage() != null && userInfo.getMainImage().size() > 0) {
            if (userInfo.getMainImage().size() < 9) {
                displayPhotos.add("");
            }
            for (String url : userInfo.getMainImage()) {
                if (!TextUtils.isEmpty(url)) {
                    displayPhotos.add(url);
                    photoUrls.add(url);
                }
            }
        } else {
            displayPhotos.add("");
        }

        // Sex 1 shows 男; any other value shows 女.
        tvSex.setText(userInfo.getSex() == 1 ? "男" : "女");
        // Fields without a value show the placeholder 去完善. submitBasicInfo skips any field still
        // showing it, and the colour lines below grey out filled fields.
        tvNickName.setText(!TextUtils.isEmpty(userInfo.getAuditNickname()) ? userInfo.getAuditNickname() : "去完善");
        tvAge.setText(userInfo.getAge() > 0 ? userInfo.getAge() + "" : "去完善");
        tvHeight.setText(!TextUtils.isEmpty(userInfo.getHeight()) ? userInfo.getHeight() : "去完善");
        tvWeight.setText(!TextUtils.isEmpty(userInfo.getWeight()) ? userInfo.getWeight() : "去完善");
        tvProfession.setText(!TextUtils.isEmpty(userInfo.getProfession()) ? userInfo.getProfession() : "去完善");
        tvEducation.setText(!TextUtils.isEmpty(userInfo.getEdu()) ? userInfo.getEdu() : "去完善");
        tvConstellation.setText(!TextUtils.isEmpty(userInfo.getStar()) ? userInfo.getStar() : "去完善");
        tvMarriage.setText(!TextUtils.isEmpty(userInfo.getMarried()) ? userInfo.getMarried() : "去完善");
        tvLocation.setText(!TextUtils.isEmpty(userInfo.getCity()) ? userInfo.getCity() : "去完善");

        tvNickName.setTextColor(!TextUtils.isEmpty(userInfo.getAuditNickname()) ? getResources().getColor(R.color.not_selected) : getResources().getColor(R.color.dialog_color));
        tvAge.setTextColor(userInfo.getAge() > 0 ? getResources().getColor(R.color.not_selected) : getResources().getColor(R.color.dialog_color));
        tvHeight.setTextColor(!TextUtils.isEmpty(userInfo.getHeight()) ? getResources().getColor(R.color.not_selected) : getResources().getColor(R.color.dialog_color));
        tvWeight.setTextColor(!TextUtils.isEmpty(userInfo.getWeight()) ? getResources().getColor(R.color.not_selected) : getResources().getColor(R.color.dialog_color));
        tvProfession.setTextColor(!TextUtils.isEmpty(userInfo.getProfession()) ? getResources().getColor(R.color.not_selected) : getResources().getColor(R.color.dialog_color));
        tvEducation.setTextColor(!TextUtils.isEmpty(userInfo.getEdu()) ? getResources().getColor(R.color.not_selected) : getResources().getColor(R.color.dialog_color));
        tvConstellation.setTextColor(!TextUtils.isEmpty(userInfo.getStar()) ? getResources().getColor(R.color.not_selected) : getResources().getColor(R.color.dialog_color));
        tvMarriage.setTextColor(!TextUtils.isEmpty(userInfo.getMarried()) ? getResources().getColor(R.color.not_selected) : getResources().getColor(R.color.dialog_color));
        tvLocation.setTextColor(!TextUtils.isEmpty(userInfo.getCity()) ? getResources().getColor(R.color.not_selected) : getResources().getColor(R.color.dialog_color));

        // An empty tag list gets one blank LabelBean, so flBq shows a cell whose click opens the
        // tag chooser; submitBasicInfo drops it because its label is empty. A non-empty list is
        // userInfo's own list object, not a copy.
        labelList = new ArrayList<>();
        if (userInfo.getLabel() != null && userInfo.getLabel().size() > 0) {
            labelList = userInfo.getLabel();
        } else {
            labelList.add(new LabelBean());
        }
    }

    private void refreshPhotoGrid() {
        // The grid is resized before the data is handed over, so the column count matches the new
        // size.
        updatePhotoGridLayout();
        photoAdapter.replaceAll(displayPhotos);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * An empty name shows a toast and leaves the dialog open for another try.
     */
    public final void onNicknameEntered(String name) {
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        tvNickName.setText(name);
        isDirty = true;
    }

    /**
     * Item 0 takes a photo (camera permission, then launchLegacyImagePicker); item 1 opens a
     * gallery picker. onImageSourceSelected handles the choice according to mediaPickType.
     */
    private void showImageSourceSheet() {
        final String[] stringItems = {"拍照", "相册"};
        // The sheet is a local variable, not the dialog field, so handlers that dismiss the field
        // never touch this sheet.
        final ActionSheetDialog dialog = new ActionSheetDialog(UserInfoEditActivity.this, stringItems, null);
        dialog.lvBgColor(getResources().getColor(R.color.black28));
        dialog.isTitleShow(false).show();
        dialog.layoutAnimation(null);
        dialog.cornerRadius(10f);
        dialog.dividerHeight(0.5f);
        dialog.dividerColor(getResources().getColor(R.color.ic_line));
        dialog.itemTextColor(getResources().getColor(R.color.blackF2));
        dialog.cancelText("取消");
        dialog.cancelText(getResources().getColor(R.color.black99));
        dialog.setOnOperItemClickL((parent, view1, position, id) -> onImageSourceSelected(dialog, parent, view1, position, id));
    }

    /**
     * Starts the system crop activity for a square 400x400 JPEG; the result comes back as request
     * 10014. If no temporary file can be created, the method returns without cropping.
     */
    private void launchImageCrop(Uri uri) {
        cropOutputFile = FileUtils.createImageFile(this, true);
        if (cropOutputFile == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("scale ", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.setDataAndType(uri, "image/*");
        Uri outputUri;
        // On Android 11 and later the output goes to the uri held in FileUtils; earlier versions
        // use a file uri for cropOutputFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outputUri = FileUtils.uri;
        } else {
            outputUri = Uri.fromFile(cropOutputFile);
        }
        cropOutputUri = outputUri;
        intent.putExtra("output", outputUri);
        startActivityForResult(intent, 10014);
    }

    /** Adjust the photo GridView width and column count to match the current list size. */
    public final void updatePhotoGridLayout() {
        // One row of cells: the total width is (item + spacing) × count. Example: 4 entries give 4
        // × (90 + 5) = 380 dp with four columns, so the grid never wraps to a second row.
        int itemWidth = (int) getResources().getDimension(R.dimen.dp_90);
        int horizontalSpacing = (int) getResources().getDimension(R.dimen.dp_5);
        int totalItems = displayPhotos.size();
        int totalWidth = (itemWidth + horizontalSpacing) * totalItems;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(totalWidth, itemWidth);
        lp.setMargins((int) getResources().getDimension(R.dimen.dp_15), 0, 0, 0);
        photoList.setLayoutParams(lp);
        photoList.setColumnWidth(itemWidth);
        photoList.setHorizontalSpacing(horizontalSpacing);
        photoList.setStretchMode(GridView.NO_STRETCH);
        photoList.setNumColumns(totalItems);
    }

    /**
     * Camera-permission reply for images. The Unit return lets this serve as the Kotlin function
     * callback of PermissionCheckUtil.
     */
    public final Unit onImagePermissionResult(Boolean granted) {
        if (granted) {
            launchLegacyImagePicker();
        }
        return Unit.INSTANCE;
    }

    /**
     * Storage-permission reply on Android 12 and below; it opens the ImagePicker library gallery.
     */
    public final Unit onGalleryPermissionResult(Boolean granted) {
        if (granted) {
            launchImagePicker();
        }
        return Unit.INSTANCE;
    }

    public final void onImageSourceSelected(final ActionSheetDialog dlgList, AdapterView<?> parent, View view, int position, long id) {
        dlgList.dismiss();
        // Position 0 is the camera item and 1 the gallery item; the cancel button reaches neither.
        switch (position) {
            case 0:
                PermissionCheckUtil.INSTANCE.requestCamera(this, (granted) -> {
                    return onImagePermissionResult(granted);
                });
                break;
            case 1:
                // Android 13 and later use the system photo picker under request 10013; older
                // versions go through storage permission and the ImagePicker library.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                    intent.setType("image/*");
                    if (mediaPickType == 2) {
                        // Photos and the main video share 9 slots. A pending local video leaves 8
                        // for photos, less the photos already listed. The picker needs a limit
                        // above 1, and the result handler drops any picks past the free slots.
                        int maxPickItems = Math.max(2, (!TextUtils.isEmpty(localVideoPath) ? 8 : 9) - photoUrls.size());
                        // Example: no pending video and 3 photos listed give 6. A pending video
                        // and 7 photos give max(2, 1) = 2, and request 10013 then keeps only one.
                        intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", maxPickItems);
                    }
                    startActivityForResult(intent, 10013);
                } else {
                    PermissionCheckUtil.INSTANCE.requestImageStorage(this, (granted) -> {
                        return onGalleryPermissionResult(granted);
                    });
                }
                break;
        }
    }

    /**
     * Camera reply for the video flow. It caps recording at 60 s, asks CameraActivity for type
     * 258, and gets the path back through the static callback rather than through
     * onActivityResult.
     */
    public final Unit onCameraPermissionResult(Boolean granted) {
        if (granted) {
            TUIKitConfigs.getConfigs().getGeneralConfig().setVideoRecordMaxTime(60);
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("camera_type", 258);
            // The callback is a static field on CameraActivity, so this assignment replaces any
            // earlier one. setVideoPath stores the path and then runs the duration check.
            CameraActivity.callback = new CameraActivity.GetCameraDataCallback() {
                @Override
                public void setBitmap(Bitmap bitmap) {

                }

                @Override
                public void setVideoPath(String path) {
                    localVideoPath = path;
                    checkVideoDuration();
                }
            };
            startActivityForResult(intent, 1012);
        }
        return Unit.INSTANCE;
    }

    /**
     * Android 12 and below: after storage permission, a document chooser limited to video opens;
     * the pick returns as REQUEST_VIDEO_PICK.
     */
    public final Unit onVideoPermissionResult(Boolean granted) {
        if (granted) {
            final Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
            photoPickerIntent.setType("video/*");
            photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*"});
            startActivityForResult(photoPickerIntent, REQUEST_VIDEO_PICK);
        }
        return Unit.INSTANCE;
    }

    public final void onVideoSourceSelected(final ActionSheetDialog dialog, AdapterView<?> parent, View view1, int position, long id) {
        dialog.dismiss();
        switch (position) {
            case 0:
                PermissionCheckUtil.INSTANCE.requestCamera(this, (granted) -> {
                    return onCameraPermissionResult(granted);
                });
                break;
            case 1:
                // Android 13 and later reuse the photo-picker action with a video type, under the
                // same request code as the older chooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                    intent.setType("video/*");
                    startActivityForResult(intent, REQUEST_VIDEO_PICK);
                } else {
                    PermissionCheckUtil.INSTANCE.requestImageStorage(this, (granted) -> {
                        return onVideoPermissionResult(granted);
                    });
                }
                break;
        }
    }

    /**
     * The dialog is stored in the field so that onNicknameEntered and onNicknameDialogCancel can
     * dismiss it.
     */
    public void showNicknameDialog() {
        dialog = DialogUtil.dialogInputTips(this, "设置昵称", "确定", (name) -> {
            onNicknameEntered(name);
        }, (v) -> {
            onNicknameDialogCancel(v);
        });
    }

    public final void onNicknameDialogCancel(View v) {
        dialog.dismiss();
    }

    /**
     * Save runs the full upload chain; discard closes the screen and drops all edits.
     */
    public final void showUnsavedChangesDialog() {
        dialog = DialogUtil.dialogCommonTips(this, "您有修改未保存，是否保存？", "提示", "保存", "不保存", (v) -> {
            onUnsavedSaveClick(v);
        }, (v) -> {
            onUnsavedDiscardClick(v);
        });
    }

    public final void onUnsavedSaveClick(View v) {
        dialog.dismiss();
        submitUserInfo();
    }

    public final void onUnsavedDiscardClick(View v) {
        dialog.dismiss();
        finish();
    }

    /** Returns 1 when the "" add-slot sits at grid index 0, else 0. */
    private int photoSlotOffset() {
        // Example: ["", a, b] gives 1, [a, b] gives 0, and an empty list gives 0.
        return !displayPhotos.isEmpty() && TextUtils.isEmpty(displayPhotos.get(0)) ? 1 : 0;
    }

    /**
     * Refused while an image is under review. The add-slot, when present at index 0, is never
     * removed. Other positions remove the matching photoUrls entry, shifted by the slot.
     */
    public final void onPhotoDeleteClick(View v, int position) {
        if (hasImageUnderReview) {
            ToastUtil.toastLongMessage("当前有图片正在审核中，不能编辑");
            return;
        }
        // Example: ["", a, b] with position 1 removes a from displayPhotos and from photoUrls at
        // index 0. Position 0 is the add-slot: nothing is removed, but the grid is still
        // refreshed.
        int offset = photoSlotOffset();
        if (position >= offset) {
            displayPhotos.remove(position);
            photoUrls.remove(position - offset);
            isDirty = true;
        }
        refreshPhotoGrid();
    }

    public final void onPhotoAddClick(View v) {
        dialog.dismiss();
        // Marks the pick as photos, so the source sheet routes to the camera shot or the
        // multi-select flows.
        mediaPickType = 2;
        showImageSourceSheet();
    }

    /**
     * A filled cell opens the viewer with photoUrls and the matching photoUrls index. The empty add-slot
     * opens the add dialog unless an image is under review.
     */
    public final void onPhotoItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: in grid ["", a, b], a tap at position 2 opens the viewer at photoUrls index 1,
        // which is b, with deletion turned off.
        if (!TextUtils.isEmpty((String) photoAdapter.getItem(position))) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("images", photoUrls);
            bundle.putInt("position", position - photoSlotOffset());
            bundle.putBoolean("isDelete", false);
            IntentUtil.gotoActivity(UserInfoEditActivity.this, PhotoFindActivity.class, bundle);
        } else {
            if (hasImageUnderReview) {
                ToastUtil.toastLongMessage("当前有图片正在审核中，不能编辑");
                return;
            }
            dialog = DialogUtil.dialogScPhoto(UserInfoEditActivity.this, (v) -> {
                onPhotoAddClick(v);
            });
        }
    }

    public final void onLabelItemClick(int position) {
        // Only the blank placeholder cell opens the chooser; tapping an existing tag does nothing
        // here, while the rlTag row opens the chooser in every case.
        if (TextUtils.isEmpty(labelList.get(position).getLabel())) {
            Bundle bundle = new Bundle();
            bundle.putString(TAG_LIST_KEY, new Gson().toJson(labelList));
            IntentUtil.gotoActivityForResult(UserInfoEditActivity.this, TagSelectActivity.class, bundle, 3120);
        }
    }

    public final void onVoicePlaybackComplete(MediaPlayer mp) {
        // Completion swaps tvVoice back to the play icon, so the next tap starts playback again.
        tvVoice.setCompoundDrawables(Utils.getDrawable(UserInfoEditActivity.this, R.mipmap.icon_yy_bf), null, null, null);
    }

    public final void onVideoAddClick(View v) {
        dialog.dismiss();
        mediaPickType = 3;
        showVideoSourceSheet();
    }

    /**
     * Age is the year difference only, taken from the first four characters of each date. Example:
     * a birth year 25 below the current year shows 25, even before this year's birthday. The age
     * itself is not sent; only birthday is.
     */
    public final void onBirthdaySelected(String birthdayStr) {
        birthday = birthdayStr;
        String now = Utils.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
        int age = Integer.parseInt(now.substring(0, 4)) - Integer.parseInt(birthdayStr.substring(0, 4));
        tvAge.setText("" + age);
        isDirty = true;
    }

    /**
     * Camera shot for the photo grid: the first item's path is appended to both lists, and the
     * grid is redrawn.
     */
    public final void onSinglePhotoPicked(ArrayList<ImageItem> items) {
        photoUrls.add(items.get(0).getPath());
        displayPhotos.add(items.get(0).getPath());
        refreshPhotoGrid();
        isDirty = true;
    }

    /**
     * Adds only paths not already in photoUrls, keeping both lists in step. A null or empty result
     * changes nothing and leaves isDirty as it was.
     */
    public final void onMultiplePhotosPicked(ArrayList<ImageItem> items) {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                LLog.i("联网 items:" + items.get(i).getPath());
                if (!photoUrls.contains(items.get(i).getPath())) {
                    photoUrls.add(items.get(i).getPath());
                    displayPhotos.add(items.get(i).getPath());
                }
            }
            isDirty = true;
            refreshPhotoGrid();
        }
    }

    /**
     * Shows the clip length as mm:ss. Example: 75000 ms gives 1 minute and 75 − 60 = 15 seconds,
     * so 01:15.
     */
    public final void onVoicePrepared(MediaPlayer mp) {
        long mins = TimeUnit.MILLISECONDS.toMinutes((long) voicePlayer.getDuration());
        long secs = TimeUnit.MILLISECONDS.toSeconds((long) voicePlayer.getDuration()) - TimeUnit.MINUTES.toSeconds(mins);
        tvVoice.setText(String.format("%02d:%02d", mins, secs));
    }

    public final void onSingleOptionSelected(TextView targetTextView, ArrayList<String> options, int options1, int option2, int options3, View v) {
        String name = options.get(options1);
        targetTextView.setText(name);
        isDirty = true;
    }

    /**
     * Profession shows only the child. Location shows the child alone when it equals its parent,
     * and parent-child otherwise. Example: parent A with child B gives A-B, which submitBasicInfo
     * splits back into province and city.
     */
    public final void onCascadeOptionSelected(String title, TextView targetTextView, ArrayList<ArrayList<String>> optionsItems2, ArrayList<String> items1, int options1, int options2, int options3, View v) {
        if (title.equals("职业")) {
            targetTextView.setText(optionsItems2.get(options1).get(options2));
        } else {
            if (items1.get(options1).equals(optionsItems2.get(options1).get(options2))) {
                targetTextView.setText(optionsItems2.get(options1).get(options2));
            } else {
                targetTextView.setText(items1.get(options1) + "-" + optionsItems2.get(options1).get(options2));
            }
        }
        isDirty = true;
    }

    /**
     * Resets the shared player and prepares the URL or local path asynchronously, and
     * onVoicePrepared then shows the length. Playback starts only when tvVoice is tapped.
     */
    public final void playVoice(String url) {
        if (isFinishing()) {
            return;
        }
        if (voicePlayer == null) {
            voicePlayer = new MediaPlayer();
        }
        try {
            if (!isFinishing()) {
                // reset returns a player that already held a clip to its idle state, so a new data
                // source can be set.
                voicePlayer.reset();
                voicePlayer.setDataSource(url);
                voicePlayer.prepareAsync();
                voicePlayer.setOnPreparedListener((mp) -> {
                    onVoicePrepared(mp);
                });
                tvVoice.setCompoundDrawables(Utils.getDrawable(UserInfoEditActivity.this, R.mipmap.icon_yy_bf), null, null, null);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the final save request from the views, this session's uploaded URLs and userInfo,
     * then hands it to presenter.updateAvatarInfo. A JSONException stops the whole save after
     * printing the trace.
     */
    public final void submitBasicInfo() {
        JSONObject json = new JSONObject();
        try {
            JSONArray mainImage = new JSONArray();
            // Kept server URLs come first, then newly uploaded ones. Example: photoUrls with one
            // http URL and one local path, plus one uploaded URL, give two entries; the local path
            // itself is never sent.
            if (extraImages != null && extraImages.size() > 0) {

                for (String url : photoUrls) {
                    if (url.startsWith("http")) {
                        mainImage.put(url);
                    }
                }

                for (String url : extraImages) {
                    mainImage.put(url);
                }
            } else {
                for (String url : photoUrls) {
                    if (url.startsWith("http")) {
                        mainImage.put(url);
                    }
                }
            }
            json.put("main_image", mainImage);

            // ===== 语音 =====
            if (!TextUtils.isEmpty(uploadedVoiceUrl)) {
                json.put("voice", uploadedVoiceUrl);
            } else if (!TextUtils.isEmpty(userInfo.getAuditVoice())) {
                json.put("voice", userInfo.getAuditVoice());
            } else if (!TextUtils.isEmpty(userInfo.getVoice())) {
                json.put("voice", userInfo.getVoice());
            }

            // ===== 视频 =====
            if (!TextUtils.isEmpty(uploadedVideoUrl)) {
                json.put("main_video", uploadedVideoUrl);
            } else if (!TextUtils.isEmpty(userInfo.getAuditMainVideo())) {
                json.put("main_video", userInfo.getAuditMainVideo());
            } else if (!TextUtils.isEmpty(userInfo.getMainVideo())) {
                json.put("main_video", userInfo.getMainVideo());
            } else {
                json.put("main_video", "");
            }

            // ===== 生日 =====
            if (!TextUtils.isEmpty(birthday)) {
                json.put("birthday", birthday);
            }

            // ===== 标签 =====
            if (labelList != null && labelList.size() > 0) {
                JSONArray labelArray = new JSONArray();
                JSONArray labelKeyArray = new JSONArray();
                for (LabelBean lb : labelList) {
                    if (lb != null && !TextUtils.isEmpty(lb.getLabel()) && lb.getId() != 0) {
                        labelArray.put(lb.getLabel());
                        labelKeyArray.put(lb.getId());
                    }
                }
                json.put("label", labelArray);
                json.put("labelkey", labelKeyArray);
            } else {
                json.put("label", new JSONArray());
                json.put("labelkey", new JSONArray());
            }

            // ===== 签名 =====
            if (!TextUtils.isEmpty(etSignature.getText().toString().trim())) {
                json.put("sign", etSignature.getText().toString().trim());
            } else if (!TextUtils.isEmpty(etSignature.getHint().toString().trim())) {
                json.put("sign", etSignature.getHint().toString().trim());
            }

            // ===== 头像 =====
            if (!TextUtils.isEmpty(uploadedAvatarUrl)) {
                json.put("avatarMuse", uploadedAvatarUrl);
            } else if (!TextUtils.isEmpty(userInfo.getAuditAvatar())) {
                json.put("avatarMuse", userInfo.getAuditAvatar());
            } else if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                json.put("avatarMuse", userInfo.getAvatar());
            }

            // ===== 其他字段 =====
            if (!TextUtils.isEmpty(tvNickName.getText().toString().trim()) && !tvNickName.getText().toString().trim().equals("去完善")) {
                json.put("nickname", tvNickName.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(tvHeight.getText().toString().trim()) && !tvHeight.getText().toString().trim().equals("去完善")) {
                json.put("height", tvHeight.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(tvWeight.getText().toString().trim()) && !tvWeight.getText().toString().trim().equals("去完善")) {
                json.put("weight", tvWeight.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(tvProfession.getText().toString().trim()) && !tvProfession.getText().toString().trim().equals("去完善")) {
                json.put("profession", tvProfession.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(tvEducation.getText().toString().trim()) && !tvEducation.getText().toString().trim().equals("去完善")) {
                json.put("edu", tvEducation.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(tvMarriage.getText().toString().trim()) && !tvMarriage.getText().toString().trim().equals("去完善")) {
                json.put("married", tvMarriage.getText().toString().trim());
            }

            // ===== 省市 =====
            String location = tvLocation.getText().toString().trim();
            if (!TextUtils.isEmpty(location) && !location.equals("去完善")) {
                // A location with exactly one dash becomes province and city. With more than one
                // dash nothing is sent, and without a dash the whole text is the city.
                if (location.contains("-")) {
                    String[] parts = location.split("-");
                    if (parts.length == 2) {
                        json.put("province", parts[0]);
                        json.put("city", parts[1]);
                    }
                } else {
                    json.put("city", location);
                }
            }

            presenter.updateAvatarInfo(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for all tappable rows. Cases that touch audited media first check the review
     * status and show a toast while it is 0.
     */
    @OnClick({R.id.ivDelete, R.id.rlNickName, R.id.rlPreference, R.id.rlAge, R.id.rlWeight, R.id.rlHeight, R.id.rlProfession, R.id.rlEducation, R.id.ivAddHead, R.id.rlLocation, R.id.rlMarriage, R.id.rlVoice, R.id.tvVoice, R.id.ivVideo, R.id.rlTag})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ivAddHead:
                // Locked only when an audit avatar exists and its status is 0.
                if (!TextUtils.isEmpty(userInfo.getAuditAvatar()) && userInfo.getAuditAvatarStatus() == 0) {
                    ToastUtil.toastLongMessage("当前头像正在审核中，不能编辑");
                    return;
                }
                dialog = DialogUtil.dialogScHead(UserInfoEditActivity.this, (v) -> {
                    onAvatarPickClick(v);
                });
                break;
            case R.id.rlNickName:
                if (userInfo.getAuditNicknameStatus() == 0) {
                    ToastUtil.toastLongMessage("当前昵称正在审核中，不能编辑");
                    return;
                }
                showNicknameDialog();
                break;
            case R.id.rlPreference:
                ProfileCompleteActivity.Companion.start(this, true, false);
                break;
            case R.id.rlAge:
                DialogUtil.dialogSelectDate(UserInfoEditActivity.this, (date) -> {
                    onBirthdaySelected(date);
                });
                break;
            case R.id.rlLocation:
                // The asset is parsed on first open and reused afterwards.
                if (cityNames.size() == 0) {
                    initData();
                }
                showCascadePicker("所在地", cityNames, cityChildren, tvLocation);
                break;
            case R.id.rlWeight:
                ArrayList<String> items = new ArrayList<>();
                items.add("保密");
                items.add("40kg以下");
                // Items are 保密, 40kg以下, 41kg to 99kg and 100kg以上, 62 in all. The initial index 10
                // selects 49kg.
                for (int i = 41; i < 100; i++) {
                    items.add(i + "kg");
                }
                items.add("100kg以上");

                showOptionPicker("体重", 10, items, tvWeight);
                break;
            case R.id.rlHeight:
                ArrayList<String> heightItems = new ArrayList<>();
                heightItems.add("保密");
                // Items are 保密 then 140cm to 219cm, 81 in all. The initial index 20 selects 159cm.
                for (int i = 140; i < 220; i++) {
                    heightItems.add(i + "cm");
                }
                showOptionPicker("身高", 20, heightItems, tvHeight);
                break;
            case R.id.rlProfession:
                if (professionNames.size() == 0) {
                    loadProfessionData();
                }

                showCascadePicker("职业", professionNames, professionChildren, tvProfession);
                break;
            case R.id.rlEducation:
                ArrayList<String> educationItems = new ArrayList<>();
                educationItems.add("初中");
                educationItems.add("中专");
                educationItems.add("高中");
                educationItems.add("大专");
                educationItems.add("本科");
                educationItems.add("双学士");
                educationItems.add("硕士");
                educationItems.add("博士");
                // Index 4 opens the picker on 本科.
                showOptionPicker("学历", 4, educationItems, tvEducation);
                break;
            case R.id.rlMarriage:
                ArrayList<String> marryItems = new ArrayList<>();
                marryItems.add("单身");
                marryItems.add("恋爱");
                marryItems.add("已婚");
                marryItems.add("离异");
                marryItems.add("保密");
                showOptionPicker("婚姻", 0, marryItems, tvMarriage);
                break;
            case R.id.rlVoice:
                if (!TextUtils.isEmpty(userInfo.getAuditVoice()) && userInfo.getAuditVoiceStatus() == 0) {
                    ToastUtil.toastLongMessage("当前语音签名正在审核中，不能编辑");
                    return;
                }
                // The recorder returns the file path under voicePath in request 1250.
                IntentUtil.gotoActivityForResult(this, VoiceRecordingActivity.class, 1250);
                break;
            case R.id.tvVoice:
                // A player exists only when a voice clip was loaded. Tapping toggles play and
                // pause and swaps the icon to match.
                if (voicePlayer != null) {
                    if (voicePlayer.isPlaying()) {
                        tvVoice.setCompoundDrawables(Utils.getDrawable(UserInfoEditActivity.this, R.mipmap.icon_yy_bf), null, null, null);
                        voicePlayer.pause();
                    } else {
                        tvVoice.setCompoundDrawables(Utils.getDrawable(UserInfoEditActivity.this, R.mipmap.icon_yy_zt), null, null, null);
                        voicePlayer.setOnCompletionListener((mp) -> {
                            onVoicePlaybackComplete(mp);
                        });
                        voicePlayer.start();
                    }
                } else {
                    IntentUtil.gotoActivityForResult(this, VoiceRecordingActivity.class, 1250);
                }
                break;
            case R.id.ivVideo:
                // A pending local video plays first. A server video plays only while ivBf is
                // visible, and ivDelete turns it off.
                if (!TextUtils.isEmpty(localVideoPath)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", localVideoPath);
                    IntentUtil.gotoActivity(UserInfoEditActivity.this, VideoPlayActivity.class, bundle);
                } else if (!TextUtils.isEmpty(userInfo.getAuditMainVideo()) && ivBf.getVisibility() == View.VISIBLE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", userInfo.getAuditMainVideo());
                    IntentUtil.gotoActivity(UserInfoEditActivity.this, VideoPlayActivity.class, bundle);
                } else if (!TextUtils.isEmpty(userInfo.getMainVideo()) && ivBf.getVisibility() == View.VISIBLE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", userInfo.getMainVideo());
                    IntentUtil.gotoActivity(UserInfoEditActivity.this, VideoPlayActivity.class, bundle);
                } else {
                    // Photos and the video share 9 slots, so 9 photos block adding a video.
                    if (photoUrls != null && photoUrls.size() >= 9) {
                        ToastUtil.toastLongMessage("主页照片已设置9张，请先删除一张之后再选择视频", UserInfoEditActivity.this);
                        return;
                    }
                    if (!TextUtils.isEmpty(userInfo.getAuditMainVideo()) && userInfo.getAuditMainVideoStatus() == 0) {
                        ToastUtil.toastLongMessage("当前视频正在审核中，不能编辑");
                        return;
                    }
                    dialog = DialogUtil.dialogScVideo(UserInfoEditActivity.this, (v) -> {
                        onVideoAddClick(v);
                    });
                }
                break;
            case R.id.ivDelete:
                if (!TextUtils.isEmpty(userInfo.getAuditMainVideo()) && userInfo.getAuditMainVideoStatus() == 0) {
                    ToastUtil.toastLongMessage("当前视频正在审核中，不能编辑");
                    return;
                }
                // Clears the video everywhere submitBasicInfo looks except uploadedVideoUrl, so
                // main_video is sent empty unless a video was uploaded earlier in this session.
                localVideoPath = null;
                userInfo.setMainVideo("");
                userInfo.setAuditMainVideo("");
                isDirty = true;
                ivBf.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                ivVideo.setImageResource(R.mipmap.icon_ic_add_photo);
                break;
            case R.id.rlTag:
                // Unlike the placeholder cell, this row opens the chooser with the current list
                // whatever it holds.
                Bundle bundle = new Bundle();
                bundle.putString(TAG_LIST_KEY, new Gson().toJson(labelList));
                IntentUtil.gotoActivityForResult(UserInfoEditActivity.this, TagSelectActivity.class, bundle, 3120);
                break;
        }
    }

    /**
     * Two-level picker: items1 is the first column, and optionsItems2 at index i is the second
     * column for item i. onCascadeOptionSelected reads optionsItems2.get(options1), so each
     * first-column item needs a child list.
     */
    public final void showCascadePicker(String title, ArrayList<String> items1, ArrayList<ArrayList<String>> optionsItems2, TextView targetTextView) {
        pvCustomOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            onCascadeOptionSelected(title, targetTextView, optionsItems2, items1, options1, option2, options3, v);

        }).setTitleText(title).setContentTextSize(20).setSelectOptions(0, 0).setTextColorCenter(getResources().getColor(R.color.blackF2)).isCenterLabel(false).setLabels("", "", "").build();
        //二级联动效果
        pvCustomOptions.setPicker(items1, optionsItems2);
        pvCustomOptions.show();
    }

    /**
     * Library gallery, used on Android 12 and below and by permissionsAccess code 40. Mode 1 picks
     * one JPEG or PNG and crops it square. Mode 2 multi-selects up to 8 photos with a pending
     * video or 9 without, skips GIFs, and passes photoUrls as the last image list.
     */
    public void launchImagePicker() {
        switch (mediaPickType) {
            case 1:
                Set<MimeType> avatarTypeSet = new HashSet<>();
                avatarTypeSet.add(MimeType.JPEG);
                avatarTypeSet.add(MimeType.PNG);
                ImagePicker.withMulti(new WeChatPresenter()).setColumnCount(4).mimeTypes(avatarTypeSet).assignGapState(true).showCamera(false).cropSaveInDCIM(false).cropRectMinMargin(0).cropStyle(1).setCropRatio(1, 1).crop(UserInfoEditActivity.this, (items) -> {
                    onAvatarImageCropped(items);
                });
                break;
            case 2:
                int selectLimit = !TextUtils.isEmpty(localVideoPath) ? 8 : 9;
                Set<MimeType> photoTypeSet = MimeType.ofImage();
                ImagePicker.withMulti(new WeChatPresenter()).setMaxCount(selectLimit).setColumnCount(4).mimeTypes(photoTypeSet).filterMimeTypes(MimeType.GIF).showCamera(false).setPreview(true).setSinglePickWithAutoComplete(false).setOriginal(true).setDefaultOriginal(false).setSelectMode(0).setLastImageList(photoUrls).setShieldList(null).pick(UserInfoEditActivity.this, (items) -> {
                    onMultiplePhotosPicked(items);
                });
                break;
        }
    }

    /**
     * Camera capture: avatar shots are cropped 1:1 before onAvatarImagePicked, and photo shots go
     * straight to onSinglePhotoPicked. Mode 3 is not handled here, since video capture uses
     * CameraActivity.
     */
    public void launchLegacyImagePicker() {
        if (mediaPickType == 1) {
            CropConfig cropConfig = new CropConfig();
            cropConfig.setCropRatio(1, 1);//设置裁剪宽高比例
            cropConfig.setCropRectMargin(0);
            cropConfig.saveInDCIM(false);
            cropConfig.setCropStyle(1);
            ImagePicker.takePhotoAndCrop(UserInfoEditActivity.this, new WeChatPresenter(), cropConfig, (items) -> {
                onAvatarImagePicked(items);
            });
        } else if (mediaPickType == 2) {
            ImagePicker.takePhoto(UserInfoEditActivity.this, null, false, (items) -> {
                onSinglePhotoPicked(items);
            });
        }
    }

    /**
     * Same parsing as initData, applied to profession.json and the profession lists.
     */
    public final void loadProfessionData() {
        String jsonData = Utils.getJson(this, "profession.json");
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    professionNames.add(jsonObject1.optString("name"));
                    JSONArray array = jsonObject1.getJSONArray("children");
                    ArrayList<String> lstChildren = new ArrayList<>();
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject jsonObject2 = array.getJSONObject(j);
                        String name = jsonObject2.optString("name");
                        lstChildren.add(name);
                    }
                    professionChildren.add(lstChildren);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only RESULT_OK results are handled; any other result code goes to super with nothing
        // changed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1250:
                    // A new recording is loaded into the player at once (prepared, not started)
                    // and queued for upload as type 1.
                    localVoicePath = result.getStringExtra("voicePath");
                    if (!TextUtils.isEmpty(localVoicePath)) {
                        playVoice(localVoicePath);
                        isDirty = true;
                    }
                    break;
                case 3120:
                    String labelData = result.getStringExtra(TAG_LIST_KEY);
                    Gson gson = new Gson();
                    // Gson returns null for a null or empty string, so that case becomes an empty
                    // list.
                    ArrayList<LabelBean> tagList = gson.fromJson(labelData, new TypeToken<ArrayList<LabelBean>>() {
                    }.getType());
                    if (tagList == null) {
                        tagList = new ArrayList<>();
                    }
                    labelList = tagList;
                    tagAdapter.replaceAll(tagList);
                    // With no tags the flow layout is cleared directly; otherwise setting the
                    // adapter again redraws it.
                    if (labelList.size() == 0) {
                        flBq.removeAllViews();
                    } else {
                        flBq.setAdapter(tagAdapter);
                    }
                    isDirty = true;
                    break;
                case 3://视频
                    if (result.getData() != null) {
                        // BitmapUtil turns the content uri into a file path, and the duration
                        // check then accepts it or clears it.
                        localVideoPath = BitmapUtil.getImageAbsolutePath(this, result.getData());
                        if (!TextUtils.isEmpty(localVideoPath)) {
                            checkVideoDuration();
                        } else {
                            ToastUtil.toastLongMessage("获取视频地址失败，请重新选择");
                        }
                    } else {
                        ToastUtil.toastLongMessage(getString(R.string.input_address));
                    }
                    break;
                case 10013:
                    // Request 10013 comes from the Android 13+ system picker; mediaPickType tells
                    // avatar picks apart from photo picks.
                    if (mediaPickType == 1) {
                        Uri imageUri = null;
                        if (result != null) {
                            imageUri = result.getData();
                        }
                        if (imageUri != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Fully qualified so that the tencent util FileUtils is used, not
                                // the imported common FileUtils.
                                localAvatarPath = com.seltanix.weibu.common.tencent.util.FileUtils.getFileAbsolutePath(this, imageUri);
                                ImageLoaderUtil.getInstance().displayFromCircleLocal(this, ivHead, localAvatarPath);
                                isDirty = true;
                            } else {
                                launchImageCrop(imageUri);
                            }
                        }
                    } else if (mediaPickType == 2) {
                        if (result != null && result.getClipData() != null) {
                            for (int i = 0; i < result.getClipData().getItemCount(); i++) {
                                // Stops at the free slot count. Example: no video, 7 photos listed
                                // and 4 picked: the first 2 new paths are added and the rest are
                                // dropped.
                                if (photoUrls.size() >= (!TextUtils.isEmpty(localVideoPath) ? 8 : 9)) {
                                    break;
                                }
                                Uri currentUri = result.getClipData().getItemAt(i).getUri();
                                MyLog.i("联网", "联网 multiple current Uri:" + currentUri);
                                if (currentUri != null) {
                                    String currentPhotoPath = com.seltanix.weibu.common.tencent.util.FileUtils.getFileAbsolutePath(this, currentUri);
                                    if (!TextUtils.isEmpty(currentPhotoPath) && !photoUrls.contains(currentPhotoPath)) {
                                        photoUrls.add(currentPhotoPath);
                                        displayPhotos.add(currentPhotoPath);
                                    }
                                }
                            }

                            isDirty = true;
                            refreshPhotoGrid();
                        }
                    }
                    break;
                // Crop result: the image is decoded from cropOutputUri when set, falling back to
                // the data extra on an IO failure. A copy is saved through BitmapUtils, and that
                // copy becomes the pending avatar.
                case 10014:
                    if (result != null) {
                        Bitmap croppedBitmap = null;
                        try {
                            if (cropOutputUri != null) {
                                try (InputStream cropInput = getContentResolver().openInputStream(cropOutputUri)) {
                                    croppedBitmap = BitmapFactory.decodeStream(cropInput);
                                }
                            } else {
                                croppedBitmap = result.getParcelableExtra("data");

                            }
                        } catch (IOException fileNotFoundException) {
                            fileNotFoundException.printStackTrace();
                            croppedBitmap = result.getParcelableExtra("data");
                        }
                        if (croppedBitmap != null) {
                            try {
                                localAvatarPath = BitmapUtils.saveBitmap(UserInfoEditActivity.this, croppedBitmap).getPath();
                                ImageLoaderUtil.getInstance().displayFromCircleLocal(UserInfoEditActivity.this, ivHead, localAvatarPath);

                                isDirty = true;
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                    // The temporary crop file is removed whether or not decoding worked, and any
                    // error is only printed.
                    try {
                        cropOutputFile.delete();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player once the screen is destroyed.
        if (voicePlayer != null) {
            voicePlayer.release();
        }
    }

    @Override
    public void permissionsAccess(int requestCode) {
        super.permissionsAccess(requestCode);
        // Code 30 opens camera capture and code 40 the library gallery.
        if (requestCode == 30) {
            launchLegacyImagePicker();
        } else if (requestCode == 40) {
            launchImagePicker();
        }
    }

    @Override
    public void onUserInfoSaved(String url) {
        // Reply for single-file uploads. The finished step's URL is kept and its local path
        // cleared, so the next submitUserInfo call moves to the next pending item. Type 3 never
        // arrives here, because batch photos reply through onUploadImages.
        if (type == 0) {
            uploadedAvatarUrl = url;
            localAvatarPath = "";
            submitUserInfo();
        } else if (type == 1) {
            uploadedVoiceUrl = url;
            // The recorded voice file is deleted once it has been uploaded.
            if (new File(localVoicePath).exists()) {
                new File(localVoicePath).delete();
            }
            localVoicePath = "";
            submitUserInfo();
        } else if (type == 2) {
            uploadedVideoUrl = url;
            localVideoPath = null;
            submitUserInfo();
        }
    }

    @Override
    public void onUploadImages(ArrayList<String> imageUrls) {
        // Photos are the last upload step, so this goes straight to the JSON save.
        this.extraImages = imageUrls;
        submitBasicInfo();
    }

    @Override
    public void onUserInfoEditFailed(String message) {
        ToastUtil.toastLongMessage(message);
        // After the toast, the caller receives RESULT_OK and the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideLoading() {
        KProgressHUD progressUtils = this.progressUtils;
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
    }

    @Override
    public void showLoading(String message) {
        // The presenter's message is ignored; the text follows the current type, and 0 or any
        // other value uses the basic-info message.
        if (type == 1) {
            showProgress("正在保存音频数据...");
        } else if (type == 2) {
            showProgress("正在保存视频数据...");
        } else if (type == 3) {
            showProgress("正在保存图片数据...");
        } else {
            showProgress("正在保存基本信息数据...");
        }
    }

    @Override
    public void showFail(String message) {
        KProgressHUD progressUtils = this.progressUtils;
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(message, this);
    }

    @Override
    public void showNotNetWork(String message) {
        KProgressHUD progressUtils = this.progressUtils;
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(message, this);
    }

    @Override
    public void showToast(String message) {
        KProgressHUD progressUtils = this.progressUtils;
        if (progressUtils != null) {
            progressUtils.dismiss();
        }
        ToastUtil.toastLongMessage(message, this);
    }

    @Override
    public void setOnBack(View.OnClickListener onBack) {
        // With unsaved edits, the toolbar back button shows the prompt instead of the given
        // listener.
        if (isDirty) {
            showUnsavedChangesDialog();
        } else {
            super.setOnBack(onBack);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false after showing the prompt keeps the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK && isDirty) {
            showUnsavedChangesDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Same look as showImageSourceSheet. Item 0 records with CameraActivity and item 1 picks from
     * the gallery, both through onVideoSourceSelected.
     */
    public final void showVideoSourceSheet() {
        final String[] stringItems = {"拍摄", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(UserInfoEditActivity.this, stringItems, null);
        dialog.lvBgColor(getResources().getColor(R.color.black28));
        dialog.isTitleShow(false).show();
        dialog.layoutAnimation(null);
        dialog.cornerRadius(10f);
        dialog.dividerHeight(0.5f);
        dialog.dividerColor(getResources().getColor(R.color.ic_line));
        dialog.itemTextColor(getResources().getColor(R.color.blackF2));
        dialog.cancelText("取消");
        dialog.cancelText(getResources().getColor(R.color.black99));
        dialog.setOnOperItemClickL((parent, view1, position, id) -> onVideoSourceSelected(dialog, parent, view1, position, id));
    }

    /**
     * 检查视频时长是否不超过一分钟
     */
    public final void checkVideoDuration() {
        // Reads the pending video's first frame and its duration, for camera recordings and
        // gallery picks alike.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(localVideoPath);// 本地视频的路径
            final Bitmap bitmap = media.getFrameAtTime();

            String time = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//获取视频时长，毫秒
            // A missing duration makes parseInt throw. That exception and setDataSource failures
            // fall into the RuntimeException catch, which clears localVideoPath so saving skips it.
            int millSecond = Integer.parseInt(time);
            // The limit is 61000 ms: a clip of exactly 61.0 s passes, and anything longer clears
            // localVideoPath.
            if (millSecond > 61 * 1000) {
                localVideoPath = null;
                Toast.makeText(getApplicationContext(), "视频时长已超过60秒，请重新选择", Toast.LENGTH_SHORT).show();
                return;
            }
            // Accepted clip: the play and delete icons show, and the extracted frame becomes the
            // thumbnail. When no frame came back, the image loader renders the file instead.
            ivBf.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            if (bitmap != null) {
                ivVideo.setImageBitmap(bitmap);
            } else {
                ImageLoaderUtil.getInstance().displayFromLocal(UserInfoEditActivity.this, ivVideo, localVideoPath, 10);
            }
            isDirty = true;
        } catch (RuntimeException ex) {
            localVideoPath = null;
            Toast.makeText(getApplicationContext(), "视频读取失败，请重新选择", Toast.LENGTH_SHORT).show();
        } finally {
            try {
                // Release runs on every path, including the early return for clips that are too
                // long.
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
