/*
 * Creates a MediaRecorder through its constructor that takes a Context, passing the caller's
 * context straight in.
 */
package com.seltanix.weibu.tool.bottle;

import android.content.Context;
import android.media.MediaRecorder;

public final class MediaRecorderFactory {
    public static MediaRecorder create(Context context){
       return new MediaRecorder(context);
    }
}
