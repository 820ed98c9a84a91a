// Stand-in for the Tencent IM SDK (imsdk-plus): voice content of a message (local file).
package com.tencent.imsdk.v2;

public class V2TIMSoundElem {
    final String path;
    final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
