/*
 * Downloads a file over HTTP with OkHttp into an app directory, reporting progress, failure and
 * completion to a listener. getInstance keeps one shared instance and, on every call, refreshes
 * the static target directory from the given context. downLoad enqueues the request, and the
 * response callback creates the directory if needed, streams the body to dir/fileName and notifies
 * the listener. Listener methods run on OkHttp's callback thread, not the caller's.
 */
package com.caltevan.ticket.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoadPdf {
    /**
     * Target directory shared by all downloads. It is read when a response arrives, so it reflects
     * whichever getInstance call came last at that moment.
     */
    private static String filePath;
    static LoadPdf loadPdf;
    /**
     * One client reused for every download made through the shared instance.
     */
    OkHttpClient okHttpClient = new OkHttpClient();

    public interface OnLoadPdfListener {
        void onProgressListener(int progress);

        void onFailureListener();

        void onCompleteListener(File file);
    }

    static String getFilePath() {
        return filePath;
    }

    private LoadPdf() {
    }

    public static LoadPdf getInstance(Context context) {
        if (loadPdf == null) {
            loadPdf = new LoadPdf();
        }
        // Reassigned on every call, even when the instance already exists.
        filePath = FileUtil.getCustomFilePath(context);
        return loadPdf;
    }

    /**
     * 下载文件
     *
     * @param url               文件地址
     * @param fileName          文件名，请包含后缀
     * @param onLoadPdfListener 进度监听
     */
    public void downLoad(String url, final String fileName, final OnLoadPdfListener onLoadPdfListener) {
        // Without a listener, the request is never sent.
        if (onLoadPdfListener == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            onLoadPdfListener.onFailureListener();
            return;
        }
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            // enqueue returns at once; the request runs asynchronously and the callback below
            // handles the outcome.
            okHttpClient.newCall(request).enqueue(
                    new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            LogF.e("pdf", "加载失败" + e);
                            onLoadPdfListener.onFailureListener();
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) {
                            InputStream is = null;
                            byte[] buf = new byte[2048];
                            int len = 0;
                            FileOutputStream fos = null;
                            File dir = new File(getFilePath());
                            if (!dir.exists()) {
                                boolean isCreatSuccess = dir.mkdirs();
                                if (isCreatSuccess) {
                                    LogF.e("isDir", "创建成功");
                                }
                            }
                            // An existing file with this name is overwritten by the
                            // FileOutputStream below.
                            File file = new File(dir, fileName);
                            try {
                                if (!response.isSuccessful()) {
                                    LogF.e("pdf", "加载失败 " + response.code());
                                    // Non-2xx responses are closed here and reported as failures
                                    // before the file is opened.
                                    response.close();
                                    onLoadPdfListener.onFailureListener();
                                    return;
                                }
                                if (response.body() == null) {
                                    return;
                                }
                                is = response.body().byteStream();
                                long total = response.body().contentLength();
                                long sum = 0;
                                fos = new FileOutputStream(file);
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                    sum += len;
                                    // Percentage of contentLength read so far; for example,
                                    // 512,000 of 1,024,000 bytes gives 50. contentLength is -1
                                    // when the server sends no length, so progress is reported
                                    // only when it is positive.
                                    int progress = (int) ((sum * 1.0f / total) * 100);
                                    if (total > 0) {
                                        onLoadPdfListener.onProgressListener(progress);
                                    }
                                }
                                fos.flush();
                                // Completion fires only after the whole body has been written and
                                // flushed; the streams are closed afterwards in finally.
                                onLoadPdfListener.onCompleteListener(file);
                            } catch (Exception e) {
                                LogF.e("pdf", "加载失败" + e);
                                onLoadPdfListener.onFailureListener();
                            } finally {
                                try {
                                    if (is != null)
                                        is.close();
                                    if (fos != null)
                                        fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // Catches errors raised while building or enqueuing the request, such as a malformed
            // URL rejected by Request.Builder.
            e.printStackTrace();
            LogF.e("pdf", "加载失败 " + e);
            onLoadPdfListener.onFailureListener();
        }
    }
}
