// Stand-in for the Agora RTC SDK (4.x) engine. The RTC service cannot be reached from here: joining a
// channel is accepted, then the connection is refused and the event handler gets onError with
// ERR_INVALID_TOKEN (the token cannot be checked), so no channel is ever joined and no remote user
// appears. Local audio/video settings are kept. Events are posted to the main thread.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

public class RtcEngine {
    static final int ERR_NOT_INITIALIZED = -7;
    static final int CONNECTION_STATE_CONNECTING = 2;
    static final int CONNECTION_STATE_FAILED = 5;
    static final int CONNECTION_CHANGED_JOINING = 0;
    static final int CONNECTION_CHANGED_INVALID_TOKEN = 8;

    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String channel;
    private boolean speakerphone;
    private boolean localAudioMuted;
    private boolean videoEnabled;
    private boolean previewing;
    private VideoCanvas localCanvas;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** One engine per process, as in the SDK; create returns the existing one until destroy. */
    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null) throw new IllegalArgumentException("invalid config");
        if (instance == null) instance = new RtcEngine(config.mEventHandler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.leaveChannel();
        instance = null;
    }

    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return -2;
        channel = channelId;
        main.post(() -> {
            synchronized (this) {
                if (!channelId.equals(channel) || handler == null) return;
            }
            handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGED_JOINING);
            handler.onError(Constants.ERR_INVALID_TOKEN);
            handler.onConnectionStateChanged(CONNECTION_STATE_FAILED, CONNECTION_CHANGED_INVALID_TOKEN);
        });
        return 0;
    }

    public synchronized int leaveChannel() {
        channel = null;
        previewing = false;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int startPreview() {
        if (!videoEnabled) return ERR_NOT_INITIALIZED;
        previewing = true;
        return 0;
    }

    public int switchCamera() {
        return videoEnabled ? 0 : ERR_NOT_INITIALIZED;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    /** No remote user ever joins, so there is no stream to draw. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }
}
