/*
 * Exposes methods that JavaScript in a web page calls. Each one logs the call and then hands the
 * work to the OnJsApi listener, the share API, the status bar utility or the application object.
 * JSON-shaped arguments arrive as Object and are turned into JsBean types with JasonParsons before
 * use. Status bar changes and the share popup are posted to the main looper rather than run on the
 * calling thread. The activity and listener are fixed at construction and used by every call.
 */
package com.caltevan.base.web.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.JsBean;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.StatusBarUtils;

public class BstJsApi {

    private final Activity     activity;
    private final OnJsApi      jsApiListener;

    public BstJsApi(Activity context, OnJsApi listener){
        this.jsApiListener = listener;
        this.activity = context;
        // Bound to the main looper so that setStatusBarColor can run its change on the UI thread.
        handler = new android.os.Handler(Looper.getMainLooper());
    }

    /**
     * Opens the share popup with the title, description, page URL and icon from the parsed share
     * data; it runs only from the main-thread post in share.
     */
    private void doShare(JsBean.ShareData shareData){
        BstApiImpl
                    .getInstance()
                    .getShareApi()
                    .showSharePopup(
                            activity,
                            shareData.title,
                            shareData.description,
                            shareData.webUrl,
                            shareData.iconUrl);
    }
    private final Handler handler;

    private void applyStatusBarColor(String color){
        StatusBarUtils.initStatusBar(activity,color);
    }

    @JavascriptInterface
    public void back() {
        LogF.e("dsBridge","back()");
        // Sends an empty string so the listener gets the same argument type as back(String).
        jsApiListener.onBack("");
    }

    @JavascriptInterface
    public void back(String ajson) {
        LogF.e("dsBridge","back( "+ajson+" )");
        jsApiListener.onBack(ajson);
    }

    @JavascriptInterface
    public void close() {
        LogF.e("dsBridge","close()");
        jsApiListener.onClose();
    }

    @JavascriptInterface
    public void copyText(Object anyType, CompletionHandler<Object> handler) {
        LogF.e("dsBridge","copyText("+anyType+",handler)");
        // String concatenation turns a null argument into the text "null" rather than throwing.
        BaseLibUtil.doCopyText(activity, ""+anyType);
        // Success is reported through the listener, which receives the page's completion handler.
        jsApiListener.onCallBackSucceed(handler);
    }

    @JavascriptInterface
    public void getLocation(Object anyType, CompletionHandler<LocationBean> handler){
        LogF.e("dsBridge","getLocation("+anyType+")");
        // The argument is only logged; the handler is passed on so the listener can return the
        // LocationBean.
        jsApiListener.startLocation(handler);
    }

    @JavascriptInterface
    public void jumpToMiniProgram(String uri) {
        LogF.e("dsBridge","jumpToMiniProgram("+uri+")");
    }

    @JavascriptInterface
    public void jumpToPage(Object anyType) {
        // Parses the JSON into PageData to get the page name, but the listener also receives the
        // whole raw JSON as the second argument, so it can read other fields.
        JsBean.PageData pageData = JasonParsons.parseToObject(anyType.toString(), JsBean.PageData.class);
        LogF.e("dsBridge","jumpToPage("+JasonParsons.parseToString(pageData)+")");
        jsApiListener.pushToActivity(pageData.page, anyType.toString());
    }

    @JavascriptInterface
    public void jumpToPage(String pageName) {
        LogF.e("dsBridge","jumpToPage("+pageName+")");
        // Trims the name and passes an empty string as the extra data, matching the two-argument
        // call made by the JSON overload.
        jsApiListener.pushToActivity(pageName.trim(), "");
    }

    @JavascriptInterface
    public void jumpToTab(String tabName) {
        LogF.e("dsBridge","jumpToTab("+tabName+")");
        jsApiListener.jumpToMainTab(tabName);
    }

    @JavascriptInterface
    public void login(String token) {
        // Ignored unless the listener reports the page is from the origin it opened. The stored
        // token is what BstWebWidget.customLoadUrl appends to https URLs.
        if (!jsApiListener.isOpenedOrigin()) return;
        LogF.e("dsBridge","login()");
        BaseApplication.getInstance().setUserToken(token);
    }

    @JavascriptInterface
    public void savePic(String url){
        LogF.e("dsBridge","savePic("+url+")");
        jsApiListener.savePic(url);
    }

    @JavascriptInterface
    public void setStatusBarColor(String color){
        LogF.e("dsBridge","setStatusBarColor("+color+")");
        // Posted to the main looper because status bar changes must happen on the UI thread.
        handler.post(() ->applyStatusBarColor(color));
    }

    @JavascriptInterface
    public void setTitle(Object title) {
        LogF.e("dsBridge","setTitle("+title+")");
        // Concatenation with an empty string turns any argument, including null, into text for the
        // parser; isVisible and titleText are then passed on.
        JsBean.TitleData titleData = JasonParsons.parseToObject(title+"", JsBean.TitleData.class);
        jsApiListener.setTitleText(titleData.isVisible, titleData.titleText);
    }

    @JavascriptInterface
    public void share(Object any){
        // Parsed on the calling thread; only the popup is posted to the main looper, through a new
        // Handler rather than the field.
        JsBean.ShareData shareData = JasonParsons.parseToObject(any.toString(), JsBean.ShareData.class);
        LogF.e("dsBridge","share("+any+")");
        new Handler(Looper.getMainLooper()).post(() ->doShare(shareData));
    }
}
