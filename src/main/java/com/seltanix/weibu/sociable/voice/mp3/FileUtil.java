/*
 * Static helper that reports whether a path names an existing regular file; a null path yields
 * false.
 */
package com.seltanix.weibu.sociable.voice.mp3;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 路径非空且指向一个存在的文件
     */
    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }
}
