/*
 * Extends DWebView with this app's setup: customInitWeb configures settings, the camera file
 * chooser and a download handler, and customSetWebClient routes page events to an
 * AbstractWebListener. customLoadUrl records the page origin as referer and appends session and
 * client query parameters before loading. That referer is later sent with payment URLs that
 * handleOverrideUrl intercepts. URLs carrying either back marker stop back navigation and turn
 * page start, finish and error events into onPageFinish. A pending file chooser callback is kept
 * in filePathCallback until the camera result, a cancel or a failure answers it.
 */
package com.caltevan.base.web.bridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.bean.ITakePhotoResult;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.PermissionUtil;
import com.caltevan.base.util.PictureUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class BstWebWidget extends DWebView {
    /**
     * A URL containing either marker stops customCanBack from going back in history and makes
     * customFinish report true.
     */
    private final String backToVcMarker = "##backToVC=1";
    private final String backToHomeMarker = "##backToHome=1";

    public BstWebWidget(Context context) {
        super(context);
    }
    public BstWebWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Hands a download URL to any app that can view it; only the URL is used and the other
     * listener arguments are ignored. Nothing starts when the application has no current activity,
     * and a missing handler is only logged.
     */
    private void openInBrowser(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri parse = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and selector leaves the system to choose the handling app from
        // the action and category.
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            if(BaseApplication.getInstance().getActivity()!=null) BaseApplication.getInstance().getActivity().startActivity(intent); //向手机系统其他应用发送意图
        } catch (ActivityNotFoundException e) {
            LogF.e("web.class", "openInBrowser:no activity for url=" + url);
        }
    }


    private   String              referer            = "";
    /**
     * The page's pending file chooser callback; every path that answers it sets it back to null,
     * so it is answered once.
     */
    private ValueCallback<Uri []> filePathCallback;
    /**
     * Wraps an HTML fragment in a page with a device-width, non-scalable viewport and a style that
     * shrinks images to at most the page width.
     */
    private String wrapHtml(String htmlContent) {
        StringBuilder builder = new StringBuilder("<html><head>");
        builder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">").append(" ");
        builder.append("<style>img{max-width: 100%; width:auto; height:auto;}</style>");
        builder.append("</head><body>").append(htmlContent).append("</body></html>");
        return builder.toString();
    }

    private void loadWithReferer(String url){
        Map<String,String> additionalHttpHeaders = new HashMap<>(1);
        additionalHttpHeaders.put("Referer", referer);
        loadUrl(url,additionalHttpHeaders);
    }

    /**
     * Loads payment URLs on the checked host here, with the saved Referer header, and returns true
     * so the caller skips normal loading. Any other URL, including null or empty, returns false.
     */
    public boolean customTenPay(String url){
        if(!TextUtil.isEmptyString(url) && url.startsWith("https://wx.tenpay.com/")){
            loadWithReferer(url);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the URL was taken over here: either a payment URL already reloaded by
     * customTenPay, or a jsbridge: URL, which must not load as a page. Any other URL returns false
     * so the listener decides.
     */
    private boolean handleOverrideUrl(String url){
        LogF.e("web.class", "shouldOverrideUrlLoading:url="+url+"\ntime="+System.currentTimeMillis());
        if(!TextUtil.isEmptyString(url) && customTenPay(url)) return true;
        return !TextUtil.isEmptyString(url) && url.startsWith("jsbridge:");
    }

    private void setupWebChromeClient() {
        setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                LogF.e("web.class", "onShowFileChooser:OPEN CAMERA");
                boolean needCamera = false;
                for (String type : fileChooserParams.getAcceptTypes()) {
                    if("image/*".equals(type)) {
                        needCamera = true;
                        break;
                    }
                }
                if(fileChooserParams.isCaptureEnabled() && needCamera){
                    // An earlier request that is still pending is answered with null before it is
                    // replaced, so the page is not left waiting on it.
                    if (BstWebWidget.this.filePathCallback != null) {
                        BstWebWidget.this.filePathCallback.onReceiveValue(null);
                    }
                    BstWebWidget.this.filePathCallback = filePathCallback;
                    openCamera();
                } else {
                    // Requests that are not for camera capture get no files at once; returning
                    // true still marks the chooser as handled here.
                    filePathCallback.onReceiveValue(null);
                }
                return true;
            }
        });
    }

    @SuppressLint("CheckResult")
    private void openCamera(){
        // The permission prompt and camera run from the application's current activity. Each
        // result path below answers filePathCallback once and then clears it.
        if(BaseApplication.getInstance().getActivity()!=null) {
            IBaseActivity activity = BaseApplication.getInstance().getActivity();
            PictureUtil pictureUtil = new PictureUtil(
                    activity,
                    new PermissionUtil(activity)
            );
            pictureUtil.cameraPermission("浏览器请求访问拍照权限", new ITakePhotoResult() {
                @Override
                public void takeSuccess(@Nullable Uri imageUri) {
                    LogF.e("webCamera",""+imageUri);
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(new Uri[]{imageUri});
                        filePathCallback = null;
                    }
                }

                @Override
                public void takeCancel() {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }

                @Override
                public void takeFailure(@NonNull String s) {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }
            });
        }
    }

    public boolean customCanBack(){
        // Goes back only when there is history and the current URL has neither marker; it returns
        // false when it did not navigate.
        if(canGoBack() && !getUrl().contains(backToVcMarker) && !getUrl().contains(backToHomeMarker)){
            goBack();
            return true;
        }
        return false;
    }
    /**
     * True when the current URL carries either marker; the web client then reports onPageFinish in
     * place of the normal page events.
     */
    public boolean customFinish(){
        String url = getUrl();
        return url.contains(backToVcMarker) || url.contains(backToHomeMarker);
    }
    
	@SuppressLint("SetJavaScriptEnabled")
    public void customInitWeb() {
        WebSettings mWebSettings = getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setNeedInitialFocus(false);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setBlockNetworkImage(false);
        if(BaseApplication.getInstance().getContext() != null) {
            // Geolocation data is stored in the app's private database directory, but only when
            // the application context exists.
            final String dir = BaseApplication.getInstance().getContext().getDir("database", Context.MODE_PRIVATE).getPath();
            mWebSettings.setGeolocationDatabasePath(dir);
        }
        mWebSettings.setCacheMode(-1);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);

        // Removes interfaces with these names so that pages cannot call into them.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        mWebSettings.setSavePassword(false);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);

        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        setupWebChromeClient();
        mWebSettings.setUseWideViewPort(true);
        // A wide viewport with overview mode starts the page zoomed out to fit the screen width.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setMixedContentMode(1);

        // Downloads are sent to an outside app through openInBrowser rather than saved by the
        // view.
        installDownloadListener();
    }

    private void installDownloadListener() {
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> openInBrowser(url, userAgent, contentDisposition, mimetype, contentLength));
    }

    public void customLoadDataWithBaseUrl(String data){
        // Loads the fragment wrapped by wrapHtml as UTF-8 HTML with no base URL, so relative links
        // in it have no base to resolve against.
        loadDataWithBaseURL(null, wrapHtml(data), "text/html","UTF-8",
                null);
    }

    /**
     * Whether the page shown has the scheme, host and port of the page the screen opened; a web
     * page's bridge acts only for such pages.
     */
    public static boolean isSameOrigin(String pageUrl, String openedUrl) {
        // Empty or null URLs never match.
        if (TextUtil.isEmptyString(pageUrl) || TextUtil.isEmptyString(openedUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri origin = Uri.parse(openedUrl);
        return TextUtils.equals(page.getScheme(), origin.getScheme())
                && TextUtils.equals(page.getHost(), origin.getHost())
                && page.getPort() == origin.getPort();
    }

    public void customLoadUrl(String url, boolean hasHeader) {
        // Null or empty URLs are ignored.
        if(TextUtil.isEmptyString(url)) return;
        int index ;
        if (url.startsWith("https")) {
            index = url.indexOf("/",8);
            if(index > 0) referer = url.substring(0,index);
        }
        else if(url.startsWith("http")){
            index = url.indexOf("/",7);
            if(index > 0) referer = url.substring(0,index);
        }
        // Starts or continues the query string so the parameters below can be appended.
        if (url.contains("?")){
            url += "&";
        }
        else {
            url += "?";
        }
        if (url.startsWith("https://")) {
            url += "openId=" + BaseApplication.getInstance().getUserToken();
            url += "&userToken=" + BaseApplication.getInstance().getUserToken() + "&";
        }
        url += "from=Android";
        url += "&token=YOUR_TOKEN";
        if (hasHeader) url += "&hasHeader=1";
        // The current time makes each load URL distinct.
        url += "&time="+System.currentTimeMillis();
        loadUrl(url);
    }

    /**
     * Page callbacks with empty defaults, except onPageLoading, which decides navigations not
     * taken over, and onPageFinish, which marker URLs trigger.
     */
    public abstract static class AbstractWebListener{
        public void onPageError(WebResourceRequest request,WebResourceError webError){}
        public void onPageStarted(String url){}
        public  void onPageFinished(String url){}
        public abstract boolean onPageLoading(WebView webView, String url);
        public abstract void onPageFinish();
    }
    public void customSetWebClient(final AbstractWebListener listener){
        setWebViewClient(new WebViewClient() {
			@Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + url);
				// Both shouldOverrideUrlLoading forms share handleOverrideUrl; the listener's
				// return value decides only for URLs that were not taken over.
				if(!handleOverrideUrl(url)) return listener.onPageLoading(webView,url);
                return true;
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
			@Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                LogF.e("web.class", "shouldOverrideUrlLoading:url=" + request.getUrl());
                String url = request.getUrl().toString();
                if(!handleOverrideUrl(url)) return listener.onPageLoading(webView,url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                LogF.e("web.class", "onPageFinished:url="+url);
                // A marker URL reports onPageFinish in place of onPageFinished; the same swap is
                // done for page start and errors below.
                if(customFinish()) listener.onPageFinish();
                else listener.onPageFinished(url);
                super.onPageFinished(webView, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older error callback only logs; the listener is not told.
                LogF.e("web.class", "onReceivedError:url=" + failingUrl+"\ntime="+System.currentTimeMillis()+"\nerrorCode="+errorCode+"\nerrorDescription="+description );
            }

            @RequiresApi(api = android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogF.e("web.class", "onReceivedError:url=" + "\ntime=" + System.currentTimeMillis() + "\nerrorCode=" + error.getErrorCode() + "\nerrorDescription=" + error.getDescription().toString());
                // Only a failed main-frame load stops loading and clears the cache; subresource
                // errors still reach the listener.
                if (request.isForMainFrame()) {
                    stopLoading();
                    view.clearCache(true);
                }
                if(customFinish()) listener.onPageFinish();
                else listener.onPageError(request,error);

            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                LogF.e("web.class", "onPageStarted:url="+url);
                if(customFinish()) listener.onPageFinish();
                else listener.onPageStarted(url);
                super.onPageStarted(webView, url, favicon);
            }
        });
    }


	public void customWebDestroy(){
        // Child views are removed before destroy; the widget must not be used afterwards.
        removeAllViews();
        destroy();
    }

    public void customWebPause(){
        onPause();
    }
    public void customWebResume(){
        onResume();
    }
    public void setJavaScriptEnable(boolean enable){
        WebSettings settings = getSettings();
        // Turns script execution on or off after customInitWeb has enabled it.
        settings.setJavaScriptEnabled(enable);
    }
}
