/*
 * Wraps a WebView for in-app pages: it configures settings and clients, loads URLs with extra
 * query parameters, and routes page events to an AbstractWebListener. customLoadUrl records the
 * page origin, and two things read it later: the geolocation prompt and the Referer header that
 * customTenPay sends. A capture-type file chooser request stores its callback in filePathCallback.
 * A camera permission request and a UTakePhoto capture follow, and photoResultListener answers
 * that callback. Call customInitWeb and customSetWebClient before customLoadUrl, so that the
 * clients and settings are in place for the first load.
 */
package com.caltevan.base.widget.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.exception.TakeException;
import com.sl.utakephoto.manager.ITakePhotoResult;
import com.sl.utakephoto.manager.UTakePhoto;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;

/**
 * Web封装，继承
 */
@SuppressLint({"SetJavaScriptEnabled", "CheckResult"})
public class WebWidget extends WebView {

    // Scheme plus host of the last http(s) URL passed to customLoadUrl. While it is empty, every
    // geolocation prompt is denied and payment loads send an empty Referer.
    public String origin = "";
    // Pending answer for the page's file chooser. It is set in onShowFileChooser and answered by
    // photoResultListener or by a permission denial.
    public ValueCallback filePathCallback;

    // Receives the camera result and hands it to the pending chooser callback as a one-element Uri
    // array.
    public final ITakePhotoResult photoResultListener = new ITakePhotoResult() {
        @Override
        public void takeSuccess(List<Uri> list) {
            // An empty list sends no answer, and on success the field is left set; only failure
            // and cancel clear it.
            if (list.size() > 0) {
                Uri fileUri = list.get(0);
                LogF.e("webCamera", "" + fileUri);
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{fileUri});
                }
            }
        }

        @Override
        public void takeFailure(TakeException ex) {
            answerFileCallbackEmpty();
        }

        @Override
        public void takeCancel() {
            answerFileCallbackEmpty();
        }
    };

    // Replying null tells the WebView the chooser was cancelled, so the page can ask again.
    // Clearing the field keeps a second reply from being sent.
    private void answerFileCallbackEmpty() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    public WebWidget(Context context) {
        super(createCompatContext(context));
    }

    public WebWidget(Context context, AttributeSet set) {
        super(createCompatContext(context), set);
    }

    // Below API 23 the context is wrapped in one built from a fresh Configuration; from API 23 on,
    // the caller's context is used unchanged.
    public static Context createCompatContext(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Configuration configuration = new Configuration();
            return context.createConfigurationContext(configuration);
        }
        return context;
    }

    // A granted permission opens the camera with compression (alpha focus off, least compress size
    // 200). A denied one shows a toast and cancels the chooser.
    private void handleCameraPermission(FragmentActivity activity, Permission permission) {
        if (permission.granted) {
            UTakePhoto
                    .with((Activity) activity)
                    .openCamera()
                    .setCompressConfig(new CompressConfig.Builder()
                            .setFocusAlpha(false)
                            .setLeastCompressSize(200)
                            .create())
                    .build(photoResultListener);
        } else {
            ToastUtil.showShortToast(activity, "摄像头权限被拒绝");
            answerFileCallbackEmpty();
        }
    }

    // Does nothing when the application has no current activity, and in that case filePathCallback
    // stays pending. requestEach emits one Permission per requested permission, here only CAMERA.
    public final void requestCameraPermission() {
        if (BaseApplication.getInstance().getActivity() != null) {
            FragmentActivity activity = BaseApplication.getInstance().getActivity();
            new RxPermissions(activity)
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe(permission -> handleCameraPermission(activity, permission));
        }
    }

    /**
     * 返回事件
     */
    public boolean customCanBack() {
        // Steps back in history only when there is history and the current URL carries neither
        // marker. On true the caller has consumed the back press; on false it should close the
        // screen itself.
        if (this.canGoBack() && !this.getUrl().contains("##backToVC=1") &&
                !this.getUrl().contains("##backToHome=1")) {
            this.goBack();
            return true;
        }
        return false;
    }

    /**
     * 完成事件
     */
    public boolean customFinish() {
        String URL = this.getUrl();
        // Marker URLs signal that the page wants the native screen closed; the web client
        // callbacks check this to call onPageFinish instead of the normal callbacks.
        return URL.contains("##backToVC=1") || URL.contains("##backToHome=1");
    }

    /**
     * 初始化Web设置
     */
    public void customInitWeb() {
        WebSettings mSettings = this.getSettings();
        // support javascript
        mSettings.setJavaScriptEnabled(true);
        mSettings.setNeedInitialFocus(false);
        mSettings.setGeolocationEnabled(true);
        mSettings.setBuiltInZoomControls(false);
        mSettings.setBlockNetworkImage(false);
        if (BaseApplication.getInstance().getContext() != null) {
            mSettings.setGeolocationDatabasePath(BaseApplication.getInstance().getContext().getDir("database", 0).getPath());
        }
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mSettings.setDomStorageEnabled(true);
        mSettings.setDatabaseEnabled(true);
        mSettings.setLoadsImagesAutomatically(true);
        mSettings.setSupportZoom(true);
        mSettings.setTextSize(WebSettings.TextSize.NORMAL);
        mSettings.setAllowUniversalAccessFromFileURLs(true);
        // Removes these interface names so that pages cannot reach objects that the platform may
        // have registered under them.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        mSettings.setSavePassword(false);
        // File access and cross-origin access from file URLs are switched off here; these later
        // calls decide the final state, not the earlier true.
        mSettings.setAllowFileAccess(false);
        mSettings.setAllowFileAccessFromFileURLs(false);
        mSettings.setAllowUniversalAccessFromFileURLs(false);
        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                String pageOrigin = WebWidget.this.origin;
                boolean allow = !TextUtil.isEmptyString(pageOrigin)
                        && (origin.equals(pageOrigin) || origin.startsWith(pageOrigin + "/"));
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LogF.e("web.class", "onShowFileChooser:OPEN CAMERA");
                boolean isImageType = false;
                String[] types = fileChooserParams.getAcceptTypes();
                for (String type : types) {
                    if ("image/*".equals(type)) {
                        isImageType = true;
                        break;
                    }
                }
                // 仅在要求拍照且接受图片时打开摄像头
                if (fileChooserParams.isCaptureEnabled() && isImageType) {
                    // The callback is kept before the permission request because it is answered
                    // asynchronously from handleCameraPermission or photoResultListener.
                    WebWidget.this.filePathCallback = filePathCallback;
                    requestCameraPermission();
                } else {
                    // Returning false tells the WebView this request was not handled here.
                    return false;
                }
                return true;
            }
        });

        mSettings.setUseWideViewPort(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setLoadWithOverviewMode(true);
        // Pages are allowed to load http subresources while on https.
        mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        this.setDownloadListener(new DownloadIntentListener());
    }

    /**
     * 设置加载HMTL数据
     */
    public void customLoadDataWithBaseUrl(String data) {
        // Wraps the HTML fragment in a document with a device-width viewport and images capped at
        // 100% width. The null base URL gives the content an opaque origin.
        this.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>" + data + "</body></html>", "text/html", "UTF-8", null);
    }

    /**
     * 加载网页
     */
    public void customLoadUrl(String url, boolean isRequestHead) {
        // Null or empty URLs are ignored, so origin and JavaScript settings stay as they were.
        if (TextUtil.isEmptyString(url)) {
            return;
        }
        setJavaScriptEnable(true);
        if (url.startsWith("https")) {
            int position = url.indexOf("/", 8);
            if (position > 0) {
                origin = url.substring(0, position);
            }
        } else if (url.startsWith("http")) {
            int position = url.indexOf("/", 7);
            if (position > 0) {
                origin = url.substring(0, position);
            }
        } else {
            // Any non-http scheme loads with JavaScript off and keeps the previous origin.
            setJavaScriptEnable(false);
        }
        StringBuilder webUrl = new StringBuilder(url);
        if (url.contains("?")) {
            webUrl.append("&");
        } else {
            webUrl.append("?");
        }
        // Only https URLs carry the user token, added twice under two parameter names; plain http
        // gets just from, token and hasHeader.
        if (url.startsWith("https://")) {
            webUrl.append("openId=").append(BaseApplication.getInstance().getUserToken());
            webUrl.append("&userToken=").append(BaseApplication.getInstance().getUserToken()).append("&");
        }
        webUrl.append("from=Android");
        webUrl.append("&token=YOUR_API_TOKEN");
        if (isRequestHead) {
            webUrl.append("&hasHeader=1");
        }
        this.loadUrl(webUrl.toString());
    }

    /**
     * 设置WebClient
     */
    public void customSetWebClient(final AbstractWebListener listener) {
        // Replaces any earlier client, so only the last listener passed receives events.
        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogF.e("web.class", "onPageStarted:url=" + url);
                // When the URL carries a closing marker, the listener receives onPageFinish
                // instead of the start and finish callbacks.
                if (customFinish()) {
                    listener.onPageFinish();
                } else {
                    listener.onPageStarted(url);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogF.e("web.class", "onPageFinished:url=" + url);
                if (customFinish()) {
                    listener.onPageFinish();
                } else {
                    listener.onPageFinished(url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogF.e("web.class", "onReceivedError:" + "url=" + failingUrl + "\n"
                        + "time=" + System.currentTimeMillis() + "\n"
                        + "errorCode=" + errorCode + "\n"
                        + "errorDescription=" + description);
            }

            // The request-based overload and the String overload apply the same rule, so change
            // both together.
            @Override
            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest itemUrl) {
                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + itemUrl.getUrl());
                String url = itemUrl.getUrl().toString();
                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + url + "\ntime=" + System.currentTimeMillis());
                // Because && binds tighter than ||, this reads as (non-empty and a payment URL) or
                // (non-empty and "jsbridge:"). Both cases return true, which cancels the WebView's
                // own navigation; for payment URLs, customTenPay has already started its own load.
                if (!TextUtil.isEmptyString(url) && customTenPay(url)
                        || !TextUtil.isEmptyString(url) && url.startsWith("jsbridge:")) {
                    return true;
                }
                return listener.onPageLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + url);
                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + url + "\ntime=" + System.currentTimeMillis());
                if (!TextUtil.isEmptyString(url) && customTenPay(url)
                        || !TextUtil.isEmptyString(url) && url.startsWith("jsbridge:")) {
                    return true;
                }
                return listener.onPageLoading(webView, url);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view,
                                        WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogF.e("web.class",
                        "onReceivedError:" + "url=" + "\n"
                                + "time=" + System.currentTimeMillis() + "\n"
                                + "errorCode=" + error.getErrorCode() + "\n"
                                + "errorDescription=" + error.getDescription().toString());
                // Only a main-frame failure stops loading and clears the cache, including disk
                // files. Subresource failures skip this but still reach the listener.
                if (request.isForMainFrame()) {
                    stopLoading();
                    view.clearCache(true);
                }
                if (customFinish()) {
                    listener.onPageFinish();
                } else {
                    listener.onPageError(request, error);
                }
            }
        });
    }

    /**
     * 销毁WEB
     */
    public void customWebDestroy() {
        // Child views are detached before destroy; after this call the widget must not be used
        // again.
        this.removeAllViews();
        this.destroy();
    }

    /**
     * 暂停WEB
     */
    public void customWebPause() {
        this.onPause();
    }

    /**
     * 恢复WEB
     */
    public void customWebResume() {
        this.onResume();
    }

    /**
     * 设置是否使用JavaScript
     */
    public void setJavaScriptEnable(boolean enable) {
        this.getSettings().setJavaScriptEnabled(enable);
    }

    /**
     * 微信支付页面带Referer加载
     */
    public boolean customTenPay(String url) {
        // Payment pages are reloaded with a Referer header set to origin, so origin must come from
        // an earlier customLoadUrl for the header to be non-empty.
        if (!TextUtil.isEmptyString(url) && url.startsWith("https://wx.tenpay.com/")) {
            HashMap<String, String> map = new HashMap<>(1);
            map.put("Referer", origin);
            loadUrl(url, map);
            return true;
        }
        return false;
    }

    /**
     * Web Client 接口
     */
    public static abstract class AbstractWebListener {
        /**
         * 关闭网页
         */
        public abstract void onPageFinish();

        /**
         * 加载网页
         */
        public abstract boolean onPageLoading(WebView webView, String url);

        /**
         * 开始加载
         */
        public void onPageStarted(String url) {

        }

        /**
         * 完成加载
         */
        public void onPageFinished(String url) {

        }

        /**
         * 加载失败
         */
        public void onPageError(WebResourceRequest request, WebResourceError error) {

        }
    }

    /**
     * 文件下载监听
     */
    public final class DownloadIntentListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimeType, long contentLength) {
            // The download is not fetched here; the URL goes to an external viewer. Clearing the
            // component and selector, together with CATEGORY_BROWSABLE, limits resolution to
            // browsable handlers. A URL no app can open is only logged.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            if (BaseApplication.getInstance().getActivity() != null) {
                try {
                    BaseApplication.getInstance().getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogF.e("web.class", "onDownloadStart:no activity for url=" + url);
                }
            }
        }
    }
}
