/*
 * Copies an asset file or a whole asset directory tree onto the file system, and deletes a
 * directory tree from the bottom up.
 */
package com.seltanix.weibu.common.effects;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ZegoUtil {

    /**
     * Recurses through the asset tree: a non-empty listing is taken as a directory, created with
     * mkdirs before each child is copied, and an empty listing is taken as a file. Each call
     * catches and logs its own exception, so one failed child does not stop its siblings.
     */
    public static void copyFileFromAssets(Context ctx, String oldPath, String newPath) {
        try {
            // For example "models/" becomes "models", so joined child paths get a single
            // separator.
            if (oldPath.endsWith(File.separator)) {
                oldPath = oldPath.substring(0, oldPath.length() - 1);
            }
            String fileNames[] = ctx.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                File file = new File(newPath);
                file.mkdirs();//如果文件夹不存在，则递归
                for (String fileName : fileNames) {
                    copyFileFromAssets(ctx, oldPath + File.separator + fileName, newPath + File.separator + fileName);
                }
            } else {//如果是文件
                File file = new File(newPath);
                file.getParentFile().mkdir();
                try (InputStream is = ctx.getAssets().open(oldPath);
                     FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                    }
                    fos.flush();//刷新缓冲区
                }
            }
        } catch (Exception e) {
            Log.d("Tag", "copyFileFromAssets IOException-" + e.getMessage());
        }
    }

    /**
     * Deletes children before the directory itself, since File.delete only removes empty
     * directories. It stops at the first child that fails and returns false, leaving the rest in
     * place.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean isSucess = deleteDir(new File(dir, children[i]));
                if (!isSucess) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

}
