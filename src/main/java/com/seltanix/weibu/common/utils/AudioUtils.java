package com.seltanix.weibu.common.utils;

import com.seltanix.weibu.base.Constant;

import java.io.File;

/**
 * Files of the sound-interaction audio library (the folder Constant.CACHED_TOKEN, set by
 * SoundInteraction), which AudioLibraryActivity lists.
 */
public class AudioUtils {

    /**
     * A new, not yet written file in the library folder, named by the current time.
     */
    public static File createAudioFile() {
        File dir = new File(Constant.CACHED_TOKEN);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "audio_" + System.currentTimeMillis() + ".m4a");
    }
}
