/*
 * Sends multipart form posts off the main thread and hands the parsed reply back on the main
 * thread. Each public method fills a MultipartBody.Builder and passes it to post. post builds the
 * endpoint by appending "upload/" and the method name to Constant.URL, runs a blocking OkHttp call
 * on a new Thread, and reads state, msg and data from the JSON body. It then posts one onResult
 * call to the main Looper. A single static OkHttpClient is shared by every instance and call.
 */
package com.zh.carbyticket.service;

import android.os.Handler;
import android.os.Looper;

import com.zh.carbyticket.data.Constant;
import com.zh.carbyticket.service.interfaces.RequestCallBack;

import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传图片：在后台线程以multipart提交到 服务器地址/upload/方法，应答同BaseRequest，data为文本
 */
public class UploadThread {

    /**
     * Every file part is sent with this wildcard image type; the content type is not taken from
     * the file's extension.
     */
    private static final MediaType IMAGE = MediaType.parse("image/*");

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 意见反馈：文字内容和图片
     */
    public void upload(List<String> imagePaths, Map<String, String> params, RequestCallBack<Object> callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null value is sent as an empty string, e.g. {"content": null} goes out as content="".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // Every image uses the same part name "files", so the server receives repeated fields; an
        // empty list sends only the text fields.
        for (String path : imagePaths) {
            File file = new File(path);
            builder.addFormDataPart("files", file.getName(), RequestBody.create(IMAGE, file));
        }
        post("feedback", builder, callBack);
    }

    /**
     * 上传头像，成功时返回头像地址
     */
    public void uploadHead(String path, String openId, RequestCallBack<Object> callBack) {
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("openId", openId)
                .addFormDataPart("file", file.getName(), RequestBody.create(IMAGE, file));
        post("uploadHead", builder, callBack);
    }

    private void post(final String method, final MultipartBody.Builder builder, final RequestCallBack<Object> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // These are the values the callback sees on failure: data stays null and state
                // stays 0.
                String data = null;
                int state = 0;
                String message;
                Request request = new Request.Builder().url(Constant.URL + "upload/" + method)
                        .header("ip", Constant.IP == null ? "" : Constant.IP)
                        .post(builder.build()).build();
                try (Response response = client.newCall(request).execute()) {
                    // A non-2xx status or a missing body is thrown so it takes the same failure
                    // path as network and JSON errors.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new Exception("服务器错误：" + response.code());
                    }
                    JSONObject json = new JSONObject(response.body().string());
                    // optInt and optString give 0 and "" for missing keys, so a reply without
                    // "state" reads as a failure.
                    state = json.optInt("state");
                    message = json.optString("msg");
                    data = json.optString("data");
                } catch (Exception e) {
                    // Any failure replaces the server message with this fixed text.
                    state = 0;
                    message = "上传失败，请稍后重试";
                }
                final String result = data;
                final int resultState = state;
                final String errorMessage = message;
                // onResult runs on the main thread, so callers may touch views; each call to post
                // produces exactly one callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResult(result, resultState, errorMessage);
                    }
                });
            }
        }).start();
    }
}
