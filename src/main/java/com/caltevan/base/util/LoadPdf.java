/*
 * Downloads a file over HTTP with OkHttp into the app's internal files directory and reports
 * progress, completion or failure through OnLoadPdfListener. getInstance lazily creates one shared
 * instance and resets the static filePath from the given Context on every call. downLoad reads
 * that path when the response arrives, so getInstance must run first. OkHttp runs the listener
 * callbacks on its background thread, not the UI thread.
 */
package com.caltevan.base.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.caltevan.base.util.log.LogF;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * 加载pdf
 * */
public class LoadPdf {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    static LoadPdf loadPdf;
    /**
     * Static so the response callback can read it; the latest getInstance call decides where files
     * are saved.
     */
    private static String filePath;

    private LoadPdf() {

    }

    public static LoadPdf getInstance(Context context){
        if (loadPdf == null) {
            loadPdf = new LoadPdf();
        }
        filePath = context.getFilesDir().getAbsolutePath();
        return loadPdf;
    }

    static String getFilePath() {
        return filePath;
    }

    /**
     * One client per instance, reused for every download.
     */
    OkHttpClient okHttpClient = new OkHttpClient();

    public interface OnLoadPdfListener {

        //回调方法，返回下载文件
        void onCompleteListener(File file);

        //下载失败回调方法;
        void onFailureListener();

        //下载中回调方法,返回当前下载进度，百分比
        void onProgressListener(int num);
    }


    /**
     * @param url      下载连接
     * @param fileName 下载文件名,保存的文件名
     */
    public void downLoad(final String url, final String fileName,
                         final OnLoadPdfListener onLoadPdfListener) {


        // Without a listener no request is made, since no result could be reported.
        if (onLoadPdfListener == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            onLoadPdfListener.onFailureListener();
            return;
        }

        try {
            // Request.Builder rejects a malformed URL with IllegalArgumentException, which the
            // outer catch reports as failure.
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            Call call = okHttpClient.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull final IOException e) {

                    LogF.e("pdf", "加载失败" + e);
                    onLoadPdfListener.onFailureListener();

                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    long total = 0;
                    InputStream is = null;
                    FileOutputStream fos = null;
                    byte[] buff = new byte[2048];

                    int len;

                    // The log line runs only when mkdirs actually created the missing directory.
                    File file = new File(getFilePath());
                    if (!file.exists() && file.mkdirs()) {
                        LogF.e("isDir", "创建成功");
                    }

                    File pdfFile = new File(file, fileName);
                    try {
                        // A non-2xx status closes the response and reports failure without
                        // creating the file.
                        if (!response.isSuccessful()) {
                            LogF.e("pdf", "加载失败 " + response.code());
                            response.close();
                            onLoadPdfListener.onFailureListener();
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        is = response.body().byteStream();

                        // contentLength is -1 when the length is unknown; the sum > 0 check then
                        // suppresses progress calls while the file is still written.
                        long sum = response.body().contentLength();
                        fos = new FileOutputStream(pdfFile);
                        while ((len = is.read(buff)) != -1) {
                            fos.write(buff, 0, len);
                            total += len;

                            //进度
                            int progress = (int) ((total * 1.0f / sum) * 100);
                            if (sum > 0) {
                                onLoadPdfListener.onProgressListener(progress);
                            }
                        }

                        // Completion is reported only after the whole stream was copied and
                        // flushed.
                        fos.flush();
                        //下载成功，回调下载文件
                        onLoadPdfListener.onCompleteListener(pdfFile);

                    } catch (Exception e) {
                        // Any read or write error reports failure; bytes already written stay in
                        // pdfFile.
                        LogF.e("pdf", "加载失败" + e);
                        onLoadPdfListener.onFailureListener();

                    }finally {
                        // Runs on every exit from the try, including the early returns, so both
                        // streams are closed.
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }


                }
            });


        } catch (Exception e) {

            // Catches errors raised before the call is queued, such as a bad URL.
            e.printStackTrace();

            LogF.e("pdf", "加载失败 " + e);
            onLoadPdfListener.onFailureListener();
        }

    }


}
