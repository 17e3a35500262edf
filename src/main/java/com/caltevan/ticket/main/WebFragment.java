/*
 * Hosts a bridged web view that loads the address given through setUrl. Page scripts reach native
 * navigation, login and sharing through a JavaScript object named Share. Every page finish and
 * link request is routed through processUrl, where the first matching rule wins. That method
 * passes tel: links to doCall, opens weixin and alipay scheme links in outside apps, hands Alipay
 * H5 gateway links to the Alipay SDK, sends links that begin with backUrl to the main activity's
 * bus order list, and loads anything else in place. setUrl must run before onCreateView, which
 * reads backUrl from url's query and then loads url.
 */
package com.caltevan.ticket.main;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.FragmentTicketWebBinding;
import com.caltevan.ticket.data.entity.main.MainHelper;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.main.presenter.TicketWebPresenter;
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

public class WebFragment extends BaseTicketFragment<TicketBlankPresenter, FragmentTicketWebBinding> implements TicketWebPresenter.TicketWebView {

    /**
     * The start address. It is the prefix that marks the first page for back handling and the
     * origin checked before a script may set the login token.
     */
    private String url;
    /**
     * Taken from url's backUrl query parameter and cut before any '['. It stays null when that
     * parameter is absent, and navigating to an address that starts with it leaves for the order
     * list.
     */
    private String backUrl;
    /**
     * When non-empty, replaces url after an activity result that carries the web-view page type,
     * and is then cleared to an empty string.
     */
    private String pendingUrl;
    /**
     * Written on the UI thread when a page starts and read on the script bridge thread in login,
     * hence volatile.
     */
    private volatile String pageUrl;

    /**
     * On the start page, where the current address begins with url, back leaves for the order list
     * only if backUrl is set and otherwise does nothing here. On other pages it leaves only when
     * customCanBack returns false and backUrl is set.
     */
    private void handleBackPress() {
        if (!TextUtil.isEmptyString(mDataBinding.ticketWebViewWidget.getUrl())
                && mDataBinding.ticketWebViewWidget.getUrl().startsWith(url)) {
            if (!TextUtil.isEmptyString(backUrl)) {
                jumpToOrderList();
            }
            return;
        }
        if (!mDataBinding.ticketWebViewWidget.customCanBack() && !TextUtil.isEmptyString(backUrl)) {
            jumpToOrderList();
        }
    }

    /**
     * Registers the script bridge before the first load, then installs the listener that tracks
     * page state and routes every link.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {

        mDataBinding.ticketWebViewWidget.addJavascriptInterface(new Object() {

            // Not annotated, so scripts cannot call it directly; it is reached only through share,
            // already on the main thread.
            private void showShare(String title, String des, String imgUrl, String url) {
                BstApiImpl.getInstance().getShareApi().showSharePopup(mContext, title, des, imgUrl, url);
            }

            // Broadcasts the trimmed page name as a native jump and then finishes the host
            // activity. A null page throws NullPointerException.
            @JavascriptInterface
            public void jumpToPage(String page) {
                LogF.e("web.class", "jumpToPage:" + page);
                pushToActivity(BizJumpType.NATIVE.getType(), page.trim(), "");
                mContext.finish();
            }

            @JavascriptInterface
            public void jumpToTab(String type) {
                LogF.e("web.class", "jumpToTab:" + type);
                dispatchTab(WebFragment.this, type);
            }

            @JavascriptInterface
            public void jumpToWeChat(String type) {
                LogF.e("web.class", "jumpToWeChat:" + type);
                pushToActivity(BizJumpType.MINI_PROGRAM.getType(), "", type);
            }

            // Stores the token only while the page that most recently started loading shares an
            // origin with url. Calls from any other page return silently.
            @JavascriptInterface
            public void login(String value) {
                if (!BstWebWidget.isSameOrigin(pageUrl, url)) {
                    return;
                }
                LogF.e("web.class", "login");
                BaseApplication.getInstance().setUserToken(value);
            }

            // Bridge methods run off the main thread, so the popup is posted to the main looper.
            @JavascriptInterface
            public void share(final String title, final String des, final String imgUrl, final String url) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> showShare(title, des, imgUrl, url));
            }
        }, "Share");

        mDataBinding.ticketWebViewWidget.customLoadUrl(url, false);
        mDataBinding.ticketWebViewWidget.customSetWebClient(new BstWebWidget.AbstractWebListener() {

            // Records the address for the login origin check before showing the loading state.
            @Override
            public void onPageStarted(String url) {
                super.onPageStarted(url);
                pageUrl = url;
                loading();
            }

            // Turns automatic image loading on if it is off and hides an error view left by an
            // earlier failure. It then runs the finished address through processUrl with a null
            // view, so tel, payment and backUrl rules still act but the final loadUrl is skipped
            // and the page is not reloaded.
            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                if (!mDataBinding.ticketWebViewWidget.getSettings().getLoadsImagesAutomatically()) {
                    mDataBinding.ticketWebViewWidget.getSettings().setLoadsImagesAutomatically(true);
                }
                if (mDataBinding.ticketWebErrorView.getVisibility() == View.VISIBLE) {
                    mDataBinding.ticketWebErrorView.setVisibility(View.GONE);
                }
                dispatchUrl(WebFragment.this, null, url);
                stopLoading();
            }

            @Override
            public void onPageFinish() {

            }

            // Only a main-frame failure shows the error view; a failed sub-resource just stops the
            // loading state.
            @Override
            public void onPageError(WebResourceRequest request, WebResourceError error) {
                super.onPageError(request, error);
                stopLoading();
                if (request.isForMainFrame()) {
                    mDataBinding.ticketWebErrorView.setVisibility(View.VISIBLE);
                }
            }

            // Always returns true, so the WebView never navigates on its own and processUrl
            // decides. Empty and jsbridge: links are consumed without any action here.
            @Override
            public boolean onPageLoading(WebView view, String url) {
                if (!TextUtil.isEmptyString(url) && !url.startsWith("jsbridge:")) {
                    dispatchUrl(WebFragment.this, view, url);
                }
                return true;
            }
        });
    }

    /**
     * The order of checks matters because each branch returns. For example, "tel:123" reaches
     * doCall with "123", and a link containing "##" is parsed but never loaded.
     */
    private void processUrl(WebView v, String url) {
        if (TextUtil.isEmptyString(url)) {
            return;
        }
        LogF.e("web.class", "doUrl:url=" + url);
        if (url.contains("##")) {
            parseParams(url);
            return;
        }
        if (url.startsWith("tel:")) {
            doCall(url.substring(4));
            return;
        }
        // Opens the link with ACTION_VIEW; when no activity can handle it, a toast is shown
        // instead.
        if (url.startsWith("weixin://wap/pay?")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                toast("请安装微信最新版！");
            }
            return;
        }
        //支付宝scheme链接：仅在本机已安装支付宝APP时交给支付宝处理
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            // Without the app installed, the scheme link is dropped rather than loaded.
            if (TicketAppUtil.checkAliPayInstalled(mContext)) {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
            return;
        }
        //判断H5支付链接
        if (url.startsWith("https://wappaygw.alipay.com/service/")
                || url.startsWith("https://openapi.alipay.com/gateway.do/")
                || url.startsWith("http://wappaygw.alipay.com/service/")) {
            if (TicketAppUtil.checkAliPayInstalled(mContext)) {
                // payInterceptorWithUrl returns true when the SDK takes over the payment. Its
                // callback later loads the return address through onAlipayResult.
                PayTask task = new PayTask(mContext);
                boolean isInterceptPay = task.payInterceptorWithUrl(url, true, result -> {
                    onAlipayResult(result);
                });
                if (isInterceptPay) {
                    return;
                }
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                return;
            }
            //这里不要再拦截,或者再新开一个页面
            if (v != null) {
                mDataBinding.ticketWebViewWidget.loadUrl(url);
            }
            return;
        }
        // A link beginning with backUrl leaves for the order list instead of loading. When backUrl
        // is empty, every remaining link loads in the view that requested it, if there is one.
        if ((!TextUtil.isEmptyString(backUrl) && url.startsWith(backUrl)) || !TextUtil.isEmptyString(backUrl) && url.equals(backUrl)) {
            jumpToOrderList();
        } else if (v != null) {
            v.loadUrl(url);
        }
    }

    /**
     * Splits the text after the first "##", up to any second one, on '&', then splits each pair on
     * '='. Tokens without '=' are skipped, "a=" maps a to an empty string, and values are
     * URL-decoded as UTF-8. For example, "x##a=1&b=%20" gives a to "1" and b to a single space.
     */
    private void parseParams(String url) {
        if (TextUtil.isEmptyString(url)) {
            return;
        }

        try {
            if (url.contains("##")) {
                String params = url.split("##", -1)[1];
                String[] keySet = params.split("&");
                Map<String, String> keys = new HashMap<String, String>(keySet.length);
                for (String paramStr : keySet) {
                    if (null != paramStr && paramStr.contains("=")) {
                        String[] key = paramStr.split("=");
                        if (key.length == 1) {
                            keys.put(key[0], "");
                        } else {
                            keys.put(key[0], URLDecoder.decode(key[1], "utf-8"));
                        }
                    }
                }
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * 解析跳转链接
     */
    private void parseBackUrl() {
        // Needs a '?' in url, otherwise backUrl is left as it was. For example, a query of
        // backUrl=b[x] gives a backUrl of "b", because the value is decoded by getQueryParameter
        // and then cut at the first '['.
        if (url != null && !TextUtil.isEmptyString(url) && url.contains("?")) {
            Uri uri = Uri.parse(url);
            String backStr = uri.getQueryParameter("backUrl");
            if (!TextUtil.isEmptyString(backStr)) {
                if (backStr.contains("[")) {
                    backStr = backStr.substring(0, backStr.indexOf("["));
                }
                backUrl = backStr;
            }
        }
    }

    @Override
    protected TicketBlankPresenter initPresenter() {
        return new TicketBlankPresenter(mContext, this, new TicketBaseModel());
    }

    /**
     * CLEAR_TOP makes an existing main activity take the intent and closes the activities above
     * it. The tab is passed under MainHelper.KEY_TAB_BY_BIZ.
     */
    private void jumpToTab2(final String mType) {
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra(MainHelper.KEY_TAB_BY_BIZ, mType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    /**
     * Must be called before onCreateView, since parseBackUrl and the first load both read this
     * field.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void jumpToOrderList() {
        // Unlike jumpToTab2, this starts the activity through mContext directly and passes the bus
        // order list type under "pageType".
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", TicketPageType.MAIN_BUS_ORDER_LIST.getType());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        CacheActivity.finishActivity();
    }

    /**
     * The SDK callback is not assumed to run on the UI thread, so loading the return address is
     * posted to it. An empty return address leaves the page as it is.
     */
    private void onAlipayResult(H5PayResultModel model) {
        final String url = model.getReturnUrl();
        if (!TextUtils.isEmpty(url)) {
            mContext.runOnUiThread(() -> loadPage(url));
        }
    }

    private void loadPage(String url) {
        mDataBinding.ticketWebViewWidget.loadUrl(url);
    }

    /**
     * Always returns false, so the key event is never reported as consumed, whatever
     * handleBackPress did.
     */
    public boolean onKeyUp(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code equal to the web-view page type resets url. The new value is not
        // loaded here; it only changes the prefix used for back handling and the login origin.
        if (resultCode == TicketPageType.WEB_VIEW.getType()) {
            if (!TextUtil.isEmptyString(pendingUrl)) {
                url = pendingUrl;
                pendingUrl = "";
            } else {
                url = mDataBinding.ticketWebViewWidget.getUrl();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void pushToActivity(String type, String value, String path) {
        //分发处理
        Intent intent = new Intent();
        intent.setAction("com.caltevan.app.http.CustomPushReceiver");
        // setPackage limits delivery of the broadcast to receivers in this app's own package.
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("page", value);
        intent.putExtra("param", path);
        intent.putExtra("type", type);
        mContext.sendBroadcast(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_web, container, false);
        mDataBinding.ticketWebViewWidget.customInitWeb();
        // backUrl must be parsed before setupWebView starts the first load, so that early links
        // can already be matched against it.
        parseBackUrl();
        setupWebView();
        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Stops the web view, removes its child views and destroys it, then releases the share
        // API; the binding's web view must not be used after this.
        super.onDestroy();
        mDataBinding.ticketWebViewWidget.stopLoading();
        mDataBinding.ticketWebViewWidget.removeAllViews();
        mDataBinding.ticketWebViewWidget.destroy();
        BstApiImpl.getInstance().getShareApi().shareDestroy();
    }

    /**
     * view is null when called from onPageFinished, which makes processUrl skip its final loadUrl.
     */
    static void dispatchUrl(WebFragment webFragment, WebView view, String url) {
        webFragment.processUrl(view, url);
    }

    static void dispatchTab(WebFragment webFragment, String js) {
        webFragment.jumpToTab2(js);
    }
}
