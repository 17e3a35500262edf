/*
 * Deletes the files under the app's custom file directory and its cache directory, walking
 * subdirectories recursively. Only files are removed, so the directory tree itself remains, and
 * each failed delete is logged rather than reported to the caller.
 */
package com.caltevan.ticket.util;

import android.content.Context;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.FileUtil;

import java.io.File;
import java.util.Objects;

public class DataCleanManager {

    /**
     * 清除自定义文件目录和缓存目录下的文件
     *
     * @param context
     */
    public static void cleanApplicationData(Context context) {
        deleteFilesByDirectory(new File(FileUtil.getCustomFilePath(context)));
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 递归删除目录下的文件
     *
     * @param root
     */
    private static void deleteFilesByDirectory(File root) {
        // A null or absent root is skipped. If listFiles returns null, for example on an
        // unreadable directory, requireNonNull throws a NullPointerException that ends the whole
        // clean.
        if (root != null && root.exists()) {
            for (File file : Objects.requireNonNull(root.listFiles())) {// 得到根目录下所有文件及文件夹
                if (file.isDirectory()) {// 判断如果是文件夹则进入递归删除
                    deleteFilesByDirectory(file);
                } else {
                    if (!file.delete()) { // 否则删除
                        LogF.e("deleteFile", "删除失败");
                    }
                }
            }
        }
    }
}
