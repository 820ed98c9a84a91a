/*
 * Plays a video whose URI comes in the launching intent and lets the user save it to the gallery.
 * init turns the URI into a source string, playOnline: content URIs are kept whole, and file paths
 * may be remapped. It then builds a controller with prepare, complete, error, title and gesture
 * layers and starts playback. The lifecycle callbacks pause, resume and release the same
 * videoView, and a back press goes to the player first. The save handler reuses the playOnline
 * string that init resolved.
 */
package com.seltanix.weibu.common.tencent.video;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.tencent.util.FileUtils;
import com.seltanix.weibu.common.utils.ToastUtil;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public class VideoPlayActivity extends BaseActivity {

    /**
     * Resolved source string shared by the player, the prepare-view restart and the save handler;
     * it stays null when init returns early.
     */
    private String playOnline;

    @BindView(R.id.player)
    VideoView videoView;

    /**
     * Set from the intent in init; onClickSave saves only when this is non-null.
     */
    private Uri videoUri = null;

    @Override
    public int setViewId() {
        return R.layout.activity_im_video_play;
    }

    @Override
    public void findView() {
        // Binding fills in videoView and wires the save_file click, so it must happen before init
        // touches videoView.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String imagePath = getIntent().getStringExtra("camera_image_path");
        videoUri = getIntent().getParcelableExtra("camera_video_path");
        // With no URI or an empty path, init returns here: no controller is attached, nothing
        // plays and playOnline stays null.
        if (null == videoUri || TextUtils.isEmpty(videoUri.getPath())) {
            return;
        }
        if (videoUri.toString().startsWith("content://")) {
            playOnline = videoUri.toString();
        } else {
            // 将 /files_path 映射到应用内部的 files 目录
            String path = videoUri.getPath();
            playOnline = path;
            // Only paths outside the app's data directory that contain /files_path are remapped.
            // For example, /files_path/v.mp4 becomes /data/user/0/com.seltanix.weibu/files/v.mp4.
            // Every occurrence is replaced.
            if (null != playOnline && !playOnline.startsWith("/data/user/0/com.seltanix.weibu/") && playOnline.contains("/files_path")) {
                playOnline = playOnline.replace("/files_path", "/data/user/0/com.seltanix.weibu/files");
            }
        }

        // 创建视频控制器
        StandardVideoController controller = new StandardVideoController(this);

        // 关闭重力感应
        controller.setEnableOrientation(false);

        // 准备播放界面
        PrepareView prepareView = new PrepareView(this);
        prepareView.setClickStart();
        // A click fully releases the current player and then sets the same source again, so
        // playback restarts from the beginning.
        prepareView.setOnClickListener(itemView -> {
            videoView.release();
            videoView.setUrl(playOnline); // 重新设置数据
            videoView.start();
        });

        // 将它添加到控制器中
        controller.addControlComponent(prepareView);

        // 创建播放完成界面
        CompleteView completeView = new CompleteView(this);
        controller.addControlComponent(completeView);

        // 创建错误界面
        ErrorView errorView = new ErrorView(this);
        controller.addControlComponent(errorView);

        // 创建标题栏
        TitleView titleView = new TitleView(this);
        controller.addControlComponent(titleView);

        // 创建手势控制层
        GestureView gestureControlView = new GestureView(this);
        controller.addControlComponent(gestureControlView);

        // 是否允许拖动进度条
        controller.setCanChangePosition(true);
        // The controller is attached only after every component has been added to it.
        videoView.setVideoController(controller); // 设置控制器

        // This listener only logs the video dimensions once playback reaches the playing state.
        videoView.addOnStateChangeListener(mOnStateChangeListener);

        // 使用 MediaPlayer 播放核心
        videoView.setPlayerFactory(AndroidMediaPlayerFactory.create());

        // The player factory is set before the URL and start, so this playback uses Android's
        // MediaPlayer.
        videoView.setUrl(playOnline);
        // Because the URL is set and playback starts as soon as init runs, the user does not need
        // to tap the prepare view.
        videoView.start();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {
    }


    /**
     * VideoView状态监听
     */
    private BaseVideoView.OnStateChangeListener mOnStateChangeListener = new BaseVideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == BaseVideoView.STATE_PLAYING) {
                // Index 0 holds the width and index 1 the height, as the log lines below use them.
                int[] videoSize = videoView.getVideoSize();
                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {

        }
    };


    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Pausing here stops playback while the activity is in the background; onResume
            // continues it.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Releasing the player on destroy frees the media player that the factory created.
            videoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The player is offered the back press first, and the activity handles it through super
        // only when the player returns false.
        if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
        // Zero resources turn off the transition animation; this runs even when the player
        // consumed the press.
        overridePendingTransition(0, 0);
    }

    /**
     * 保存文件
     */
    @OnClick(R.id.save_file)
    public void onClickSave(View view) {
        // Runs whenever a URI was passed, even if playback was skipped. It saves from the resolved
        // playOnline when set, else the URI path. The toast is shown regardless of the save's outcome.
        if (null != videoUri) {
            FileUtils.saveVideoToGallery(this, null != playOnline ? playOnline : videoUri.getPath());
            ToastUtil.toastLongMessage(getString(R.string.save_file_success));
        }
    }
}
