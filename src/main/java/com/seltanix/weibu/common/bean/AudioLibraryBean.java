/*
 * Holds one recorded audio file for a list item, with its display times, a playing flag and a play
 * position.
 */
package com.seltanix.weibu.common.bean;

import java.io.File;
import java.io.Serializable;

public class AudioLibraryBean implements Serializable {
    private String fileTime;
    /**
     * Both times are stored as preformatted strings, so whoever sets them decides the format.
     */
    private String playTime;
    private boolean isPlay;
    /**
     * java.io.File serializes as its path, not the audio data.
     */
    private File file;
    private int playPosition;

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
