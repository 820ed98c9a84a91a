// Stand-in for ArcSeekBar's ProgressListener (MarcinMoskala, not served).
package com.marcinmoskala.arcseekbar;

public interface ProgressListener {
    void invoke(int progress);
}
