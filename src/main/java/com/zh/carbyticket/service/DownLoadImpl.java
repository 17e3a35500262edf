/*
 * Downloads a file into FileUtil.getFilePath() on a new thread and reports to a Handler. A network
 * interceptor wraps the response body in ProgressResponseBody, whose callback sends message 2 with
 * a percentage and a speed string. A failure deletes the partial file and sends message 1 unless
 * the call was cancelled. The static call field lets stopDownLoadFile cancel the latest download,
 * and openFile hands the finished package to the system installer.
 */
package com.zh.carbyticket.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.zh.carbyticket.service.interfaces.ProgressResponseBody;
import com.zh.carbyticket.service.interfaces.ProgressResponseListener;
import com.zh.carbyticket.util.FileSizeUtil;
import com.zh.carbyticket.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载安装包：进度以消息2（arg1为百分比，obj为速度）发给handler，失败发消息1
 */
public class DownLoadImpl {

    /**
     * Holds only the most recent call; starting another download replaces it, so stopDownLoadFile
     * cancels only the newest one.
     */
    private static Call call;

    public static synchronized void downLoadFile(final String url, final String fileName, final long fileSize,
                                                 final Handler handler) {
        // Start time for the speed figure in the progress messages.
        final long start = System.currentTimeMillis();
        // A new client is built per download so the interceptor can capture this call's fileSize,
        // start time and handler.
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(chain -> {
            Response original = chain.proceed(chain.request());
            return original.newBuilder().body(new ProgressResponseBody(original.body(), fileSize,
                    new ProgressResponseListener() {
                        @Override
                        public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                            // Whole elapsed seconds, with a minimum of 1 so the division never
                            // hits zero. For example, 3,500 ms counts as 3 and 500 ms counts as 1.
                            long seconds = Math.max(1, (System.currentTimeMillis() - start) / 1000);
                            Message msg = handler.obtainMessage(2);
                            // For example, 512,000 of 1,024,000 bytes gives 50. An unknown length
                            // of 0 or less sends 0.
                            msg.arg1 = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0;
                            // Average bytes per second since the start, formatted by
                            // FileSizeUtil.getFolderSize with "/s" appended.
                            msg.obj = FileSizeUtil.getFolderSize(bytesRead / seconds) + "/s";
                            // Called on the download thread; the Handler delivers the message on
                            // its own looper.
                            handler.sendMessage(msg);
                        }
                    })).build();
        }).build();
        call = client.newCall(new Request.Builder().url(url).build());
        // A local copy, so this thread keeps its own call after stopDownLoadFile clears the field
        // or a new download replaces it.
        final Call current = call;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // FileOutputStream overwrites an existing file with the same name.
                File file = new File(FileUtil.getFilePath(), fileName);
                try (Response response = current.execute()) {
                    // A non-2xx status or missing body goes to the catch and counts as a failure.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new Exception("下载失败：" + response.code());
                    }
                    InputStream input = response.body().byteStream();
                    try (OutputStream output = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int length;
                        while ((length = input.read(buffer)) != -1) {
                            output.write(buffer, 0, length);
                        }
                    }
                } catch (Exception e) {
                    // The partial file is removed on every failure, cancellation included.
                    file.delete();
                    // Cancelling makes the read throw, and this check keeps a user stop from being
                    // reported as failure message 1.
                    if (!current.isCanceled()) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }).start();
    }

    public static synchronized void stopDownLoadFile() {
        if (call != null) {
            // Cancelling makes the blocked execute or read on the download thread throw, which
            // ends that thread through its catch.
            call.cancel();
            call = null;
        }
    }

    /**
     * 打开下载的安装包
     */
    public static void openFile(Activity activity, File file) {
        // The authority must match a FileProvider declared in the manifest with packageName +
        // ".fileProvider", or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts it in its own
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Android throws ActivityNotFoundException if no app handles the package MIME type.
        activity.startActivity(intent);
    }
}
