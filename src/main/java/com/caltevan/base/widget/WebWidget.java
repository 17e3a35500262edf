/*
 * Extends the platform WebView with app-specific loading, settings and navigation rules.
 * customLoadUrl appends session and source parameters and records the page origin in referer.
 * customTenPay later sends that origin as a Referer header when doUrl routes a payment page to it.
 * customInitWeb installs a chrome client that answers geolocation prompts and turns image-capture
 * file chooser requests into a camera flow, plus a download listener. customSetWebClient forwards
 * page events to an AbstractWebListener, and the backToVC and backToHome URL markers decide back
 * handling and whether events become onPageFinish.
 */
package com.caltevan.base.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.exception.TakeException;
import com.sl.utakephoto.manager.ITakePhotoResult;
import com.sl.utakephoto.manager.UTakePhoto;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：WebView 服务类
 */

public class WebWidget extends WebView {

    /**
     * Scheme and host of the last http or https URL given to customLoadUrl. It stays empty until
     * then and is reused as the Referer header.
     */
    private String referer = "";

    public WebWidget(Context context) {
        // Both constructors pass the context through getFixedContext before the WebView is built.
        super(getFixedContext(context));
    }

    public WebWidget(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    /**
     * 功能：LoadUrl
     *
     * @param url         URl
     * @param isHideTitle 是否需要头部
     */
    public void customLoadUrl(String url, boolean isHideTitle) {
        // Null or empty URLs are ignored, leaving the current page and referer untouched.
        if (TextUtil.isEmptyString(url))
            return;

        int start;
        setJavaScriptEnable(true);
        if (url.startsWith("https")) {
            start = url.indexOf("/", 8);
            if (start > 0)
                referer = url.substring(0, start);
        } else if (url.startsWith("http")) {
            start = url.indexOf("/", 7);
            if (start > 0)
                referer = url.substring(0, start);
        } else {
            // Any other scheme loads with JavaScript off, though the query parameters below are
            // still appended.
            setJavaScriptEnable(false);
        }

        // Picks the separator so the parameters extend an existing query string instead of
        // starting a second one.
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        if (url.startsWith("https://")) {
            url += "openId=" + BaseApplication.getInstance().getUserToken();
            url += "&userToken=" + BaseApplication.getInstance().getUserToken() + "&";
        }
        url += "from=" + "Android";
        // The token value comes from the manifest meta-data entry named global_token.
        url += "&token=" + BaseLibUtil.getMetaData("global_token");
        if (isHideTitle)
            url += "&hasHeader=1";

        loadUrl(url);
    }

    /**
     * 功能：LoadUrl
     *
     * @param url Url
     */
    private void customLoadUrlWithHttpHeaders(String url) {
        // Sends only a Referer header, holding whatever origin customLoadUrl last recorded,
        // possibly empty.
        Map<String, String> extraHeaders = new HashMap<>(1);
        extraHeaders.put("Referer", referer);
        loadUrl(url, extraHeaders);
    }

    /**
     * 功能：初始化
     */
    public void customInitWeb() {

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);

        // The geolocation database path is set only when a current activity exists.
        if (BaseApplication.getInstance().getActivity() != null)
            webSettings.setGeolocationDatabasePath(BaseApplication.getInstance().getActivity().getDir("database",
                    Context.MODE_PRIVATE).getPath());

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        webSettings.setAllowUniversalAccessFromFileURLs(true);
        // Removes these named JavaScript interfaces so pages cannot call them.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        webSettings.setSavePassword(false);

        // 禁止访问 file:// 栏目
        webSettings.setAllowFileAccess(false);
        // These calls run after the earlier universal-access call, so the final setting for
        // universal file-URL access is false.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 滚动条覆盖在内容之上
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setWebChromeClient(new WebChromeClient() {

            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Without a current activity, the request is denied at once and nothing is
                // retained. Otherwise the dialog choice answers the callback, and cancelling
                // counts as a refusal.
                Activity activity = BaseApplication.getInstance().getActivity();
                if (activity == null) {
                    callback.invoke(origin, false, false);
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setMessage(origin + " 请求获取位置信息")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Android5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                LogF.e("web.class", "onShowFileChooser:OPEN CAMERA");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    boolean accept = false;
                    String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    for (String acceptType : acceptTypes) {
                        if ("image/*".equals(acceptType)) {
                            accept = true;
                            break;
                        }
                    }
                    boolean isCapture = fileChooserParams.isCaptureEnabled();
                    // 调用RxPermissions
                    if (isCapture && accept) {
                        // The callback is kept in cameraBack until the permission or photo result
                        // answers it.
                        cameraBack = filePathCallback;
                        cameraPermission();
                    } else {
                        filePathCallback.onReceiveValue(null);
                    }
                    // Returning true tells the WebView the request is handled, so the stored
                    // callback must be answered later.
                    return true;
                } else {
                    return true;
                }
            }
        });

        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        setDownloadListener(new DownloadStart());
    }

    /*
     * 启动相机
     */
    private ValueCallback cameraBack;

    /**
     * Answers the pending chooser with null and then clears it, so the same callback is not
     * answered twice here. It does nothing when no callback is pending, and it runs on cancel,
     * failure and permission denial.
     */
    private void answerFileCallbackEmpty() {
        if (cameraBack != null) {
            cameraBack.onReceiveValue(null);
            cameraBack = null;
        }
    }

    /**
     * Receives the camera outcome started by startCamera and completes the stored chooser
     * callback.
     */
    ITakePhotoResult iTakePhotoResult = new ITakePhotoResult() {
        @Override
        public void takeCancel() {
            answerFileCallbackEmpty();
        }

        @Override
        public void takeFailure(TakeException ex) {
            answerFileCallbackEmpty();
        }

        @Override
        public void takeSuccess(List<Uri> imageList) {
            // Only the first image is returned, wrapped in the one-element array the chooser
            // callback takes.
            if (imageList.size() > 0) {
                Uri uri = imageList.get(0);
                LogF.e("webCamera", "" + uri);
                if (cameraBack != null) {
                    Uri[] results = new Uri[]{uri};
                    cameraBack.onReceiveValue(results);
                }
            }
        }
    };

    /**
     * Asks for camera permission on the current activity. A grant starts the camera, while a
     * denial shows a toast and answers the chooser with null.
     */
    private void cameraPermission() {
        if (BaseApplication.getInstance().getActivity() != null) {

            Activity activity = BaseApplication.getInstance().getActivity();

            RxPermissions rxPermission = new RxPermissions(activity);
            rxPermission
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            startCamera(activity);
                        } else {
                            ToastUtil.showShortToast(activity, "摄像头权限被拒绝");
                            answerFileCallbackEmpty();
                        }
                    });
        }
    }

    private void startCamera(Activity activity) {

        // Opens the camera with compression settings and reports the outcome to iTakePhotoResult.
        UTakePhoto.with(activity)
                .openCamera()
                .setCompressConfig(new CompressConfig.Builder()
                        .setFocusAlpha(false)
                        .setLeastCompressSize(200)
                        .create())
                .build(iTakePhotoResult);
    }

    /**
     * 功能：执行的 Url
     *
     * @param url Url
     * @return 是否进行处理
     */
    private boolean doUrl(String url) {

        // Returns true when the URL is consumed here: payment-page URLs are reloaded with a
        // Referer and jsbridge: URLs are swallowed. Anything else, including null or empty, falls
        // through to the listener.
        LogF.e("web.class", "shouldOverrideUrlLoading:url=" + url + "\ntime=" + System.currentTimeMillis());
        if (!TextUtil.isEmptyString(url) && customTenPay(url))
            return true;

        return !TextUtil.isEmptyString(url) && url.startsWith("jsbridge:");
    }

    /**
     * 功能：用于判断是否处理返回事件
     *
     * @return 是否处理
     */
    public boolean customCanBack() {
        // Steps back in history only when the current URL carries neither close marker. True means
        // the back press was consumed; false lets the caller close the screen.
        if (canGoBack() && !getUrl().contains(backToVC) && !getUrl().contains(backToHome)) {
            goBack();
            return true;
        }
        return false;
    }

    /**
     * Markers in a page URL that make customFinish report true and stop customCanBack from going
     * back.
     */
    private final String backToVC = "##backToVC=1";
    private final String backToHome = "##backToHome=1";

    /**
     * 功能：判断是否要关闭
     *
     * @return 是否要关闭
     */
    public boolean customFinish() {

        // True when the current URL holds either marker. The client callbacks then send
        // onPageFinish in place of the started, finished or error events.
        String url = getUrl();
        return url.contains(backToVC) || url.contains(backToHome);
    }

    /**
     * 功能：暂停
     */
    public void customWebPause() {
        onPause();
    }

    /**
     * 功能：启动
     */
    public void customWebResume() {
        onResume();
    }

    /**
     * 功能：销毁
     */
    public void customWebDestroy() {
        // Child views are removed before the WebView is destroyed.
        removeAllViews();
        destroy();
    }

    /**
     * 功能：配置是否支持 JS
     *
     * @param isJS 是否支持 JS
     */
    public void setJavaScriptEnable(boolean isJS) {
        // Changes only the JavaScript setting, letting customLoadUrl switch it for each URL.
        getSettings().setJavaScriptEnabled(isJS);
    }

    public void customSetWebClient(final AbstractWebListener listener) {
        // Both shouldOverrideUrlLoading overloads route the URL through doUrl first. They hand it
        // to the listener only when doUrl declines it, and the listener's return value then
        // decides whether the WebView loads it.
        setWebViewClient(new WebViewClient() {

            // 处理URL，执行对应的操作
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + request.getUrl());

                String url = request.getUrl().toString();
                if (doUrl(url))
                    return true;
                else
                    return listener.onPageLoading(view, url);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + url);
                if (doUrl(url))
                    return true;
                else
                    return listener.onPageLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogF.e("web.class", "onPageFinished:url=" + url);
                // The marker check comes first, so a marked page reports onPageFinish instead of
                // onPageFinished.
                if (customFinish())
                    listener.onPageFinish();
                else
                    listener.onPageFinished(url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogF.e("web.class", "onPageStarted:url=" + url);
                if (customFinish())
                    listener.onPageFinish();
                else
                    listener.onPageStarted(url);
                super.onPageStarted(view, url, favicon);
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogF.e("web.class", "onReceivedError:url=" + "\ntime=" + System.currentTimeMillis()
                        + "\nerrorCode=" + error.getErrorCode()
                        + "\nerrorDescription=" + error.getDescription().toString());
                // Only main-frame errors stop loading and clear the cache; subresource errors are
                // just reported.
                if (request.isForMainFrame()) {
                    WebWidget.this.stopLoading();
                    view.clearCache(true);
                }

                if (customFinish())
                    listener.onPageFinish();
                else
                    listener.onPageError(request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogF.e("web.class", "onReceivedError:url=" + failingUrl + "\ntime=" + System.currentTimeMillis()
                        + "\nerrorCode=" + errorCode
                        + "\nerrorDescription=" + description);
            }
        });
    }

    // 微信支付页面，带 Referer 加载
    public boolean customTenPay(String url) {
        // Matches only URLs with that exact https host prefix. They are reloaded with the stored
        // Referer and reported as handled.
        if (!TextUtil.isEmptyString(url) && url.startsWith("https://wx.tenpay.com/")) {
            customLoadUrlWithHttpHeaders(url);
            return true;
        }
        return false;
    }

    // 直接显示文本内容
    private static String customGetHtmlData(String bodyHTML) {
        // The viewport tag fits the page to device width with user zoom off, and the style caps
        // images at the container width while keeping their proportions.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    public void customLoadDataWithBaseUrl(String data) {
        // A null base URL makes the platform use about:blank, and no history URL is recorded.
        loadDataWithBaseURL(null, customGetHtmlData(data), "text/html", "UTF-8", null);
    }


    /**
     * Callers must implement onPageFinish and onPageLoading; the start, finish and error hooks
     * default to doing nothing.
     */
    public abstract static class AbstractWebListener {

        public abstract void onPageFinish();

        public abstract boolean onPageLoading(WebView view, String url);

        public void onPageStarted(String url) {
        }

        public void onPageFinished(String url) {
        }

        public void onPageError(WebResourceRequest request, WebResourceError error) {
        }
    }

    // 下载链接交给外部浏览器打开
    class DownloadStart implements DownloadListener {
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            // The URL goes to an ACTION_VIEW intent for a browsable activity, and clearing
            // component and selector leaves the choice of handler to the system. Nothing happens
            // without a current activity, and a missing handler is only logged.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                if (BaseApplication.getInstance().getActivity() != null)
                    BaseApplication.getInstance().getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogF.e("web.class", "onDownloadStart:no activity for url=" + url);
            }
        }
    }

    private static Context getFixedContext(Context context) {
        // Only on API 21 and 22 is the context replaced by a configuration context built from an
        // empty Configuration. Other versions use the given context unchanged.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                context.createConfigurationContext(new Configuration()) : context;
    }
}
