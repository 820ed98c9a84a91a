/*
 * Plays audio from a path or a raw resource through one MediaPlayer for clients that bind and
 * reach the service through PlayBinder. play starts asynchronous preparation, and the prepared
 * listener calls start, which moves mPlayState from preparing to playing. While audio plays, a
 * Handler runnable posts the position in seconds to EventBus every second. On completion another
 * event is posted and the registered listener is called. Two flags track playback: the static
 * isPlaying, set by play and cleared by the animation-stop methods, and the private mPlayState,
 * read by isPlaying() and the other state queries.
 */
package com.seltanix.weibu.common.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.seltanix.weibu.common.bean.BusType;
import com.seltanix.weibu.common.utils.LLog;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class PlotPlayService extends Service implements MediaPlayer.OnCompletionListener {
    private static final String TAG = "PlotPlayService";
    /**
     * Created with the service, then released and set to null in onDestroy, which is why most
     * methods check it for null.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Static, so one value is shared by every instance. It follows play and the stop-animation
     * calls, not the player's own state.
     */
    public static boolean isPlaying = false;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    /**
     * Goes from idle to preparing in play, from preparing to playing in start, and back to idle in
     * stop or on a path-playback error.
     */
    private int mPlayState = STATE_IDLE;
    /**
     * Set to the path by play(String) or to the "url" extra by onStartCommand, and cleared to null
     * by both stop-animation methods.
     */
    public String playUrl = "1";
    public int playIndex = -1;
    /**
     * -1 means no saved position. Otherwise it holds milliseconds stored by setCurrentPosition,
     * and start seeks there first.
     */
    public int currentPosition = -1;
    /**
     * Carries only the position runnable, so removeCallbacksAndMessages(null) is what ends the
     * per-second ticks.
     */
    final Handler handler = new Handler();
    private OnPlayClickListener onPlayClickListener;
    private AnimationDrawable voiceAnimation = null;
    ImageView voiceIconView;

    /**
     * Resets the player so it accepts a new data source, then prepares asynchronously; playback
     * actually begins later in mPreparedListener. isPlaying and playUrl are set before preparation
     * succeeds. Pending ticks are removed before one new loop is posted, so only one loop runs.
     */
    public void play(String path) {
        LLog.e("当前播放音频", path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (isPlaying && playUrl != null) {
            //正在播放，停止之前的动画
            stopPlayVoiceAnimation();
        }
        try {
            if (mPlayer != null) {
                mPlayer.reset();
                mPlayer.setDataSource(path);
                mPlayer.prepareAsync();
                mPlayState = STATE_PREPARING;
                mPlayer.setOnPreparedListener(mPreparedListener);
                mPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
                // Returning false lets MediaPlayer go on to call onCompletion, so callers are
                // notified. playUrl is kept, as the completion subscribers read it.
                mPlayer.setOnErrorListener((mp, what, extra) -> {
                    mPlayState = STATE_IDLE;
                    isPlaying = false;
                    handler.removeCallbacksAndMessages(null);
                    return false;
                });
                isPlaying = true;
                playUrl = path;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.post(runnable);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * setDataSource(AssetFileDescriptor) needs API 24. Otherwise this follows play(String) for a
     * raw resource, and try-with-resources closes the descriptor once the player has taken it.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void play(int id) {
        LLog.e("当前播放音频", id + "");
        if (isPlaying && playIndex != -1) {
            //正在播放，停止之前的动画
            stopPlayVoiceAnimation();
        }
        try {
            if (mPlayer != null) {
                mPlayer.reset();
                try (AssetFileDescriptor afd = getResources().openRawResourceFd(id)) {
                    mPlayer.setDataSource(afd);
                }
                mPlayer.prepareAsync();
                mPlayState = STATE_PREPARING;
                mPlayer.setOnPreparedListener(mPreparedListener);
                mPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
                // Returning true marks the error as handled, so MediaPlayer skips onCompletion
                // here, unlike play(String). mPlayState and isPlaying also stay as they were.
                mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return true;
                    }
                });
                isPlaying = true;
                playIndex = id;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.post(runnable);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returned from onBind so a bound client in the same process can call the service's methods
     * directly.
     */
    public class PlayBinder extends Binder {
        public PlotPlayService getService() {
            return PlotPlayService.this;
        }
    }

    /**
     * Starts only if the state is still preparing, so a stop that reset it to idle before
     * preparation finished keeps playback from starting.
     */
    private MediaPlayer.OnPreparedListener mPreparedListener = (mp -> {
        if (isPreparing()) {
            start();
        }
    });

    private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = (mp, percent) -> {
        Log.e("onBufferingUpdate--->", percent + "%");
    };

    /**
     * Used by the runnable; it returns null after onDestroy.
     */
    public static MediaPlayer getPlayer(PlotPlayService mediaPlayService) {
        return mediaPlayService.mPlayer;
    }

    /**
     * Needs voiceIconView to be set and to hold an AnimationDrawable.
     */
    private void showAnimation() {
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    public void exitHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void exitPlayer() {
        stopPlayVoiceAnimation();
        quit();
    }

    public int getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    public boolean isIdle() {
        return mPlayState == STATE_IDLE;
    }

    public boolean isPausing() {
        return mPlayState == STATE_PAUSE;
    }

    /**
     * Reads mPlayState, not the static flag. After stopPlayVoiceAnimation, for example, the flag
     * is false while this can still be true.
     */
    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    public boolean isPreparing() {
        return mPlayState == STATE_PREPARING;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {//结束时
        Log.e("音频播放完毕onCompletion-->", "onCompletion 100%");
        if (mPlayer.isPlaying()) {
            isPausing();
        }
        EventBus.getDefault().post(new BusType("plot_audio_com"));
        if (onPlayClickListener != null) {
            onPlayClickListener.onCompletion();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The completion listener is registered once here, not on each play.
        mPlayer.setOnCompletionListener(this);

    }

    @Override
    public void onDestroy() {
        // Reset then release frees the player; nulling the field lets the null checks elsewhere
        // see that it is gone.
        mPlayer.reset();
        mPlayer.release();
        mPlayer = null;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        Log.i(TAG, "onDestroy: " + this.getClass().getSimpleName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra("url")) {
                playUrl = intent.getStringExtra("url");
            }
        }
        return Service.START_NOT_STICKY;
    }

    /**
     * Pauses the player and stops the ticks but leaves mPlayState unchanged, so resuming goes
     * through playing() rather than start().
     */
    public void pausePlaying() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Seeks only while the static flag is set and the target is within the duration. With a
     * duration of 30000 ms, 45000 is ignored and 30000 goes through.
     */
    public void playSeekTo(int time) {
        if (isPlaying) {
            if (mPlayer != null) {
                if (mPlayer.getDuration() >= (time)) {
                    mPlayer.seekTo(time);
                }
            }
        }
    }

    /**
     * Resumes with mPlayer.start without touching mPlayState, then restarts the tick loop.
     */
    public void playing() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.post(runnable);
            }
        }
    }

    public void quit() {
        // stop resets the player before stopSelf ends the service.
        stop();
        stopSelf();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setCurrentPosition() {
        if (mPlayer != null) {
            currentPosition = mPlayer.getCurrentPosition();

            LLog.i("播放进度", currentPosition + "");
        }
    }

    /**
     * Stops the animation on the previous view before switching; this also clears isPlaying and
     * playUrl.
     */
    public void setImageView(ImageView imageView) {
        //停止语音播放动画
        stopPlayVoiceAnimation();
        this.voiceIconView = imageView;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    /**
     * Acts only from preparing or paused, and applies any saved currentPosition before starting.
     */
    public void start() {
        if (isPreparing() || isPausing()) {
            // Logs the seconds within the minute: for 125000 ms, 125 s gives 5.
            LLog.i("播放音频时长", (mPlayer.getDuration() / 1000) % 60 + "");
            LLog.i("播放音频时长1", currentPosition + "");
            if (currentPosition != -1) {
                mPlayer.seekTo(currentPosition);
            }
            mPlayer.start();
            mPlayState = STATE_PLAYING;
        }
    }

    public void stop() {
        // An already idle player needs no reset. After reset the player needs a new data source
        // before it can play again.
        if (isIdle()) {
            return;
        }
        mPlayer.reset();
        mPlayState = STATE_IDLE;
    }

    /**
     * Clears both flags even when no animation is running, and leaves the player untouched.
     */
    public void stopPlayVoiceAnimation() {
        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();
        }
        isPlaying = false;
        playUrl = null;
    }

    /**
     * Unlike stopPlayVoiceAnimation, this also stops the player and the ticks while the static
     * flag is set.
     */
    public void stopPlayVoiceAnimation2() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        if (isPlaying) {
            stopPlaying();
        }
        isPlaying = false;
        playUrl = null;
    }

    public void stopPlaying() {
        if (mPlayer != null) {
            // Leaves mPlayState unchanged. A stopped MediaPlayer must be reset or prepared again
            // before it can start, which play does through reset.
            mPlayer.stop();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    // Posts the playback position in seconds every second
    final Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (getPlayer(PlotPlayService.this) != null) {
                // Posts only once the position is above zero. For example, 2500 ms gives time 2.
                if (getPlayer(PlotPlayService.this).getCurrentPosition() > 0) {
                    int time = getPlayer(PlotPlayService.this).getCurrentPosition() / 1000;
                    LLog.i("执行定时任务", time + "");
                    EventBus.getDefault().post(new BusType("plot_audio_time", time));
                }
            }
            // Reposts itself on every run, so the loop keeps going until the handler's callbacks
            // are removed.
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Called from onCompletion, after the EventBus post.
     */
    public interface OnPlayClickListener {
        void onCompletion();
    }
}
