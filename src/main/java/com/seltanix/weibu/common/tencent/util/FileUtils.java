/*
 * Helpers that turn a picked media Uri into a readable file path and copy a video into the shared
 * Movies collection. Failures they catch are reported as null or false instead of being thrown.
 */
package com.seltanix.weibu.common.tencent.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选图、录像得到的 Uri 与文件路径
 */
public class FileUtils {

    /**
     * Uri 对应的文件路径：file 直接取路径；content 先查媒体库的 _data，查不到时把内容复制到缓存目录，
     * 返回副本的路径。取不到时为 null。
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // A Uri with no scheme is treated as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // A null projection returns every column, so _data and the display name can be looked up
        // if the provider has them.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0) {
                    String path = cursor.getString(data);
                    // The _data path is used only if that file can actually be read; otherwise the
                    // method falls through to copying.
                    if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                        return path;
                    }
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (RuntimeException e) {
            // 查询不了的 Uri 仍按内容复制
        }
        if (TextUtils.isEmpty(name)) {
            // Without a display name, the current time in milliseconds becomes the file name.
            name = String.valueOf(System.currentTimeMillis());
        }
        // getName strips any directories from the provider's name, so "a/b.jpg" is saved as
        // "b.jpg" in the cache directory. A copy with the same name overwrites the earlier one.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri)) {
            // openInputStream can return null, and that case is reported as null.
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                copyStream(in, out);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * 把视频文件复制进系统相册（Movies），成功时为 true
     */
    public static boolean saveVideoToGallery(Context context, String videoPath) {
        if (context == null || TextUtils.isEmpty(videoPath)) {
            return false;
        }
        File video = new File(videoPath);
        if (!video.exists()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, video.getName());
        // The MIME type is always video/mp4, whatever the file actually is.
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH is available only from Android Q, so earlier versions leave the
            // location to the media provider.
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri target = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (target == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(video); OutputStream out = resolver.openOutputStream(target)) {
            if (out == null) {
                return false;
            }
            copyStream(in, out);
            return true;
        } catch (IOException e) {
            // If copying fails, the inserted gallery entry is deleted so no empty video is left
            // behind.
            resolver.delete(target, null, null);
            return false;
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
