/*
 * Gives per-purpose folders under one app folder in external storage. Folders are created on
 * demand, and returned paths end with a separator so file names can be appended.
 */
package com.zh.carbyticket.util;

import android.os.Environment;

import java.io.File;

/**
 * 存储卡上的应用目录：file/存放下载的安装包，image/存放图片
 */
public class FileUtil {

    private static final String ROOT = "carbyticket";

    public static boolean isExternalSdCardExist() {
        // True only for MEDIA_MOUNTED. A read-only mount has its own state and gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getFilePath() {
        return getDir("file");
    }

    public static String getImagePath() {
        return getDir("image");
    }

    private static String getDir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT + File.separator + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }
}
