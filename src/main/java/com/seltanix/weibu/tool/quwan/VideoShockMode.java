/*
 * Plays a video in an embedded player, either from a URL typed into the text field (by tapping the
 * prepare view) or from a file chosen in the system content picker. The picker is opened with
 * request code 10013, and onActivityResult turns the returned URI into a string for playUrl.
 * findView must run before init and loadData, because both use the bound views. loadData puts the
 * shared MuSeApplication.currentFragment into a non-swipeable pager. When the fragment is hidden
 * or destroyed, the player is paused or released; hiding also sends command "00" either by BLE
 * advertising or by a GATT write, chosen by the "noBleBluetooth" preference.
 */
package com.seltanix.weibu.tool.quwan;

import android.bluetooth.le.AdvertiseSettings;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.adapter.FragmentsPagerAdapter;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频模式
 */
public class VideoShockMode extends BaseFragment {

  /**
   * Set on the first successful file pick, so the "Use_video_mode" analytics event is logged at
   * most once per fragment instance.
   */
  public boolean usageReported;
  @BindView(R.id.cvp)
  CustomViewPager cvp;
  @BindView(R.id.content)
  EditText content;
  @BindView(R.id.ivFile)
  ImageView ivFile;
  @BindView(R.id.player)
  VideoView videoView;
  @BindView(R.id.playBtn)
  Button playBtn;
  /**
   * Set to true by playUrl for picked files; the typed-URL path in onPrepareClick leaves it
   * unchanged.
   */
  public boolean playingFromPicker;
  /**
   * Maps pager position to fragment; loadData rebuilds it on each call, holding at most page 0.
   */
  public HashMap<Integer, Fragment> fragmentMap;


  /**
   * Paging is disabled, so pages change only through setCurrentItem; the adapter uses the
   * activity's fragment manager, not this fragment's child manager.
   */
  private void setupPager(HashMap<Integer, Fragment> hashMap) {
    cvp.setPagingEnabled(false);
    cvp.setAdapter(
        new FragmentsPagerAdapter(getActivity().getSupportFragmentManager(), hashMap));
    cvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int i) {
      }

      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int i) {
      }
    });
  }

  /**
   * Releases the current stream before setting the new URL, so the old source does not keep
   * playing; an empty field only shows the "input address" toast.
   */
  private void onPrepareClick(View v) {
    if (!TextUtils.isEmpty(content.getText().toString())) {
      videoView.release();
      videoView.setUrl(content.getText().toString());
      videoView.start();
    } else {
      ToastUtil.toastLongMessage(getString(R.string.input_address));
    }
  }

  private void onPlayButtonClick(View v) {
    pickVideoFile();
  }

  private void onFileIconClick(View v) {
    pickVideoFile();
  }


  /**
   * Broadcasts the bytes as a BLE advertisement in low-latency mode instead of writing to a
   * connected device.
   */
  private void sendBeaconBytes(byte[] bytes) {
    BeaconManager.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, 255, bytes);
  }

  /**
   * Writes the bytes to the AA1 characteristic of the AA0 service on the connected GATT device.
   */
  private void sendBleBytes(byte[] bytes) {
    BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(),
        bytes);
  }

  /**
   * Both the play button and the file icon lead here; the picker is limited to openable video
   * files.
   */
  public void pickVideoFile() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE); // 过滤只显示可打开的文件
    intent.setType("video/*"); // 设置MIME类型
    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*"});

    // The request goes through the host activity, so Android delivers the result to the activity's
    // onActivityResult; request code 10013 must match the check in this fragment's
    // onActivityResult.
    if (getActivity() != null && !getActivity().isFinishing()) {
      getActivity().startActivityForResult(intent, 10013);
    }

  }

  /**
   * Releases any previous playback first, so that switching files never overlaps two streams.
   */
  public void playUrl(String url) {
    videoView.release();
    playingFromPicker = true;
    videoView.setUrl(url);
    videoView.start();
  }

  @Override
  public int setViewId() {
    return R.layout.video_shock_mode_layout;
  }

  @Override
  public void findView(View view) {
    ButterKnife.bind(this, view);
  }

  /**
   * Builds the player controller with the prepare, VOD, gesture and completion components; the
   * prepare view's click is replaced by onPrepareClick, so tapping it plays the URL from the text
   * field.
   */
  @Override
  public void init(Bundle savedInstanceState) {
    StandardVideoController controller = new StandardVideoController(getActivity());
    controller.setEnableOrientation(true);
    PrepareView prepareView = new PrepareView(getActivity());
    prepareView.setClickStart();
    prepareView.setOnClickListener(this::onPrepareClick);
    controller.addControlComponent(prepareView);
    controller.addControlComponent(new VodControlView(getActivity()));
    controller.addControlComponent(new GestureView(getActivity()));
    controller.setCanChangePosition(true);
    controller.addControlComponent(new CompleteView(getActivity()));
    controller.setEnableInNormal(true);
    controller.setGestureEnabled(true);
    videoView.setVideoController(controller);

    playBtn.setOnClickListener(this::onPlayButtonClick);
    ivFile.setOnClickListener(this::onFileIconClick);
    content.setEnabled(true);
  }

  @Override
  public void initEvents() {

  }

  @Override
  public void loadData() {
    // Without MuSeApplication.currentDevice the screen leaves through back navigation. With it, page 0 is
    // filled only when MuSeApplication.currentFragment is non-null; otherwise the pager keeps no adapter.
    if (MuSeApplication.currentDevice != null) {
      fragmentMap = new HashMap<>();
      if (null != MuSeApplication.currentFragment) {
        fragmentMap.put(0, MuSeApplication.currentFragment);
        setupPager(fragmentMap);
        // Passing false jumps to page 0 without a scroll animation.
        cvp.setCurrentItem(0, false);
      }
    } else {
      getActivity().onBackPressed();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request 10013 is handled; a cancelled pick or any other request
    // code is ignored.
    if (requestCode == 10013
        && resultCode == getActivity().RESULT_OK) {
      Uri selectedFileUri = data.getData();
      if (selectedFileUri != null) {
        String path = selectedFileUri.toString();
        if (!usageReported) {
          usageReported = true;
          Map<String, Object> properties = new HashMap<>();
          // The user id comes from preferences and is an empty string when it has never been
          // stored.
          properties.put("userId", PreferenceUtil.getString("userid", ""));
          MobclickAgent.onEventObject(getContext(), "Use_video_mode", properties);

        }
        playUrl(path);
      } else {
        ToastUtil.toastLongMessage(getString(R.string.input_address));
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The player is released both here and in onDestroyView; the null checks cover the case where
    // the views were never bound.
    if (videoView != null) {
      videoView.release();
    }
  }


  @Override
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public void onDestroyView() {
    super.onDestroyView();
    if (videoView != null) {
      videoView.release();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // This page-end pairs with the page-start in onResume under the same "function" page name.
    MobclickAgent.onPageEnd("function");
    if (videoView != null) {
      videoView.pause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("function");
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Acts only while the fragment is attached; becoming visible does nothing, while being hidden
    // pauses playback and sends "00" over the transport chosen by the preference, which defaults
    // to advertising.
    if (isAdded()) {
      if (!isVisibleToUser) {
        videoView.pause();
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
          sendBeaconBytes(BleUtils.getBleCommand("00"));
        } else {
          sendBleBytes(BleUtils.getBleCommand2("00"));
        }
      }
    }

  }
}
