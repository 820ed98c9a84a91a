/*
 * Sums and empties the app's internal cache folder and, when external storage is mounted, its
 * external cache folder. Sizes are summed recursively and shown as a short unit string. Clearing
 * deletes contents depth-first but keeps both root folders.
 */
package com.seltanix.weibu.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理：应用的内部缓存目录和外部缓存目录
 */
public class DateclearManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // A child folder is emptied before delete is called on it, because File.delete fails on a
        // non-empty directory.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file counts its own length; folders recurse, and an unlistable folder counts as
        // 0.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * "0K" for an empty cache, otherwise K/M/G/T with two decimals.
     */
    private static String getFormatSize(long bytes) {
        // Example: 1,572,864 bytes is 1536.0 K, which is not under 1024, so the result is "1.50M".
        // Anything under 1024 bytes gives "0K". The default locale may print a comma as the
        // decimal separator.
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.getDefault(), "%.2fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.getDefault(), "%.2fM", mb);
        }
        double gb = mb / 1024;
        if (gb < 1024) {
            return String.format(Locale.getDefault(), "%.2fG", gb);
        }
        return String.format(Locale.getDefault(), "%.2fT", gb / 1024);
    }
}
