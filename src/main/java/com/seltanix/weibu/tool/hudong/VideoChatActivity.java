/*
 * Video variant of the interaction call. setupMedia enables video and puts the local preview in
 * local_video_view_container before the join, and onPartnerJoined renders the partner's stream
 * into remote_video_view_container. viewClick handles the camera button and passes every other
 * button to the base class.
 */
package com.seltanix.weibu.tool.hudong;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.ToastUtil;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

/**
 * 视频互动: the interaction call with both cameras; tvQhCall switches between front and back camera.
 */
public class VideoChatActivity extends HuDongCallActivity {
    TextView tvQhCall;
    FrameLayout remote_video_view_container;
    FrameLayout local_video_view_container;

    public boolean isFrontCamera = true;

    @Override
    public int setViewId() {
        return R.layout.activity_video_chat;
    }

    @Override
    public void setupMedia(RtcEngine engine, int uid) {
        engine.enableVideo();
        engine.startPreview();
        SurfaceView surface = new SurfaceView(getBaseContext());
        // Clearing first makes a repeated setup replace the old preview instead of stacking a
        // second surface. FIT shows the whole frame, possibly with bars.
        local_video_view_container.removeAllViews();
        local_video_view_container.addView(surface);
        engine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, uid));
    }

    @Override
    public void onPartnerJoined(int uid) {
        TextureView textureView = new TextureView(getBaseContext());
        // Runs on every onUserJoined and replaces the old view. HIDDEN fills the container and
        // crops the edges.
        remote_video_view_container.removeAllViews();
        remote_video_view_container.addView(textureView);
        if (rtcEngine != null) {
            rtcEngine.setupRemoteVideo(new VideoCanvas(textureView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.tvQhCall) {
            if (rtcEngine != null) {
                rtcEngine.switchCamera();
                // The flag only flips locally, starting from the front camera; it chooses the
                // toast text.
                isFrontCamera = !isFrontCamera;
                ToastUtil.toastLongMessage(isFrontCamera ? "切换前摄像头" : "切换后摄像头", this);
            }
            return;
        }
        super.viewClick(view);
    }
}
