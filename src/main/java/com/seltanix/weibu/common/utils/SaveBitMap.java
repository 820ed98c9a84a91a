/*
 * Inserts a new MediaStore image row under Pictures, streams a full-quality PNG into it and shows
 * a toast with the outcome.
 */
package com.seltanix.weibu.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到相册
 */
public class SaveBitMap {

    /**
     * Writes the bitmap as a PNG into the shared Pictures folder and tells the user how it went.
     */
    public void saveToAlbum(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // insert returns null when the row cannot be created, which skips the write.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        boolean saved = false;
        if (uri != null) {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // Success needs all three: a row from insert, an open stream and a compress that
                // reports true; any failure leaves saved false and shows the failure toast.
                saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                LLog.e("saveToAlbum", e.toString());
            }
        }
        ToastUtil.toastShortMessage(saved ? "已保存到相册" : "保存失败", context);
    }
}
