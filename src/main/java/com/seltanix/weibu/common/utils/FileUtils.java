package com.seltanix.weibu.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Target files for the camera and the system crop screen.
 */
public class FileUtils {
    /**
     * From Android 11 the crop screen cannot write into the app's folder: createImageFile then also
     * makes an entry in the shared Pictures folder, and this is its Uri (the crop output).
     */
    public static Uri uri;

    /**
     * A new empty JPEG file in the app's Pictures folder ("_crop" in the name for a crop target);
     * null when it cannot be created.
     */
    public static File createImageFile(Context context, boolean isCrop) {
        String name = "IMG_" + System.currentTimeMillis() + (isCrop ? "_crop" : "") + ".jpg";
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try {
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            LLog.e("createImageFile", e.toString());
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return file;
    }
}
