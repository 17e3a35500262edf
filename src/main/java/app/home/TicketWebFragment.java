/*
 * Shows a web page inside a fragment and decides what happens on each navigation. onCreateView
 * initialises the web view, reads a backUrl query parameter from currentUrl, registers a
 * JavaScript bridge named "Share" and a web client, then loads currentUrl, so setCurrentUrl has to
 * be called before the view is created. Navigations other than jsbridge: ones go through
 * handleUrl, which sends tel: links to a call, payment links to an external app or the Alipay SDK,
 * and a URL matching backUrl to the order list, and loads anything else in the view. pageUrl,
 * updated on each page start, is compared with currentUrl before any bridge method acts.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.binding2.WebBindingBase;

import com.alipay.sdk.app.PayTask;
import com.caltevan.app.main.presenter.FWebView;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.bean.CommonParam;
import com.caltevan.base.data.bean.MiniParam;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.main.MainHelper;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.mvp.BaseTicketFragment;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;
import com.caltevan.ticket.util.TicketAppUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import com.alipay.sdk.util.H5PayResultModel;

/**
 * @Description : 网页Fragment
 */

public class TicketWebFragment extends BaseTicketFragment<TicketBlankPresenter, WebBindingBase> implements FWebView {

    /**
     * Set only by parseBackUrl; once it is non-empty, any navigated URL starting with it opens the
     * order list instead of being loaded.
     */
    private String backUrl;//成功跳转Url
    /**
     * Loaded on view creation and used as the reference origin for every bridge call;
     * onActivityResult can replace it.
     */
    private String currentUrl;//当前Url
    /**
     * Taken in preference to the web view's own URL when a WEB_VIEW result arrives, then reset to
     * "".
     */
    private String pendingUrl;//缓存Url
    /**
     * Volatile because it is written from page callbacks and read from bridge methods, which may
     * run off the main thread.
     */
    private volatile String pageUrl;//显示中的Url

    /**
     * Keeps only the text after the first "##" and decodes each key=value pair as UTF-8 into a map
     * local to this method. For "a=1&b&c=" the pair "b" has no "=" and is skipped, and "c=" splits
     * to just "c" because split drops trailing empty strings, so it maps to "". For "k=x=y" only
     * "x" is kept.
     */
    private void parseHashParams(String url) {
        if (TextUtil.isEmptyString(url)) {
            return;
        }
        try {
            if (url.contains("##")) {
                // The -1 limit keeps a trailing empty part, so "p##" still yields a second element
                // "" instead of an out-of-range index.
                String[] urlPart = url.split("##", -1);
                String[] params = urlPart[1].split("&");
                Map<String, String> valueMap = new HashMap<>(params.length);
                for(String param:params){
                    if (param != null && param.contains("=")) {
                        String[] ads = param.split("=");
                        if (ads.length == 1) {
                            valueMap.put(ads[0], "");
                        } else {
                            valueMap.put(ads[0], URLDecoder.decode(ads[1],"utf-8"));
                        }
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first matching test wins, so a tel: URL containing "##" is only parsed. When webView is
     * null, as it is from onPageFinished, the loading branches do nothing and only calls, intents
     * and the order-list jump take effect.
     */
    private void handleUrl(WebView webView, final String url) {
        if (TextUtil.isEmptyString(url)) {
            return;
        }
        LogF.e("web.class", "doUrl:url=" + url);
        if (url.contains("##")) {
            parseHashParams(url);
        } else if (url.startsWith("tel:")) {
            // Drops the four characters of "tel:" and passes the rest as the number.
            doCall(url.substring(4));
        } else if (url.startsWith("weixin://wap/pay?")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                toast("请安装微信最新版！");
            }
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            // If the Alipay app is not installed, the link is dropped and nothing is loaded.
            if (TicketAppUtil.checkAliPayInstalled(mContext)) {
                Uri alipayUrl = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
                startActivity(intent);
            }
        } else if (url.startsWith("https://wappaygw.alipay.com/service/")
                || url.startsWith("https://openapi.alipay.com/gateway.do/")
                || url.startsWith("http://wappaygw.alipay.com/service/")) {
            if (TicketAppUtil.checkAliPayInstalled(mContext)) {
                PayTask aliPayTask = new PayTask(mContext);
                // When the SDK intercepts the gateway URL, it runs the payment itself and later
                // passes its result to loadRedirectUrl, so the gateway page is not loaded here.
                boolean hasPayIntercepted = aliPayTask.payInterceptorWithUrl(url, true, result -> loadRedirectUrl(result));
                if (hasPayIntercepted) {
                    return;
                }
            } else {
                // 未安装支付宝
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    return;
                }
            }
            // Reached when the app is missing or the SDK declines the URL, so the gateway page
            // opens in the web view instead.
            if (null != webView) {
                webView.loadUrl(url);
            }
        } else if (!TextUtil.isEmptyString(backUrl) && url.startsWith(backUrl) ||
                !TextUtil.isEmptyString(backUrl) && url.equals(backUrl)) {
            // A URL under backUrl marks the end of the web flow, so the order list opens and
            // cached activities are finished.
            openOrderList();
        } else {
            if (null != webView) {
                webView.loadUrl(url);
            }
        }
    }

    private void parseBackUrl() {
        if (null == currentUrl || TextUtil.isEmptyString(currentUrl) || !currentUrl.contains("?")) {
            return;
        }
        Uri uri = Uri.parse(currentUrl);
        String backUrlT = uri.getQueryParameter("backUrl");
        if (!TextUtil.isEmptyString(backUrlT)) {
            if (backUrlT.contains("[")) {
                backUrlT = backUrlT.substring(0, backUrlT.indexOf("["));
            }
            backUrl = backUrlT;
        }
    }

    /**
     * Registers the bridge and the client around the first load of currentUrl, so parseBackUrl and
     * customInitWeb have to run before it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void bindWebView() {
        mDataBinding.webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void share(final String title, final String text,
                              final String imgUrl, final String url) {
                // Each bridge method first checks pageUrl against currentUrl with isSameOrigin and
                // returns without effect when the check fails.
                if (!BstWebWidget.isSameOrigin(pageUrl, currentUrl)) {
                    return;
                }
                // The popup is UI work, so it is posted to the main looper instead of running on
                // the bridge thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    openSharePopup(title, text, imgUrl, url);
                });
            }

            @JavascriptInterface
            public void login(String token) {
                if (!BstWebWidget.isSameOrigin(pageUrl, currentUrl)) {
                    return;
                }
                LogF.e("web.class", "login");
                //保存用户到APP；
                BaseApplication.getInstance().setUserToken(token);
            }

            @JavascriptInterface
            public void jumpToPage(String pageType) {
                if (!BstWebWidget.isSameOrigin(pageUrl, currentUrl)) {
                    return;
                }
                LogF.e("web.class", "jumpToPage:" + pageType);
                // The trimmed page type is broadcast through the host activity, which then
                // finishes, closing this page.
                CommonParam param = new CommonParam(pageType.trim(), "");
                mContext.sendPushCustomBroadcast(param);
                mContext.finish();
            }

            @JavascriptInterface
            public void jumpToTab(String tab) {
                if (!BstWebWidget.isSameOrigin(pageUrl, currentUrl)) {
                    return;
                }
                LogF.e("web.class", "jumpToTab:" + tab);
                // Reopens the main activity on the named tab and finishes cached activities.
                openMainTab(tab);
            }

            @JavascriptInterface
            public void jumpToWeChat(String path) {
                if (!BstWebWidget.isSameOrigin(pageUrl, currentUrl)) {
                    return;
                }
                LogF.e("web.class", "jumpToWeChat:" + path);
                CommonParam param = new CommonParam();
                param.setMiniParam(new MiniParam("YOUR_MINI_PROGRAM_ID", path));
                mContext.sendPushCustomBroadcast(param);
            }

            private void openSharePopup(String title, String text, String imgUrl, String url){
                BstApiImpl.getInstance().getShareApi().showSharePopup(mContext,title,text,imgUrl,url);
            }
        }, "Share");
        mDataBinding.webView.customLoadUrl(currentUrl, false);
        mDataBinding.webView.customSetWebClient(new BstWebWidget.AbstractWebListener() {

            @Override
            public boolean onPageLoading(WebView webView, String url) {
                // Empty and jsbridge: URLs skip handleUrl, and true is returned for every URL,
                // whether or not handleUrl loaded it.
                if (!TextUtil.isEmptyString(url) && !url.startsWith("jsbridge:")) {
                    handleUrl(webView, url);
                }
                return true;
            }

            @Override
            public void onPageStarted(String url) {
                super.onPageStarted(url);
                // Recorded before the page's scripts run, so bridge calls from the new page are
                // checked against its own URL.
                pageUrl = url;
                loading();
            }

            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                // Image loading is switched on once a page finishes if it was off, letting text
                // render first.
                if (!mDataBinding.webView.getSettings().getLoadsImagesAutomatically()) {
                    mDataBinding.webView.getSettings().setLoadsImagesAutomatically(true);
                }
                // A successful finish hides the error layout that onPageError may have shown.
                if (mDataBinding.contentLayout.getVisibility() == View.VISIBLE) {
                    mDataBinding.contentLayout.setVisibility(View.GONE);
                }
                // Passing a null view means a finished page is never reloaded here, but a page
                // under backUrl still opens the order list.
                handleUrl(null, url);
                stopLoading();
            }

            @Override
            public void onPageFinish() {
            }

            @Override
            public void onPageError(WebResourceRequest request, WebResourceError error) {
                super.onPageError(request, error);
                stopLoading();
                // Only main-frame failures show the error layout; failed sub-resources just end
                // the loading indicator.
                if (request.isForMainFrame()) {
                    mDataBinding.contentLayout.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    private void openMainTab(String tag) {
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra(MainHelper.KEY_TAB_BY_BIZ, tag);
        // CLEAR_TOP returns to an existing main activity, removing activities above it, and passes
        // the tab in the KEY_TAB_BY_BIZ extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void loadPage(String url){
        mDataBinding.webView.loadUrl(url);
    }

    private void loadRedirectUrl(H5PayResultModel result) {
        // An empty return URL from the payment result leaves the current page as it is.
        String redirectUrl = result.getReturnUrl();
        if (!TextUtils.isEmpty(redirectUrl)) {
            // The SDK result may arrive off the UI thread, so loading is posted to the UI thread.
            mContext.runOnUiThread(()->loadPage(redirectUrl));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The resultCode, not the requestCode, is matched against the WEB_VIEW page type; other
        // results leave currentUrl untouched.
        if (resultCode == TicketPageType.WEB_VIEW.getType()) {
            if (!TextUtil.isEmptyString(pendingUrl)) {
                currentUrl = pendingUrl;
                pendingUrl = "";
            } else {
                currentUrl = mDataBinding.webView.getUrl();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the view is set up, backUrl is parsed from currentUrl, and only then does
        // bindWebView load the page.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_web, container, false);
        mDataBinding.webView.customInitWeb();
        parseBackUrl();
        bindWebView();
        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loading is stopped and child views removed before destroy, after which the web view is
        // not used again.
        mDataBinding.webView.stopLoading();
        mDataBinding.webView.removeAllViews();
        mDataBinding.webView.destroy();
        BstApiImpl.getInstance().getShareApi().shareDestroy();
    }

    @Override
    protected TicketBlankPresenter initPresenter() {
        return new TicketBlankPresenter(mContext, this, new TicketBaseModel());
    }

    public void openOrderList() {
        Intent orderIntent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        // The main activity reads the pageType extra to show the bus order list.
        orderIntent.putExtra("pageType", TicketPageType.MAIN_BUS_ORDER_LIST.getType());
        orderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(orderIntent);
        CacheActivity.finishActivity();
    }

    /**
     * Takes effect on the first load only if called before onCreateView; it also changes the
     * origin that bridge calls are checked against.
     */
    public void setCurrentUrl(String url) {
        currentUrl = url;
    }
}
