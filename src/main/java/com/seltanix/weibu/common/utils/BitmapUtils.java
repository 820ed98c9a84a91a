package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * The app's own files folder: on external storage when it is mounted, else internal.
     */
    public static String getFilesPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPEG into the files folder; null when it cannot be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(getFilesPath(context), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            LLog.e("saveBitmap", e.toString());
            return null;
        }
    }
}
