/*
 * Plays one raw sound at a time for bound clients through a single MediaPlayer. play resets the
 * player, loads the resource and prepares it asynchronously; playback starts and the playing flag
 * turns true only in the prepared callback, and onCompletion clears the flag. stopPlaying, stop
 * and quit go step by step from halting playback to resetting to releasing. After quit or
 * onDestroy the player is null, and every method skips it.
 */
package com.seltanix.weibu.common.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.seltanix.weibu.common.utils.LLog;

import java.io.IOException;

/**
 * Bound service that plays the app's short raw sounds (plot intros, prompts) with one MediaPlayer.
 * The binding activity caches it in AppCache.
 */
public class PlayService extends Service implements MediaPlayer.OnCompletionListener {
    private MediaPlayer mPlayer = new MediaPlayer();
    private boolean playing;

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    /**
     * Plays a raw resource from its start, replacing what was playing.
     */
    public void play(int rawId) {
        if (mPlayer == null) {
            return;
        }
        try {
            // reset returns the player to the idle state, which setDataSource requires, whatever
            // it was doing before.
            mPlayer.reset();
            AssetFileDescriptor afd = getResources().openRawResourceFd(rawId);
            mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mPlayer.setOnCompletionListener(this);
            // Start waits for this callback because prepareAsync returns before the player is
            // ready.
            mPlayer.setOnPreparedListener(mp -> {
                mp.start();
                playing = true;
            });
            mPlayer.prepareAsync();
        } catch (IOException e) {
            LLog.e("PlayService", "play " + rawId + " " + e);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlaying() {
        if (playing && mPlayer != null) {
            mPlayer.stop();
        }
        playing = false;
    }

    public void stop() {
        stopPlaying();
        if (mPlayer != null) {
            mPlayer.reset();
        }
    }

    /**
     * Releases the player; the service plays nothing after this.
     */
    public void quit() {
        stop();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playing = false;
    }

    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
