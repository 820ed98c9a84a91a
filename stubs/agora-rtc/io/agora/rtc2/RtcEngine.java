// Stand-in for the Agora RTC SDK (4.x) engine. No media is carried: joining a channel succeeds
// (onJoinChannelSuccess), and the users in one channel of this process are reported to each other
// (onUserJoined, and onUserOffline when one leaves). A test brings in the other side of a call with
// joinPeer. Local audio/video settings are kept. Events are posted to the main thread.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import io.agora.rtc2.video.VideoCanvas;

public class RtcEngine {
    static final int ERR_NOT_INITIALIZED = -7;
    static final int USER_OFFLINE_QUIT = 0;

    private static RtcEngine instance;
    /** channel -> uid -> the events of that user (null for a peer without any) */
    private static final Map<String, Map<Integer, IRtcEngineEventHandler>> channels = new HashMap<>();

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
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

    /** For tests: another user of this process joins channelId as uid (events may be null). */
    public static void joinPeer(String channelId, int uid, IRtcEngineEventHandler events) {
        join(channelId, uid, events);
    }

    /** For tests: that user leaves channelId again. */
    public static void leavePeer(String channelId, int uid) {
        leave(channelId, uid);
    }

    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return -2;
        leaveChannel();
        channel = channelId;
        this.uid = uid;
        join(channelId, uid, handler);
        return 0;
    }

    /** The token is not checked here; an empty one is refused as by the SDK. */
    public synchronized int renewToken(String token) {
        if (token == null || token.isEmpty()) return -2;
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel != null) leave(channel, uid);
        channel = null;
        previewing = false;
        return 0;
    }

    /** uid enters the channel: it is told it joined and who is there, and they are told of it. */
    private static void join(String channelId, int uid, IRtcEngineEventHandler events) {
        synchronized (channels) {
            Map<Integer, IRtcEngineEventHandler> members = channels.computeIfAbsent(channelId, c -> new LinkedHashMap<>());
            members.put(uid, events);
            post(channelId, uid, events, e -> e.onJoinChannelSuccess(channelId, uid, 0));
            for (Map.Entry<Integer, IRtcEngineEventHandler> m : members.entrySet()) {
                int other = m.getKey();
                if (other != uid) {
                    post(channelId, uid, events, e -> e.onUserJoined(other, 0));
                    post(channelId, other, m.getValue(), e -> e.onUserJoined(uid, 0));
                }
            }
        }
    }

    private static void leave(String channelId, int uid) {
        synchronized (channels) {
            Map<Integer, IRtcEngineEventHandler> members = channels.get(channelId);
            if (members == null || !members.containsKey(uid)) return;
            members.remove(uid);
            members.forEach((other, events) -> post(channelId, other, events, e -> e.onUserOffline(uid, USER_OFFLINE_QUIT)));
            if (members.isEmpty()) channels.remove(channelId);
        }
    }

    /** Delivers an event to uid's events on the main thread, unless uid has left the channel by then. */
    private static void post(String channelId, int uid, IRtcEngineEventHandler events, Consumer<IRtcEngineEventHandler> event) {
        if (events == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (channels) {
                if (channels.getOrDefault(channelId, Map.of()).get(uid) != events) return;
            }
            event.accept(events);
        });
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

    /** No media is carried, so there is no stream to draw. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }
}
