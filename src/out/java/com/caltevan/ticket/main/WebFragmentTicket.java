/*
 * Hosts a web page inside a ticket fragment and connects it to native screens, payment apps and
 * the share popup. The start address is given through setUrl before the view is created.
 * onCreateView then reads backUrl and businessNo from its query, registers a script object named
 * "Share", loads the page, and an AsyncTask installs the page listener once it reaches
 * onPostExecute. Every navigation and every finished page goes through handleUrl, which routes
 * tel:, payment and backUrl addresses. pageUrl is refreshed on each page start and gates the login
 * call coming from script.
 */
package com.caltevan.ticket.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginActivity;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.base.widget.WebWidget;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.app.data.entity.ShareBean;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.presenter.BlankPresenterTicket;
import com.caltevan.ticket.main.widget.SharePopup;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.base.util.CacheActivity;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.FragmentTicketWebBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WebFragmentTicket extends TicketBaseFragment<BlankPresenterTicket,FragmentTicketWebBinding>
 implements TicketBaseView {
    /**
     * Start address: parseUrlParams, customLoadUrl and the back-key prefix test all read it, so it
     * must be set before onCreateView; onActivityResult overwrites it on reload.
     */
    private String url;
    private SharePopup sharePopup;
    private ShareBean shareBean;
    /**
     * When non-empty, onActivityResult reloads this address once instead of the current page, then
     * resets it to "".
     */
    private String pendingUrl;
    private volatile String pageUrl;
    /**
     * Prefix that marks the end of the web flow: a back press or a loaded URL that starts with it
     * opens the order list.
     */
    private String backUrl;
    private String businessNo;

    @Override
    protected BlankPresenterTicket initPresenter() {
        return new BlankPresenterTicket(mContext,this,new TicketBaseModel());
    }

    /**
     * Opens MainActivityTicket on the bus order list with CLEAR_TOP, so the activities above it
     * are removed, then calls CacheActivity.finishActivity.
     */
    public void jumpToOrderList() {
        Intent intent = new Intent(mContext, MainActivityTicket.class);
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.getType());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        CacheActivity.finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code equal to PageType.WEB_VIEW's type reloads the page; any other result
        // goes straight to super.
        if (resultCode == PageType.WEB_VIEW.getType()) {//来自于网页，应该刷新
            if (!TextUtil.isEmptyString(pendingUrl)) {
                url = pendingUrl;
                pendingUrl = "";
            } else {
                url = mDataBinding.ticketWebViewWidget.getUrl();
            }
            loadUrl(url);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // customInitWeb must run before initWebView, which registers the script bridge and starts
        // loading on this widget.
        mDataBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_ticket_web,container,false);
        mDataBinding.ticketWebViewWidget.customInitWeb();
        parseUrlParams();
        initWebView();
       return mDataBinding.getRoot();
    }

    /**
     * 解析url参数，取出 backUrl（去掉"["之后的部分）和 businessNo
     */
    private void parseUrlParams() {
        if (url != null && !TextUtil.isEmptyString(url) && url.contains("?")) {
            Uri uri = Uri.parse(url);
            String burl = uri.getQueryParameter("backUrl");
            if (!TextUtil.isEmptyString(burl)) {
                if (burl.contains("[")) {
                    backUrl = burl.substring(0, burl.indexOf("["));
                } else {
                    backUrl = burl;
                }
            }
            businessNo = uri.getQueryParameter("businessNo");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The widget is stopped and emptied before destroy, because after destroy the WebView can
        // no longer be used.
        mDataBinding.ticketWebViewWidget.stopLoading();
        mDataBinding.ticketWebViewWidget.removeAllViews();
        mDataBinding.ticketWebViewWidget.destroy();
    }

    /**
     * Always reports the key as not consumed, whatever handleBackPress did.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;
    }

    /**
     * 处理系统返回键：有backUrl时跳转到订单列表
     */
    private void handleBackPress() {
        if (!TextUtil.isEmptyString(mDataBinding.ticketWebViewWidget.getUrl()) && mDataBinding.ticketWebViewWidget.getUrl().startsWith(url)) {
            if (!TextUtil.isEmptyString(backUrl)) {
                jumpToOrderList();
            }
        } else if (!mDataBinding.ticketWebViewWidget.customCanBack() && !TextUtil.isEmptyString(backUrl)) {
            jumpToOrderList();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 初始化WebView：重试按钮、JS接口及加载地址
     */
    private void initWebView() {
        RxView.clicks(mDataBinding.ticketWebRetry).throttleFirst(1,TimeUnit.SECONDS)
                .subscribe((v)->{
                });

        // Only methods marked @JavascriptInterface can be called from the page, so the private
        // prepareShare helper is hidden from script.
        mDataBinding.ticketWebViewWidget.addJavascriptInterface(new Object() {

            private void prepareShare(String title, String content, String url, String imgUrl) {
                WebFragmentTicket.this.prepareShare(title, content, url, imgUrl);
            }

            @JavascriptInterface
            public void jumpToPage(String pageType) {
                LogF.e("web.class", "jumpToPage:" + pageType);
                // Surrounding whitespace is trimmed before the PushCustomType lookup.
                jumpToPushPage(pageType.trim());
            }

            /**
             * 保存H5传入的用户Token
             * @param token
             */
            @JavascriptInterface
            public void login(String token) {
                // The token is stored only when BstWebWidget.isSameOrigin accepts the last started
                // page against the start address; otherwise the call is ignored.
                if (!BstWebWidget.isSameOrigin(pageUrl, url)) {
                    return;
                }
                LogF.e("web.class", "login");
                BaseApplication.getInstance().setUserToken(token);
            }

            @JavascriptInterface
            public void share(String title, String content, String url, String imgUrl) {
                //handler用于上下文环境切换。确保只提供给ui主线程使用
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> prepareShare(title, content, url, imgUrl));
            }
        }, "Share");

        mDataBinding.ticketWebViewWidget.customLoadUrl(url, false);
        new WebSetupTask().execute();//异步执行
    }

    /**
     * 异步任务，完成后设置WebView的页面监听
     */
    private class WebSetupTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // No background work is done and the result is not read; the task's effect is that the
            // listener is installed later, in onPostExecute on the main thread.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            mDataBinding.ticketWebViewWidget.customSetWebClient(new WebWidget.OnWebListener() {
                @Override
                public void onPageFinish() {

                }

                @Override
                public void onPageError(WebResourceRequest request, WebResourceError error) {
                    super.onPageError(request, error);
                    stopLoading();
                    // isForMainFrame needs API 21, so older devices never show the error view.
                    // Failed sub-resources such as images only stop the loading indicator.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (request.isForMainFrame()) {
                            mDataBinding.ticketWebErrorView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public boolean onPageLoading(WebView view, String url) {
                    // Returning true for every URL means the WebView never navigates on its own;
                    // handleUrl decides. Empty and jsbridge: addresses are neither handled nor
                    // loaded here.
                    if (!TextUtil.isEmptyString(url) && !url.startsWith("jsbridge:")) {
                        handleUrl(view, url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(String url) {
                    super.onPageStarted(url);
                    // Recorded for the origin check in login.
                    pageUrl = url;
                    // Kept here because onPageFinished later calls stopLoading.
                    loading();//每次页面开始加载都要调用loading
                }

                @Override
                public void onPageFinished(String url) {
                    super.onPageFinished(url);

                    // If automatic image loading is off, it is switched on once a page finishes,
                    // so later pages load images normally.
                    if (!mDataBinding.ticketWebViewWidget.getSettings().getLoadsImagesAutomatically()) {
                        mDataBinding.ticketWebViewWidget.getSettings().setLoadsImagesAutomatically(true);
                    }
                    // A successful finish hides an error view left by an earlier onPageError.
                    if (mDataBinding.ticketWebErrorView.getVisibility() == View.VISIBLE) {
                        mDataBinding.ticketWebErrorView.setVisibility(View.GONE);
                    }

                    //页面加载完成后按地址处理跳转
                    handleUrl(null, url);
                    // handleUrl above got a null view, so an ordinary address is not reloaded;
                    // only hash, tel, payment and backUrl cases act.
                    stopLoading();
                }

            });
        }
    }

    /**
     * 按地址类型处理：hash参数、电话、微信/支付宝支付、返回地址或加载页面
     *
     * @param url
     */
    private void handleUrl(WebView view, String url) {
        // Checks run top to bottom and the first match wins: "tel:1##a=1" goes to parseHashParams,
        // not doCall, and payment prefixes are tested before backUrl.
        if (TextUtil.isEmptyString(url)) {
            return;
        }
        LogF.e("web.class", "doUrl:url=" + url);
        if (url.contains("##")) {
            parseHashParams(url);
        } else if (url.startsWith("tel:")) {
            // Strips the four-character scheme: "tel:10086" dials "10086".
            doCall(url.substring(4));
        } else if (url.startsWith("weixin://wap/pay?")) {
            //微信支付
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                toast("请安装微信最新版！");
            }
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            // 已安装支付宝时用支付宝客户端打开
            if (AppUtil.checkAliPayInstalled()) {
                // When the Alipay app is missing, the address is dropped with no feedback.
                Uri alipayUrl = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
                startActivity(intent);
            }
        }else if (url.startsWith("https://wappaygw.alipay.com/service/")
                ||url.startsWith("https://openapi.alipay.com/gateway.do/")
                ||url.startsWith("http://wappaygw.alipay.com/service/")) {
            //支付宝wap支付：已安装支付宝时交给PayTask拦截，否则在网页中加载
            if(AppUtil.checkAliPayInstalled()){
                PayTask alipay = new PayTask(mContext);
                // A true result means the Alipay SDK took over the payment: the page is not loaded
                // and the outcome arrives through the callback. Otherwise the gateway page is
                // loaded in the web view below.
                boolean returnUrl = alipay.payInterceptorWithUrl(
                        url,
                        true,
                        (result)->{
                            onAlipayPayResult(result);
                        }
                );
                if(returnUrl){
                    return;
                }
            }else {
                if(url.startsWith("alipays:")||url.startsWith("alipay")){
                    return;
                }
            }
            // Uses the fragment's widget instead of the view argument, so it also runs when view
            // is null.
            mDataBinding.ticketWebViewWidget.loadUrl(url);
        }
        else if (!TextUtil.isEmptyString(backUrl) && url.startsWith(backUrl)
                || !TextUtil.isEmptyString(backUrl) && url.equals(backUrl)) {
            jumpToOrderList();
        } else if (view != null) {
            // Only onPageLoading passes a view, so ordinary links are loaded here.
            view.loadUrl(url);
        }
    }

    /**
     * 获取支付宝H5支付结果，有返回地址时在主线程中加载
     * @param result
     */
    private void onAlipayPayResult(H5PayResultModel result){
        // An empty return URL leaves the page as it is.
        String url = result.getReturnUrl();
        if(!TextUtils.isEmpty(url)){
            // The result callback may arrive off the main thread, and WebView calls must run on
            // it.
            mContext.runOnUiThread(()->{
                loadUrl(url);
            });

        }
    }

    /**
     * 处理协议
     *
     * @param type
     */
    private void jumpToPushPage(String type) {
        // Pages that need login send a signed-out user to LoginActivity, with the target page and
        // the pushCustom flag as extras. MY_MEMBER has its own route, and any other type opens its
        // class with the page type.
        PushCustomType pushCustomType = PushCustomType.valuesOf(type);
        try {
            if (!BaseApplication.getInstance().isLogin() && pushCustomType.getNeedLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("pageType", pushCustomType.getJumpPage());
                intent.putExtra("pushCustom", true);
                customStartActivity(intent, pushCustomType.getJumpPage());
            } else {
                if (pushCustomType == PushCustomType.MY_MEMBER) {
                    jumpToMember();
                } else {
                    Intent intent = new Intent(mContext, pushCustomType.getCls());
                    intent.putExtra("pageType", pushCustomType.getJumpPage());
                    customStartActivity(intent);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the fragment on the main thread, so messages run there: what 0 shows progress
     * from arg1, and what -1 shows a share-failed toast.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                showDownloadProgress(msg.arg1);
            } else if (msg.what == -1) {
                toast("分享失败");
            }
        }
    };

    private void showDownloadProgress(int progress) {
        LogF.e("pdf", "下载中：" + progress);
        // Progress only updates a loading dialog that is already showing; otherwise it is just
        // logged.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setText("下载中：" + progress);
        }
    }

    /**
     * 处理hash
     *
     * @param url
     */
    private void parseHashParams(String url) {
        try {
            if (url.contains("##")) {
                // Example: "p##x=1&y=&z" yields x → "1" and y → "" (splitting "y=" leaves one
                // part), and z is skipped because it has no "=". Values are URL-decoded as UTF-8,
                // and "k=a=b" keeps only "a".
                String paramPart = url.split("##")[1];
                String[] params = paramPart.split("&");
                Map<String, String> paramMap = new HashMap<String, String>();
                for (String param : params) {
                    if (param.contains("=")) {
                        String[] keyValue = param.split("=");
                        if (keyValue.length == 1) {
                            paramMap.put(keyValue[0], "");
                        } else {
                            paramMap.put(keyValue[0], URLDecoder.decode(keyValue[1], "utf-8"));
                        }
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by activity-result reloads and Alipay return URLs.
     */
    private void loadUrl(String url) {
        mDataBinding.ticketWebViewWidget.loadUrl(url);
    }

    private void prepareShare(String title, String content, String url, String imgUrl) {
        // A new bean per call, so the popup always shows the latest values from script.
        shareBean = new ShareBean();
        shareBean.setDescription(content);
        shareBean.setIconUrl(imgUrl);
        shareBean.setTitle(title);
        shareBean.setWebUrl(url);
        showSharePopup();
    }

    private void dismissSharePopup(View v) {
        sharePopup.dismiss();
    }

    private void showSharePopup() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_share_dialog, null);
        // The popup is built once and reused; later calls only replace its ShareBean.
        if (sharePopup == null) {
            sharePopup = new SharePopup(mContext, view, (v)->{
                dismissSharePopup(v);
            });
        }
        sharePopup.setShareBean(shareBean);
        // Works as a toggle: a share call while the popup is open closes it instead of showing the
        // new content.
        if (sharePopup.isShowing()) {
            sharePopup.dismiss();
        } else {
            sharePopup.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
    }
}
