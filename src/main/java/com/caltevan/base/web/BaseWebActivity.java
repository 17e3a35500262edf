/*
 * Hosts a BstWebWidget page inside an activity. It reads title, url and bizTabCode from the
 * launching intent, and every URL the page reaches passes through doUrl. doUrl either goes back to
 * native screens, reports a payment return, defers to a custom listener, opens mini programs,
 * dispatches "##" parameters, dials a number, hands WeChat or Alipay links to their apps, lets the
 * Alipay SDK intercept H5 pay pages, or loads the link in the web view. The activity also serves
 * as the OnJsApi target of BstJsApi, so page scripts can set the title, close the page, jump to
 * tabs, save pictures and request location. Payment results arrive in three ways: a pay-return
 * URL, an Alipay broadcast, or a deferred flag that onResume delivers when the app was in the
 * background.
 */
package com.caltevan.base.web;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alipay.sdk.app.PayTask;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.R;
import com.caltevan.base.data.JsBean;
import com.caltevan.base.data.bean.CommonParam;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.TlAlipayInfoResultG;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.base.util.AlipayUtil;
import com.caltevan.base.util.BaseParamUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.WechatUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.bridge.BstJsApi;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.base.web.bridge.CompletionHandler;
import com.caltevan.base.web.bridge.OnJsApi;
import com.caltevan.base.web.presenter.BaseWebPresenter;
import com.caltevan.base.widget.tmap.OnLocationListener;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import app.binding.WebBindingBase;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * WebView 基类
 */
public class BaseWebActivity extends
        BaseLibActivity<BaseWebPresenter, WebBindingBase> implements BaseWebPresenter.BaseWebView, OnJsApi {

    /**
     * Same object as mDataBinding.webWidget; it is assigned in initCreate before the web view is
     * initialised.
     */
    protected BstWebWidget bstWebWidget;
    /**
     * Registered in initCreate and unregistered in onDestroy when it is non-null.
     */
    private BaseWebActivity.AlipayResultReceiver alipayResultReceiver;
    /**
     * 页面跳转路由信息
     */
    public String url = "";
    public String title = "";
    /**
     * Tab code passed to backToMain when a URL carries "##backToHome=1".
     */
    public String bizTabCode = "";
    /**
     * Set by setPayBackUrl; doUrl treats any URL starting with this value or with payBackDecodeUrl
     * as a payment return.
     */
    private String payBackUrl = "";//H5支付返回链接
    private String payBackDecodeUrl = "";
    /**
     * Written on each page start and read by isOpenedOrigin to tell whether the shown page shares
     * the start URL's origin.
     */
    private volatile String pageUrl = "";//显示中的链接
    /**
     * 返回原生页面的Url
     */
    public List<String> backUrlList = new ArrayList<>();
    /**
     * Kept in step with backUrlList by addBackUrl, which stores the URL-decoded form, or an empty
     * string if decoding fails.
     */
    public List<String> backDecodeList = new ArrayList<>();
    /**
     * 自定义监听
     */
    private OnCustomWebListener customWebListener;
    /**
     * 自定义监听
     */
    private OnBridgeWebListener bridgeWebListener;

    /**
     * 支付结果返回
     */
    boolean pendingPayResult = false;

    /**
     * 小程序scheme
     */
    private final String miniWechatScheme = "tzwxmn://";
    /**
     * Checked by handleMiniProgram, which takes the Alipay parameters as everything after these 13
     * characters.
     */
    private final String miniAlipayScheme = "tzalipaymn://";

    /**
     * 处理地址跳转
     *
     * @param url url
     */
    private void doUrl(WebView webView, String url) {
        // The checks run in a fixed order and the first match wins; a URL that is a back link is
        // therefore never treated as a pay return, custom parameter or page load.
        LogF.e("web.class", "doUrl:" + url);
        // isBackUrl acts on a match itself, by finishing the activity or going back to the main
        // tab, so nothing is left to do here.
        if (isBackUrl(url)) {
            LogF.e("web.class", "doUrlBack");
        } else if (
                (!TextUtil.isEmptyString(payBackUrl) && url.startsWith(payBackUrl)) ||
                        (!TextUtil.isEmptyString(payBackDecodeUrl) && url.startsWith(payBackDecodeUrl))) {
            onPayReturn();
        } else if (null != customWebListener && customWebListener.isUrl(url)) {
            LogF.e("web.class", "isUrl");
        } else if (handleMiniProgram(url)) {
            LogF.e("web.class", "miniPay");
        } else if (url.contains("##")) {
            handleCustomParams(url);
        } else if (url.startsWith("tel:")) {
            // substring(4) removes "tel:", so "tel:12345" dials "12345".
            doCall(url.substring(4));
        } else if (url.startsWith("weixin://wap/pay?")) {
            // WeChat pay links go to whichever installed app handles ACTION_VIEW; if none does, a
            // toast is shown.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                toast("请安装微信最新版！");
            }
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            // Alipay scheme links are opened only when the presenter reports Alipay installed;
            // otherwise they are dropped and not loaded.
            if (mPresenter.checkAliPayInstalled()) {
                Uri alipayUrl = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
                startActivity(intent);
            }
        } else {
            /**
             * 判断是否是支付宝网页支付链接
             */
            boolean pay = false;
            // payInterceptorWithUrl returns true when the Alipay SDK takes over the page. Its
            // result callback loads the return URL through loadUrlFromEvent.
            if (mPresenter.checkAliPayInstalled()) {
                pay = new PayTask(mContext)
                        .payInterceptorWithUrl(url, true, event -> loadUrlFromEvent(event));
            }
            // The URL is loaded only if it was not intercepted. Calls from onPageFinished pass a
            // null webView, so a URL that reaches this point from there is never reloaded.
            if (!pay) {
                if (null != webView) webView.loadUrl(url);
            }
        }
    }

    /**
     * 通过事件加载链接
     *
     * @param event 事件
     */
    private void loadUrlFromEvent(com.alipay.sdk.util.H5PayResultModel event) {
        String url_ = event.getReturnUrl();
        // An empty return URL is ignored; loading is posted to the UI thread because WebView
        // methods must run there.
        if (!TextUtils.isEmpty(url_))
            mContext.runOnUiThread(() -> loadUrl(url_));
    }

    /**
     * 判断是否是返回原生页面的链接，是则执行返回
     *
     * @param url 链接
     * @return true：已处理返回，false：未处理
     */
    private boolean isBackUrl(final String url) {
        // A null or empty URL counts as a back request and closes the activity.
        if (TextUtil.isEmptyString(url)) {
            exitWithResult("");
            return true;
        } else if (url.contains("##backToHome=1")) {
            backToMain(bizTabCode, null);
            return true;
        } else if (url.equals("##backToNative")) {
            exitWithResult("");
            return true;
        } else if (null != this.backUrlList) {
            for (int i = 0; i < this.backUrlList.size(); i++) {
                if (url.equals(this.backUrlList.get(i))) {
                    exitWithResult("");
                    return true;
                }
            }
            for (int i = 0; i < this.backDecodeList.size(); i++) {
                if (url.equals(this.backDecodeList.get(i))) {
                    exitWithResult("");
                    return true;
                }
            }
        }
        // The custom listener is asked last, and only if no built-in rule matched.
        return null != this.customWebListener
                && this.customWebListener.isBack(url);//自定义监听
    }

    /**
     * 退出链接服务，该操作不完全等同onBackPressed
     */
    private void exitWithResult(String source) {
        // The listener is told about the exit before finish, with the same source string the exit
        // came from.
        if (null != customWebListener) customWebListener.onBack(source);
        finish();
    }

    private void initWebData() {
        // Without extras nothing is loaded, and title and url keep their empty defaults.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            //说明有资料传递过来
            title = bundle.getString("title");
            url = bundle.getString("url");
            bizTabCode = bundle.getString("bizTabCode");
            // The title bar is shown only for a non-empty title; customLoadUrl receives true when
            // there is no title.
            setTitleText(!TextUtil.isEmptyString(title), title);
            LogF.e("web.class", url);
            mDataBinding.webWidget.customLoadUrl(url, TextUtil.isEmptyString(title));
        }
        backUrlList.clear();
        // Clicks on the error text are throttled to one per second and do nothing.
        com.jakewharton.rxbinding.view.RxView.clicks(mDataBinding.errorTextView).throttleFirst(1, TimeUnit.SECONDS).subscribe(BaseWebActivity::onCloseClick);
        // Taps on the title-bar back view are throttled to one per second and handled like the
        // hardware back key.
        com.jakewharton.rxbinding.view.RxView.clicks(mDataBinding.titleView.getBackView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClick);

    }

    @SuppressWarnings("unused")
    private static void onCloseClick(Void unused) {
        //点击不做处理
    }

    @SuppressWarnings("unused")
    private void onBackClick(Void unused) {
        onBack("key");
    }

    private void setWebClient() {
        mDataBinding.webWidget.customSetWebClient(new BstWebWidget.AbstractWebListener() {
            @Override
            public boolean onPageLoading(WebView webView, String url) {
                // "jsbridge:" URLs are skipped; because true is always returned, the widget never
                // navigates by itself and doUrl decides everything.
                if (!TextUtil.isEmptyString(url) && !url.startsWith("jsbridge:")) {
                    doUrl(webView, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                // Turns automatic image loading back on once a page has finished, if it was off.
                if (!mDataBinding.webWidget.getSettings().getLoadsImagesAutomatically()) {
                    mDataBinding.webWidget.getSettings().setLoadsImagesAutomatically(true);
                }
                // Hides the error overlay that onPageError may have shown.
                if (mDataBinding.webRootLayout.getVisibility() == View.VISIBLE)
                    mDataBinding.webRootLayout.setVisibility(View.GONE);
                if (url.contains("##backToVC=1")) {
                    BaseWebActivity.this.finish();
                } else if (url.contains("##backToHome=1")) {
                    backToMain(bizTabCode, null);
                } else {
                    // Passing a null webView means the finished URL is checked against the back,
                    // pay, custom and scheme rules without being loaded again.
                    doUrl(null, url);
                }

                // Ends the loading indicator started in onPageStarted.
                BaseWebActivity.this.stopLoading();
            }

            @Override
            public void onPageStarted(String url) {
                super.onPageStarted(url);
                pageUrl = url;
                BaseWebActivity.this.loading();
            }

            @Override
            public void onPageError(WebResourceRequest request, WebResourceError error) {
                super.onPageError(request, error);
                BaseWebActivity.this.stopLoading();
                // The error overlay is shown only for main-frame failures, and only on API levels
                // above 21.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                    mDataBinding.webRootLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinish() {
                // The widget reports here that the page should close, and the activity finishes.
                BaseWebActivity.this.finish();
            }
        });
    }

    /**
     * 注册 支付宝支付结果广播
     */
    private void registerAlipayReceiver() {
        alipayResultReceiver = new AlipayResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver is stored so that onDestroy can unregister it.
        intentFilter.addAction("com.ticket.ALIPAY_PAY");
        customRegisterReceiver(alipayResultReceiver, intentFilter);
    }

    /**
     * 注册Js接口
     */
    private void registerJsApi() {
        // BstJsApi gets this activity as both its context and its OnJsApi callback target,
        // registered under an empty namespace.
        mDataBinding.webWidget.addJavascriptObject(new BstJsApi(this, this), "");
    }

    /**
     * loadurl
     */
    private void loadUrl(String url) {
        mDataBinding.webWidget.loadUrl(url);
    }

    @Override
    public void onCallBackSucceed(CompletionHandler<Object> handler) {
        //回调
        handler.complete("success");
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void setTitleText(boolean isTitle, String title) {
        if (isTitle) {
            mDataBinding.titleView.setVisibility(View.VISIBLE);
            mDataBinding.titleView.setTitle(title);
        } else {
            mDataBinding.titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void jumpToMainTab(String page) {
        //以后要跳转到某个页面
        backToMain(page, null);
    }

    @Override
    public void pushToActivity(String page, String message) {
        if (null == bridgeWebListener) {
            // With no bridge listener, the message's orderNo (empty if absent) becomes order
            // parameters that are broadcast with the page name, and then the activity closes.
            JsBean.OrderData bean = JasonParsons.parseToObject(message, JsBean.OrderData.class);
            String orderNo = (null == bean.orderNo) ? "" : bean.orderNo;
            //跳转对应的界面
            String data = BaseParamUtil.INSTANCE.getOrderParam(orderNo);
            sendPushCustomBroadcast(new CommonParam(page, data));
            finish();
        } else {
            // When a bridge listener is set it takes the page and raw message, and the activity
            // stays open.
            bridgeWebListener.onJumpPage(page, message);
        }
    }

    @Override
    public void savePic(String url) {
        mPresenter.savePic(url);
    }

    @Override
    public boolean isOpenedOrigin() {
        // Compares the page currently shown with the start URL from the intent.
        return BstWebWidget.isSameOrigin(pageUrl, url);
    }

    /**
     * 设置URl跳转NativeActivity返回
     *
     * @param url
     */
    public void addBackUrl(String url) {
        LogF.e("web.class", "addBackUrl:" + url);
        if (!TextUtil.isEmptyString(url)) {
            backUrlList.add(url);
            try {
                String decodeUrl = URLDecoder.decode(url, "UTF-8");
                backDecodeList.add(decodeUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                backDecodeList.add("");
            }
        }
    }

    public void customLoadUrl(String url) {
        // Shows the loading UI without a title exactly as initWebData does: when no title was
        // given.
        mDataBinding.webWidget.customLoadUrl(url, TextUtil.isEmptyString(this.title));
    }

    /**
     * 设置自定义监听
     *
     * @param listener 监听器
     */
    public void setCustomWebListener(OnCustomWebListener listener) {
        // The listener is used by doUrl, isBackUrl, handleCustomParams, the pay callbacks and
        // exitWithResult; null disables all of those hooks.
        this.customWebListener = listener;
    }

    public void setCustomBridgeListener(OnBridgeWebListener listener) {
        this.bridgeWebListener = listener;
    }

    public String getPayBackUrl() {
        return payBackUrl;
    }

    public void setPayBackUrl(String payBackUrl) {
        LogF.e("web.class", "setPayBackUrl:" + payBackUrl);
        // An empty value leaves the previous pay-return prefixes in place.
        if (!TextUtil.isEmptyString(payBackUrl)) {
            this.payBackUrl = payBackUrl;
            try {
                // The decoded copy lets doUrl match pages that report the URL in decoded form.
                this.payBackDecodeUrl = URLDecoder.decode(payBackUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                this.payBackDecodeUrl = "";
            }
        }
    }

    private boolean handleMiniProgram(String url) {
        if (url != null) {
            if (url.startsWith(miniWechatScheme)) { //跳微信小程序
                // "&&" splits the WeChat link: the path is taken from index 15 up to "&&", and the
                // original id starts 13 characters after the start of "&&".
                int and = url.indexOf("&&");
                String originalId = url.substring(and + 13);
                String path;
                path = url.substring(15, and);
                LogF.e("miniWechat", " originalId:" + originalId + ",path:" + path);
                WechatUtil.appToMini(mContext, originalId, path);
                return true;
            } else if (url.startsWith(miniAlipayScheme)) {//跳支付宝小程序
                String parmBase64 = url.substring(13);//取参数
                LogF.e("miniAlipay", parmBase64);
                // Everything after the 13-character Alipay scheme is parsed by JasonParsons into a
                // TlAlipayInfoResultG before the jump.
                TlAlipayInfoResultG alipayInfo = JasonParsons.parseToObject(parmBase64, TlAlipayInfoResultG.class);
                AlipayUtil.appToAlipay(mContext, alipayInfo);
                return true;
            }
        }
        return false;
    }

    private void handleCustomParams(String url) {
        try {
            /**
             * 处理自定义参数，格式：xxx##key1=value1&key2=value2
             */
            if (url.contains("##")) {
                // The -1 limit keeps empty pieces, and params[1] is the text between the first and
                // second "##". For "page##a=1&b=x%20y" the map becomes {a=1, b=x y}.
                String[] params = url.split("##", -1);
                String paramStr = params[1];
                String[] paramArray = paramStr.split("&");
                Map<String, String> paramMap = new HashMap<>(paramArray.length + 1);
                for (String param : paramArray) {
                    if (param.contains("=")) {
                        // A piece without "=" is skipped; "k=" splits to ["k"] and maps to an
                        // empty value; "a=b=c" keeps only "b" as the value of a.
                        String[] pis = param.split("=");
                        if (pis.length == 1)
                            paramMap.put(pis[0], "");
                        else paramMap.put(pis[0], URLDecoder.decode(pis[1], "utf-8"));
                    }
                }
                // backToVC closes the page when its value equals BooleanType.TRUE's value;
                // backToHome is tested on the whole URL instead of the map.
                if (paramMap.containsKey("backToVC") && BooleanType.TRUE.getValue().equals(paramMap.get("backToVC"))) {
                    finish();
                } else if (url.contains("##backToHome=1")) {
                    backToMain(bizTabCode, null);
                } else if (null != customWebListener)
                    customWebListener.onCustomParam(paramMap);
            }
        } catch (UnsupportedEncodingException e) {
            // A decoding failure stops the parse, so nothing is dispatched for this URL.
            e.printStackTrace();
        }
    }

    /**
     * 支付完成返回
     */
    private void onPayReturn() {
        // The listener is called immediately only while the app is in the foreground; otherwise
        // onResume delivers the result later.
        if (BaseApplication.getInstance().isAppOnForeground()) {
            if (null != customWebListener) customWebListener.onPayResult();
        } else {
            //应用在后台，回到前台时再回调
            pendingPayResult = true;
        }
    }

    @Override
    public void onBack(String source) {
        // Only an empty source or "key" consults the page state; any other source exits directly.
        if (TextUtil.isEmptyString(source) || source.equals("key")) {
            // This local name hides the pageUrl field. If the current URL is null or empty,
            // isBackUrl treats it as a back request and handles it.
            String pageUrl = mDataBinding.webWidget.getUrl();
            if (isBackUrl(pageUrl)) {//处理Url
                LogF.e("web.class", "custom doBack");
                return;
            } else if (mDataBinding.webWidget.customCanBack()) {
                if (!pageUrl.startsWith(this.url)) {
                    return;
                }
            }
        }
        exitWithResult(source);
    }


    @Override
    protected void initCreate() {
        // The binding must exist first because every later step reaches the widget through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_web);
        StatusBarUtils.initStatusBar(this, R.color.white);
        bstWebWidget = mDataBinding.webWidget;
        bstWebWidget.customInitWeb();//初始化Web
        initWebData();
        setWebClient();
        registerJsApi();
        registerAlipayReceiver();//支付宝广播
        // The code and errmsg query parameters of the launch URI are only logged.
        if (null != getIntent()) {
            Uri uri = getIntent().getData();
            if (null != uri) {
                String result = uri.getQueryParameter("code");
                String msg = uri.getQueryParameter("errmsg");
                LogF.e("AlipayResult", result + msg);
            }
        }
    }

    @Override
    protected BaseWebPresenter initPresenter() {
        return new BaseWebPresenter(this, this, new IBaseModel());
    }


    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.webWidget.onResume();
        // If no listener is set yet, the flag stays raised for a later resume.
        if (pendingPayResult && null != customWebListener) {
            pendingPayResult = false;
            customWebListener.onPayResult();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDataBinding.webWidget.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered first, then loading stops and the web view is cleared and
        // destroyed.
        if (null != alipayResultReceiver) unregisterReceiver(alipayResultReceiver);
        mDataBinding.webWidget.stopLoading();
        mDataBinding.webWidget.removeAllViews();
        mDataBinding.webWidget.destroy();
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same path as the title-bar back button.
        onBack("key");
    }

    @Override
    public void startLocation(CompletionHandler<LocationBean> handler) {
        // Only a successful fix completes the handler; on failure, no service or no permission the
        // bridge call is never answered.
        this.doLocation(true, "", new OnLocationListener() {
            @Override
            public void onSuccess(LocationBean data) {
                handler.complete(data);
            }

            @Override
            public void onFailed(String code) {
            }

            @Override
            public void noService() {
            }

            @Override
            public void noPermission() {
            }
        });
    }

    /**
     * 自定义监听
     */
    public interface OnCustomWebListener {

        /**
         * 是网站控制的链接，Native不跳转
         *
         * @param url 地址
         * @return true：不跳转，false：跳转
         */
        boolean isUrl(String url);

        /**
         * 是网站要求返回的链接
         *
         * @param url 地址
         * @return true：处理完毕，false：系统处理
         */
        boolean isBack(String url);

        /**
         * 返回键或点击关闭键
         */
        void onBack(String result);

        /**
         * 自定义参数处理
         *
         * @param paramMap 参数
         */
        void onCustomParam(Map<String, String> paramMap);

        /**
         * 支付完成
         */
        void onPayResult();

    }

    /**
     * When set, pushToActivity hands the page and message here instead of broadcasting and
     * finishing.
     */
    public interface OnBridgeWebListener {

        /**
         * 自定跳转
         *
         * @param page  跳转页面
         * @param value 跳转值
         */
        void onJumpPage(String page, String value);
    }


    /**
     * 支付宝返回广播
     */
    private class AlipayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a code of exactly "success" reports a payment result; any other code is only
            // logged.
            if (intent.hasExtra("code")) {
                String code = intent.getStringExtra("code");
                LogF.e("web.class ", "AlipayResultReceiver" + code);
                if (null != customWebListener && code != null) {
                    if (code.equals("success"))
                        customWebListener.onPayResult();//支付成功
                }
            }
        }
    }

}
