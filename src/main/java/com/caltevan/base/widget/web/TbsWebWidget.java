/*
 * Extends the X5 WebView with app-specific setup. customInitWeb configures settings, file choosing
 * and downloads, customSetWebClient routes page events to an AbstractWebListener, and
 * customLoadUrl appends app query parameters before loading. A URL carrying ##backToVC=1 or
 * ##backToHome=1 stops customCanBack from going back and turns every page event into onPageFinish.
 * A file-chooser request for camera images waits in fileCallback while permission is asked and a
 * photo is taken, then gets the first photo or null. The referer field is set by customLoadUrl and
 * sent as a Referer header when a tenpay page is intercepted.
 */
package com.caltevan.base.widget.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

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
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基于腾讯X5内核的WebView
 */
public class TbsWebWidget extends WebView {

    /**
     * The page's pending file-chooser callback. It is set by onShowFileChooser and answered by
     * TakePhotoCallback or answerFileCallbackEmpty.
     */
    public ValueCallback fileCallback;
    /**
     * Scheme and host of the last http or https URL passed to customLoadUrl, sent as the Referer
     * header by customTenPay.
     */
    public String referer = "";

    public TbsWebWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TbsWebWidget(Context context) {
        super(context);
    }

    /**
     * 判断url是否包含关键字，可后退时执行后退
     */
    public boolean customCanBack() {
        // Going back is refused when either marker is in the current URL, even if history exists.
        // A false result leaves the caller to close the page, and customFinish reports that case.
        boolean canBack = canGoBack() && !getUrl().contains("##backToVC=1")
                && !getUrl().contains("##backToHome=1");
        if (canBack)
            goBack();
        return canBack;
    }

    /**
     * True when the current URL carries either back marker. The page-event callbacks in
     * customSetWebClient check this first, so such pages end with onPageFinish.
     */
    public boolean customFinish() {
        return getUrl().contains("##backToVC=1") || getUrl().contains("##backToHome=1");
    }

    /**
     * 设置web
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void customInitWeb() {
        // Should run before customLoadUrl, which then turns JavaScript on or off per URL scheme,
        // overriding the setting made here.
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);            //网站图片可用
        // The geolocation database path is set only when the application context exists, and it
        // points at the app-private directory named database.
        if (BaseApplication.getInstance().getContext() != null) {
            webSettings.setGeolocationDatabasePath(BaseApplication.getInstance().
                    getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        }
        // 默认缓存模式
        webSettings.setCacheMode(-1);
        // 开启 DOM storage API 功能，H5的一种新增特性，将键值对存储在本地
        webSettings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        webSettings.setAllowUniversalAccessFromFileURLs(true);
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        webSettings.setSavePassword(false);
        //不允许WebView加载文件系统(即用file://协议打开本地文件)中的文件
        webSettings.setAllowFileAccess(false);
        //不允许File域下的Javascript访问其他文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        //不允许File域下的Javascript访问任意来源
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The chooser always returns true, so the widget owns filePathCallback and each branch
        // must answer it: either at once with null, or later through the camera flow.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LogF.e("web.class", "onShowFileChooser:OPEN CAMERA");
                boolean isImageType = false;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                for (String acceptType : acceptTypes) {
                    if ("image/*".equals(acceptType)) {
                        isImageType = true;
                        break;
                    }
                }
                //允许使用相机，并且支持图片获取的mime-type，才执行后续动作
                if (fileChooserParams.isCaptureEnabled() && isImageType) {
                    // Stored so the asynchronous permission and camera results can answer it after
                    // this method has returned.
                    fileCallback = filePathCallback;
                    requestCameraPermission();
                } else {
                    filePathCallback.onReceiveValue(null);
                }
                return true;
            }
        });
        // A wide viewport together with overview mode fits the page to the screen width when it
        // first loads.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(1);
        initDownloadListener();
    }

    public void customLoadDataWithBaseUrl(String data) {
        // Wraps an HTML fragment in a full document with a device-width viewport and an img rule
        // capping images at the screen width, loaded with no base URL.
        loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width," +
                " initial-scale=1.0, user-scalable=no\"> <style>" +
                "img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + data + "</body></html>", "text/html", "UTF-8", null);
    }

    public void customLoadUrl(String url, boolean isSetHead) {
        // An empty URL loads nothing and leaves referer and the JavaScript setting unchanged.
        if (!TextUtil.isEmptyString(url)) {
            int position;
            if (url.startsWith("https")) {
                setJavaScriptEnable(true);
                position = url.indexOf("/", 8);
                if (position > 0)
                    referer = url.substring(0, position);
            } else if (url.startsWith("http")) {
                setJavaScriptEnable(true);
                position = url.indexOf("/", 7);
                if (position > 0)
                    referer = url.substring(0, position);
            } else {
                // Any other scheme, such as a file or custom one, loads with JavaScript disabled.
                setJavaScriptEnable(false);
            }
            StringBuilder builder;
            builder = new StringBuilder(url);
            // Joins with & when a query already exists, otherwise starts one with ?.
            builder.append(url.contains("?") ? "&" : "?");
            if (url.startsWith("https://")) {
                builder.append("openId=").append(BaseApplication.getInstance().getUserToken());
                builder.append("&userToken=").append(BaseApplication.getInstance().getUserToken()).append("&");
            }
            builder.append("from=Android");
            builder.append("&token=").append("YOUR_TOKEN");
            if (isSetHead)
                builder.append("&hasHeader=1");
            loadUrl(builder.toString());
        }
    }

    /**
     * 设置Web客户端
     *
     * @param listener 监听事件
     */
    public void customSetWebClient(final AbstractWebListener listener) {
        // Each page event first checks customFinish, so a URL with a back marker reaches the
        // listener only as onPageFinish, never as started, finished or error.
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String str, Bitmap bitmap) {
                LogF.e("web.class", "onPageStarted:url=" + str);
                if (customFinish()) //返回键返回页面跳转到主页面
                    listener.onPageFinish();
                else
                    listener.onPageStarted(str);
                super.onPageStarted(view, str, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String str) {
                LogF.e("web.class", "onPageFinished:url=" + str);
                if (customFinish()) //返回键返回页面跳转到主页面
                    listener.onPageFinish();
                else
                    listener.onPageFinished(str);
                super.onPageFinished(view, str);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView webView, int errorCode, String errorDescription, String failingUrl) {
                // This older error callback only logs; it neither stops loading nor notifies the
                // listener.
                LogF.e("web.class", "onReceivedError:url=" + failingUrl + "\ntime=" + System.currentTimeMillis()
                        + "\nerrorCode=" + errorCode + "\nerrorDescription=" + errorDescription);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogF.e("web.class", "onReceivedError:url=" + "\ntime=" + System.currentTimeMillis()
                        + "\nerrorCode=" + error.getErrorCode() + "\nerrorDescription=" + error.getDescription().toString());
                // Only a main-frame failure stops loading and clears the cache. Failed
                // subresources such as images are just logged and passed to the listener.
                if (request.isForMainFrame()) {
                    stopLoading(); // 可以阻止加载
                    view.clearCache(true);
                }
                if (customFinish()) //返回键返回页面跳转到主页面
                    listener.onPageFinish();
                else
                    listener.onPageError(request, error);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + url);
                // Both overloads share customShouldOverrideUrl, so payment and jsbridge URLs are
                // handled the same on every API level. Otherwise the listener decides, and a true
                // result keeps the WebView from loading the URL itself.
                if (customShouldOverrideUrl(url))
                    return true;
                return listener.onPageLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + request.getUrl());
                String url = request.getUrl().toString();
                if (customShouldOverrideUrl(url))
                    return true;
                return listener.onPageLoading(view, url);
            }
        });
    }

    /**
     * 重载网页拦截：财付通支付页或jsbridge协议时拦截
     */
    private boolean customShouldOverrideUrl(String url) {
        LogF.e("web.class", "shouldOverrideUrlLoading:url=" + url + "\ntime=" + System.currentTimeMillis());
        // The payment check runs first because customTenPay also reloads the URL with the Referer
        // header, while a jsbridge: URL is only blocked and nothing is loaded. For jsbridge:foo
        // the first check is false and the second makes the result true.
        boolean back = !TextUtil.isEmptyString(url) && customTenPay(url);
        back = back || (!TextUtil.isEmptyString(url) && url.startsWith("jsbridge:"));
        return back;
    }

    /**
     * 财付通支付页面，带Referer加载
     */
    public boolean customTenPay(String url) {
        // Returning true makes the WebViewClient drop its own load, so the page loads once,
        // through this loadUrl call with the extra header.
        if (!TextUtil.isEmptyString(url) && url.startsWith("https://wx.tenpay.com/")) {
            Map<String, String> extraHeaders = new HashMap<>(1);
            extraHeaders.put("Referer", referer);
            loadUrl(url, extraHeaders);
            return true;
        }
        return false;
    }

    /**
     * 移除View，销毁Web
     */
    public void customWebDestroy() {
        // Child views are removed before destroy, and the widget must not be used after this call.
        removeAllViews();
        destroy();
    }

    public void customWebPause() {
        onPause();
    }

    public void customWebResume() {
        onResume();
    }

    /**
     * 申请拍照权限
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // Without a current activity no permission can be asked, so the page is answered with null
        // at once.
        if (BaseApplication.getInstance().getActivity() != null) {
            final FragmentActivity activity = BaseApplication.getInstance().getActivity();
            RxPermissions rxPermissions = new RxPermissions(activity);
            // requestEach emits one Permission per requested name, so this handler runs once, for
            // the camera.
            rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe((Permission permission) -> {
                if (permission.granted) {
                    // The photo result arrives in takePhotoCallback, which answers fileCallback.
                    UTakePhoto.with((Activity) activity)
                            .openCamera()
                            .setCompressConfig(new CompressConfig.Builder()
                                    .setFocusAlpha(false)
                                    .setLeastCompressSize(200)
                                    .create())
                            .build(takePhotoCallback);
                } else {
                    ToastUtil.showShortToast(activity, "摄像头权限被拒绝");
                    answerFileCallbackEmpty();
                }
            });
        } else {
            answerFileCallbackEmpty();
        }
    }

    private void answerFileCallbackEmpty() {
        // Clearing the field after answering makes later calls do nothing, so this method answers
        // a callback with null at most once.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    /**
     * A single shared instance, passed to UTakePhoto by requestCameraPermission.
     */
    public final TakePhotoCallback takePhotoCallback = new TakePhotoCallback();

    private class TakePhotoCallback implements ITakePhotoResult {

        @Override
        public void takeSuccess(List<Uri> imageList) {
            // 取第一张图片回传给网页
            if (imageList.size() > 0) {
                // Only the first Uri reaches the page, as a one-element array. With an empty list
                // nothing is sent.
                Uri uri = imageList.get(0);
                LogF.e("webCamera", uri + "");
                if (fileCallback != null)
                    fileCallback.onReceiveValue(new Uri[]{uri});
            }
        }

        @Override
        public void takeFailure(TakeException exception) {
            // 发生异常/错误
            answerFileCallbackEmpty();
        }

        @Override
        public void takeCancel() {
            // 操作取消
            answerFileCallbackEmpty();
        }
    }

    /**
     * 下载监听
     */
    private void initDownloadListener() {
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Hands the download URL to another app through a browsable ACTION_VIEW intent.
            // Clearing the component and selector keeps the intent implicit, so the system picks
            // the handler.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                // Nothing opens when there is no current activity. If no app can handle the URL,
                // the ActivityNotFoundException is logged instead of thrown.
                if (BaseApplication.getInstance().getActivity() != null)
                    BaseApplication.getInstance().getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogF.e("web.class", "onDownloadStart:no activity for url=" + url);
            }
        });
    }

    /**
     * 设置是否使用JavaScript
     *
     * @param enable 设置是否启用
     */
    public void setJavaScriptEnable(boolean enable) {
        // Also called by customLoadUrl for each URL, based on its scheme.
        getSettings().setJavaScriptEnabled(enable);
    }

    /**
     * 监听事件
     */
    public static abstract class AbstractWebListener {

        /**
         * 页面加载中
         *
         * @param view WebView
         * @param url  加载的连接
         * @return 是否拦截
         */
        public abstract boolean onPageLoading(WebView view, String url);

        /**
         * 页面完成
         */
        public abstract void onPageFinish();

        /**
         * 页面开始加载
         */
        public void onPageStarted(String url) {
        }

        /**
         * 加载完成
         */
        public void onPageFinished(String url) {
        }

        /**
         * 页面错误
         *
         * @param request 错误Request
         * @param error   错误内容
         */
        public void onPageError(WebResourceRequest request, WebResourceError error) {
        }

    }
}
