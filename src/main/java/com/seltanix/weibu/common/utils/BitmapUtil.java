package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.net.Uri;

public class BitmapUtil {

    /**
     * The file path of a picked image or video.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        return UriToPath.getRealPathFromURI(context, uri);
    }
}
