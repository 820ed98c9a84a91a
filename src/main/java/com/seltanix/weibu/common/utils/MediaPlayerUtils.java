/*
 * Holds at most one MediaPlayer: play builds a new one, prepares it in the background and starts
 * it once ready, and stop or completion releases it and clears the field.
 */
package com.seltanix.weibu.common.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio file or url at a time; play() replaces what was playing.
 */
public class MediaPlayerUtils {
    private MediaPlayer mediaPlayer;

    public void play(String path) {
        stop();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // Start waits for the async prepare, so isPlaying stays false until the source is
            // ready.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LLog.e("MediaPlayerUtils", "play " + path + " " + e);
            // A failed source still releases the new player, so the field returns to null.
            stop();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
