/*
 * Clears app data by deleting every file under the custom file path from FileUtil and under the
 * cache directory, recursing into subdirectories. These are the same two directories FileSizeUtil
 * measures first.
 */
package com.caltevan.app.util;

import android.content.Context;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.FileUtil;

import java.io.File;
import java.util.Objects;

public class DataCleanManager {

    /**
     * 递归删除文件夹及文件
     *
     * @param file
     */
    private static void deleteFilesRecursive(File file) {
        // A null or missing path is skipped quietly. An existing plain file, however, makes
        // listFiles return null, and requireNonNull then throws.
        if (file == null || !file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        for (File file2 : Objects.requireNonNull(files)) {
            // Directories are recursed into but never deleted themselves, so the folder tree stays
            // and only files are removed.
            if (file2.isDirectory()) {
                deleteFilesRecursive(file2);
            } else {
                if (!file2.delete()) {
                    // A failed delete is logged, and the loop goes on with the remaining files.
                    LogF.e("deleteFile", "删除失败");
                }
            }
        }
    }

    /**
     * 清除APP所有数据内容
     *
     * @param context
     */
    public static void cleanApplicationData(Context context) {
//清理文件目录
        deleteFilesRecursive(new File(FileUtil.getCustomFilePath(context)));
//清理缓存目录
        deleteFilesRecursive(context.getCacheDir());
    }


}
