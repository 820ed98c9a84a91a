// Stand-in for the Tencent IM SDK (imsdk-plus): video content of a message (local files).
package com.tencent.imsdk.v2;

public class V2TIMVideoElem {
    final String videoPath;
    final String snapshotPath;
    final int duration;

    V2TIMVideoElem(String videoPath, String snapshotPath, int duration) {
        this.videoPath = videoPath;
        this.snapshotPath = snapshotPath;
        this.duration = duration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
