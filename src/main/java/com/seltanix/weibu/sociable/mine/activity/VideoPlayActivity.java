/*
 * Plays one video whose address comes from the "videoUrl" intent extra. init builds a
 * StandardVideoController from prepare, complete, error, title, on-demand control and gesture
 * components. It then plays through a caching proxy address taken from ProxyVideoCacheManager. The
 * activity's lifecycle methods pause, resume and release the player, and the back key goes to the
 * player before the activity.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.cache.ProxyVideoCacheManager;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.player)
    VideoView videoView;
    private String videoUrl;
    private String proxyUrl;


    /**
     * Only the playing state is handled: it logs the width and height from getVideoSize (index 0
     * is width, index 1 is height).
     */
    private BaseVideoView.OnStateChangeListener stateChangeListener = new BaseVideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PLAYING:
                    int[] videoSize = videoView.getVideoSize();
                    L.d("视频宽：" + videoSize[0]);
                    L.d("视频高：" + videoSize[1]);
                    break;
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }
    };

    @Override
    public int setViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        videoUrl = getIntent().getStringExtra("videoUrl");
        // With a null or empty url, nothing is set up: no controller, no state listener and no
        // playback, so only the bare view is shown.
        if (TextUtils.isEmpty(videoUrl)) return;
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        // Clicking the prepare view drops the current player and restarts from proxyUrl. That
        // field is assigned further down in this method, before any click can arrive.
        prepareView.setClickStart();
        // 点击准备界面时重新加载代理地址并播放
        prepareView.setOnClickListener(v -> {
            videoView.release();
            videoView.setUrl(proxyUrl);
            videoView.start();
        });
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new VodControlView(this));//点播控制条
        controller.addControlComponent(new GestureView(this));//手势控制
        controller.setCanChangePosition(true);
        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(stateChangeListener);
        // Playback goes through the local caching proxy instead of videoUrl directly, and the
        // restart above reuses the same proxy address.
        proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(videoUrl);
        videoView.setUrl(proxyUrl);
        videoView.start();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open. The zero transition runs
        // in both cases, so a closing activity leaves without animation.
        if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        // Pause and resume follow the activity's lifecycle, so playback stops while the screen is
        // not in the foreground.
        super.onPause();
        if (videoView != null) {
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
}
