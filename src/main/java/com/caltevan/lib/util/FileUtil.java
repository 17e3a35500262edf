/*
 * Holds three separate helpers that share no state: finding or creating the app's own files
 * directory, closing a stream without throwing, and sending a PDF to another app through a share
 * chooser.
 */
package com.caltevan.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 文件目录及文件分享
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * 应用自己的文件目录（下载的安装包、PDF、地图样式等），以"/"结尾；没有外部存储时用内部目录
     */
    public static String getCustomFilePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets a file name be appended directly.
        return dir.getPath() + File.separator;
    }

    /**
     * 关闭流，关闭时的异常忽略；null 不处理
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 分享PDF文件
     */
    public static void sharePDF(Activity activity, String path) {
        File file = new File(path);
        // The authority must match a FileProvider declared as package name plus ".fileProvider",
        // or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this read grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, file.getName()));
    }
}
