/*
 * Shows one media item, either a video or an image. It is chosen once in findView from the path
 * set through setPath, so setPath must be called before the view is bound. A path ending in "mp4"
 * is played in an embedded player with a small control set. Any other non-empty path loads an
 * image from the network, and a null or empty path shows a placeholder. Video pages pause on
 * onPause, when the page is hidden, or on a "pauseVideo" broadcast. They are released on a
 * "stopVideo" broadcast or in onDestroy, which also unregisters the broadcast receiver that video
 * mode registered.
 */
package com.seltanix.weibu.sociable.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;
import com.seltanix.weibu.common.utils.cache.ProxyVideoCacheManager;
import com.seltanix.weibu.common.view.FitWidthImageView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class PhotoFragment extends BaseFragment {
    public static PhotoFragment instance;
    @BindView(R.id.photoView)
    FitWidthImageView photoView;
    @BindView(R.id.ivBf)
    ImageView ivBf;
    @BindView(R.id.player)
    VideoView videoView;
    @BindView(R.id.tvVideoTime)
    TextView tvVideoTime;
    /**
     * Read once by findView to pick video, placeholder or image mode, so changing it afterwards
     * has no effect on the shown view.
     */
    public String path;
    /**
     * Player URL derived from path in video mode and kept so replay can restart the same stream;
     * it stays null for image pages.
     */
    public String playUrl;

    public void setPath(String path) {
        this.path = path;
    }


    @Override
    public void init(Bundle savedInstanceState) {


    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
        // Only the suffix is checked, after lowercasing: "clip.MP4" becomes "clip.mp4" and plays,
        // while "clip.mp4?x=1" ends in "=1" and goes to the image branch.
        if (path != null && path.toLowerCase().endsWith("mp4")) {
            // The receiver is created and registered only for video pages, which is why onDestroy
            // checks it for null before unregistering.
            IntentFilter filter = new IntentFilter();
            filter.addAction("pauseVideo");
            filter.addAction("stopVideo");
            receiver = new LocalReceiver();
            // It is registered on the hosting activity, so it has to be unregistered from that
            // same activity in onDestroy.
            getActivity().registerReceiver(receiver, filter, getActivity().RECEIVER_EXPORTED);
            videoView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            // This page keeps the player simple: no automatic full screen, no swipe seeking, no
            // gestures in normal mode, and double tap toggles play and pause.
            StandardVideoController controller = new StandardVideoController(getActivity());
            //根据屏幕方向自动进入/退出全屏
            controller.setEnableOrientation(false);

            PrepareView prepareView = new PrepareView(getActivity());//准备播放界面
            prepareView.setClickStart();
            // This replaces the prepare view's own click handling, so tapping it always goes
            // through replay.
            prepareView.setOnClickListener(this::replay);
            controller.addControlComponent(prepareView);
            VodControlView vodControlView = new VodControlView(getActivity());//点播控制条
            vodControlView.showBottomProgress(false);
            controller.addControlComponent(vodControlView);
            GestureView gestureControlView = new GestureView(getActivity());////滑动控制视图
            controller.addControlComponent(gestureControlView);
            controller.setCanChangePosition(false);//禁止滑动调节进度
            controller.addControlComponent(new CompleteView(getActivity()));//自动完成播放界面
            controller.setEnableInNormal(false);
            //关闭手势操作，
            controller.setGestureEnabled(false);
            controller.setDoubleTapTogglePlayEnabled(true);//双击播放/暂停
            // The player gets the URL returned by the proxy for path, not path itself; replay
            // reuses this same value.
            playUrl = ProxyVideoCacheManager.getProxy(getActivity()).getProxyUrl(path);
            videoView.setVideoController(controller);
            videoView.setUrl(playUrl);
            videoView.start();
        } else {
            // Pages without a path still render, showing the add-photo placeholder instead of an
            // empty view.
            if (path == null || TextUtils.isEmpty(path)) {
                videoView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                photoView.setImageResource(R.mipmap.icon_add_photo);
            } else {
                videoView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().displayFromNet(getActivity(), path, photoView);
            }
        }
    }

    /**
     * Releasing first discards the current playback state, so setting playUrl again and starting
     * plays from the beginning instead of resuming.
     */
    private void replay(View view) {
        videoView.release();
        videoView.setUrl(playUrl);
        videoView.start();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int setViewId() {
        return R.layout.fragment_photo;
    }

    public LocalReceiver receiver;

    /**
     * After the player is released, videoView is set to null so that later lifecycle and broadcast
     * callbacks, which all null-check it, do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only while playing leaves an idle or completed player untouched.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * Paging adapters call this when the current page changes. isAdded skips calls made before the
     * fragment is attached, when the bound views do not exist yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            if (!isVisibleToUser) {

                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }
            } else {
                if (videoView != null) {
                    videoView.start();
                }
            }
        }
    }

    /**
     * Handles the two actions registered in findView. "stopVideo" releases the player; any other
     * action, which here means "pauseVideo", pauses it only while it is playing.
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("收到广播：" + intent.getAction());
            if (intent.getAction().equals("stopVideo")) {
                if (videoView != null) {
                    videoView.release();
                }
            } else {
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }
            }
        }
    }
}
