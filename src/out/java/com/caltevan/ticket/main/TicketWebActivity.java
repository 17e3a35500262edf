/*
 * Hosts a WebView page and routes its navigation into native screens. At creation it binds the
 * layout, reads the title, start URL, business type, return URL and order number from the extras,
 * registers a "Share" JavaScript bridge and loads the start URL. It then attaches a web client
 * from an AsyncTask's UI callback. From then on, every intercepted or finished URL goes through
 * handleUrl, which dispatches by prefix or marker to calls, payment apps, the Alipay SDK, the
 * pay-success page or a plain load. Sharing runs from the menu through a storage permission
 * request to a PDF download, and messageHandler reports progress and failure. The back key and
 * title back button share one exit routine based on the current page URL.
 */
package com.caltevan.ticket.main;

import android.Manifest;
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
import com.caltevan.base.widget.WebWidget;
import com.caltevan.lib.util.FileUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.MyApplication;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.app.data.entity.ShareBean;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.expand.bus.BusShiftFragment;
import com.caltevan.ticket.expand.pay.BusPaySucceed;
import com.caltevan.ticket.expand.pay.TrainPaySucceed;
import com.caltevan.ticket.expand.train.TrainOrder;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.presenter.BlankPresenterTicket;
import com.caltevan.ticket.main.widget.SharePopup;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.LoadPdf;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketWebBinding;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * description ：Webview使用页面
 */

public class TicketWebActivity extends TicketBaseActivity<BlankPresenterTicket, ActivityTicketWebBinding> implements TicketBaseView {

    /**
     * url is the start page: it drives the first load, the same-origin check for login, the
     * back-button prefix test and the share download path. backUrl and businessNo are taken from
     * that URL's query string, and bizType comes from the extras.
     */
    private String title, url,bizType,businessNo,backUrl,redirectUrl;
    private SharePopup sharePopup;
    private ShareBean shareBean;

    /**
     * Built without a Looper while the activity is being constructed, so it handles messages on
     * that thread's looper. What 0 carries download progress in arg1, and what -1 means the PDF
     * download failed.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0) {
                int progress = msg.arg1 ;
                updateDownloadProgress(progress);
            } else if (msg.what==-1) {
                stopLoading();
                toast("分享失败");
            }
        }
    };

    /**
     * TODO 读取页面传入的参数
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // The title view touches mDataBinding, so this method needs the binding set first, as
        // initCreate does.
        if (bundle!=null){
            if (bundle.containsKey("title") && !TextUtil.isEmptyString(bundle.getString("title"))) {
                title = bundle.getString("title");
                mDataBinding.ticketWebTitle.setVisibility(View.VISIBLE);
                mDataBinding.ticketWebTitle.setTitle(title);
            } else {
                mDataBinding.ticketWebTitle.setVisibility(View.GONE);
            }

            if (bundle.containsKey("bizType") && !TextUtil.isEmptyString(bundle.getString("bizType"))){
                bizType = bundle.getString("bizType");
            }

            if (bundle.containsKey("url")) {
                url = bundle.getString("url");
            }

            // Only a URL with a query string is parsed. For example, a backUrl value of
            // "a/done[1]" is stored as "a/done", cut at the first '['.
            if (!TextUtil.isEmptyString(url) && url.contains("?")) {
                Uri uri = Uri.parse(url);
                String backUrl = uri.getQueryParameter("backUrl");
                if(!TextUtil.isEmptyString(backUrl)) {
                    this.backUrl = backUrl.contains("[") ? backUrl.substring(0,backUrl.indexOf("[")) : backUrl;
                }
                businessNo = uri.getQueryParameter("businessNo");
            }
        }
    }

    /**
     * TODO 更新下载进度对话框
     */
    private void updateDownloadProgress(int progress) {
        LogF.e("pdf", "下载中：" + progress);
        // The text only changes while the loading dialog is showing; shareWebPage opens it first
        // with loading().
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.setText("下载中：" + progress);
        }
    }

    /**
     * TODO 隐藏分享弹窗
     * @param view
     */
    private void dismissSharePopup(View view) {
        sharePopup.dismiss();
    }

    /**
     * TODO 跳转特殊页面处理
     * @param url
     */
    private void handleUrl(WebView view,String url) {
        // The order of branches matters: "##" markers win over every scheme or prefix test, and
        // the backUrl test runs only for URLs no earlier branch took.
        if (TextUtil.isEmptyString(url)){
            return;
        }
        LogF.e("web.class", "doUrl:url="+url);
        if (url.contains("##")) {
            handleSchemeParams(url);
        } else if (url.startsWith("tel:")) {
            // Drops the four characters of "tel:" and passes the rest as the number.
            doCall(url.substring(4));
        } else if (url.startsWith("weixin://wap/pay?")) {
            // If no installed app handles this pay scheme, ActivityNotFoundException is caught and
            // a toast is shown. The URL is never loaded in the WebView.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                toast("请安装微信最新版！");
            }
            return;
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            // When the app is not installed, this branch returns without opening or loading
            // anything.
            if (AppUtil.checkAliPayInstalled()) {
                Uri alipayUrl = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
            }
            return;
        } else if (url.startsWith("https://wappaygw.alipay.com/service/") || url.startsWith("https://openapi.alipay.com/gateway.do/") || url.startsWith("http://wappaygw.alipay.com/service/")) {
            if (AppUtil.checkAliPayInstalled()) {
                // The Alipay SDK tries to take over the gateway URL. If it intercepts, the payment
                // runs natively and its result callback loads the return URL. If not, the URL is
                // loaded in this activity's own WebView, not in the view that was passed in.
                PayTask alipay = new PayTask(this);
                boolean isIntercepted = alipay.payInterceptorWithUrl(url, true, model -> loadAlipayReturnUrl(model));
                if (isIntercepted) {
                    return;
                }
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                return;
            }
            mDataBinding.ticketWebView.loadUrl(url);
        } else if (!TextUtil.isEmptyString(backUrl) &&
                (url.startsWith(backUrl) || url.equals(backUrl))) {
            // Reaching any URL that begins with backUrl means the payment flow has returned, so
            // the pay-success screen opens and this activity finishes.
            jumpToPaySucceed();
        } else {
            // view is null when called from onPageFinished, so a finished page matching no special
            // route is not loaded again here.
            if (null != view) {
                // 加载URL
                view.loadUrl(url);
            }
        }
    }

    /**
     * TODO 支付宝支付加载指定的url
     * @param payResultModel
     */
    private void loadAlipayReturnUrl(H5PayResultModel payResultModel) {
        String returnUrl = payResultModel.getReturnUrl();
        if (!TextUtils.isEmpty(returnUrl)) {
            // The WebView is only touched on the UI thread, so the return URL load is posted
            // there.
            runOnUiThread(() -> loadPageUrl(returnUrl));
        }
    }

    /**
     * TODO 跳转推送指定页面
     * @param pushType
     */
    private void jumpToPushPage(String pushType) {
        // The pushType string is mapped to a push target. A target that needs login opens
        // LoginActivity with the target page and a pushCustom flag when no user is logged in.
        // Otherwise the member page or the target's class is opened.
        PushCustomType pushCustomType = PushCustomType.valuesOf(pushType);
        try {
            if (!BaseApplication.getInstance().isLogin()
                    && pushCustomType.getNeedLogin()) {
                Intent intent = new Intent(mContext,LoginActivity.class);
                intent.putExtra("pageType", pushCustomType.getJumpPage());
                intent.putExtra("pushCustom",true);
                customStartActivity(intent, pushCustomType.getJumpPage());
            } else if (pushCustomType == PushCustomType.MY_MEMBER) {
                jumpToMember();
            } else {
                Intent intent = new Intent(mContext, pushCustomType.getCls());
                intent.putExtra("pageType", pushCustomType.getJumpPage());
                customStartActivity(intent);
            }
        } catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        // Runs on every path, including after a caught JsonSyntaxException, so this web page
        // always closes.
        finish();
    }

    /**
     * TODO 存储权限回调事件
     * @param url
     * @param permission
     */
    private void onStoragePermissionResult(String url,Permission permission) {
        if (permission.granted) {
            downloadPdf(url);
        } else {
            // Closes the loading dialog that shareWebPage opened, since no download will follow.
            stopLoading();
            toast(MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.toast_storage_permission_denied));
        }
    }

    /**
     * TODO 设置分享数据
     * @param title
     * @param description
     * @param url
     * @param iconUrl
     */
    private void setShareData(String title, String description, String url, String iconUrl) {
        // Each call replaces the previous share data; showSharePopup hands this bean to the popup.
        shareBean=new ShareBean();
        shareBean.setDescription(description);
        shareBean.setIconUrl(iconUrl);
        shareBean.setTitle(title);
        shareBean.setWebUrl(url);
        showSharePopup();
    }

    /**
     * TODO 返回视图
     * @param mTextView
     */
    private void onBackClick(Void mTextView) {
        handleBack();
    }

    /**
     * TODO 班次跳转页面处理
     * @param jsonObject
     */
    private void jumpToBusShift(Map<String, String> jsonObject){
        // A null map only shows a toast and opens nothing.
        if(jsonObject==null){
            toast("参数异常");
            return;
        }
        BusCityInfo startCity = new BusCityInfo();
        // startPlaceType "2" becomes a station with a single StationInfo, "0" becomes a
        // destination, and any other value, including a missing one, becomes a city.
        if ("2".equals(jsonObject.get("startPlaceType"))) {
            startCity.setType(PlaceType.STATION);
            List<StationInfo> stationInfos = new ArrayList<>();
            StationInfo stationInfo = new StationInfo();
            stationInfo.setAlias(jsonObject.get("cityName"));
            stationInfo.setStationNo(jsonObject.get("startPlaceNo"));
            stationInfos.add(stationInfo);
            startCity.setStations(stationInfos);
        } else if ("0".equals(jsonObject.get("startPlaceType"))) {
            startCity.setAlias(jsonObject.get("cityName"));
            startCity.setCityNo(jsonObject.get("startPlaceNo"));
            startCity.setType(PlaceType.DESTINATION);
        } else {
            startCity.setAlias(jsonObject.get("cityName"));
            startCity.setCityNo(jsonObject.get("startPlaceNo"));
            startCity.setType(PlaceType.CITY);
        }

        BusCityInfo endCity = new BusCityInfo();
        // The target codes differ from the start codes: "2" is a station, "1" a city, and anything
        // else a destination. For example, start "1" with target "0" gives a CITY start and a
        // DESTINATION end.
        if ("2".equals(jsonObject.get("targetPlaceType"))) {
            endCity.setType(PlaceType.STATION);
            List<StationInfo> stationInfos = new ArrayList<>();
            StationInfo stationInfo = new StationInfo();
            stationInfo.setStationNo(jsonObject.get("targetPlaceNo"));
            stationInfo.setAlias(jsonObject.get("stopName"));
            stationInfos.add(stationInfo);
            endCity.setStations(stationInfos);
        } else if ("1".equals(jsonObject.get("targetPlaceType"))) {
            endCity.setCityNo(jsonObject.get("targetPlaceNo"));
            endCity.setAlias(jsonObject.get("stopName"));
            endCity.setType(PlaceType.CITY);
        } else {
            endCity.setAlias(jsonObject.get("stopName"));
            endCity.setCityNo(jsonObject.get("targetPlaceNo"));
            endCity.setType(PlaceType.DESTINATION);
        }

        // Both places are sent as extras through a plain startActivity; this page stays open
        // underneath.
        Intent intent = new Intent(this, BusShiftFragment.class);
        intent.putExtra("startCity", startCity);
        intent.putExtra("endCity",endCity);

        startActivity(intent);
    }

    /**
     * TODO 初始化点击事件、JS接口并加载页面
     */
    private void initWebView() {
        // throttleFirst keeps only the first tap in each one-second window, so double taps do not
        // repeat the action.
        RxView.clicks(mDataBinding.ticketWebRetry)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(TicketWebActivity::onRetryClick);

        RxView.clicks(mDataBinding.ticketWebTitle.getBackView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(TicketWebActivity.this::onBackClick);

        // Page scripts call these methods as Share.share, Share.jumpToPage and Share.login. share
        // and login post their work to the main looper before touching the UI or reading the
        // WebView.
        mDataBinding.ticketWebView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void share(final String title, final String description, final String url, final String iconUrl) {
                    new Handler(Looper.getMainLooper()).post(() ->
                            setShareData(title, description, url, iconUrl)
                    );
                }

                @JavascriptInterface
                public void jumpToPage(String pushType){
                    LogF.e("web.class", "jumpToPage:"+pushType);
                    // Surrounding whitespace is trimmed before the type lookup; the lookup path
                    // ends by finishing this activity.
                    jumpToPushPage(pushType.trim());
                }

                @JavascriptInterface
                public void login(String token) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The token is stored only when the page now shown has the same scheme,
                        // host and port as the start URL. getUrl is read inside the posted
                        // runnable, so it runs on the UI thread.
                        if (isSameOrigin(mDataBinding.ticketWebView.getUrl())) {
                            LogF.e("web.class", token);
                            BaseApplication.getInstance().setUserToken(token);
                        }
                    });
                }

            }, "Share");

        // The share menu appears only for the bundled asset page opened with a query string;
        // shareWebPage treats that query as the PDF address.
        if (!TextUtil.isEmptyString(url) && url.startsWith("file:///android_asset/index.html?")){
            mDataBinding.ticketWebTitle.setMenuText("分享", R.color.ticket_login_menu);
            mDataBinding.ticketWebTitle.setOnMenuListener(()->{
                shareWebPage();
            });
        }

        // The second argument is true when no title extra was given.
        mDataBinding.ticketWebView.customLoadUrl(url,TextUtil.isEmptyString(title));
        // The web client is attached later on the UI thread, in WebClientTask.onPostExecute, after
        // its background step returns.
        new WebClientTask().execute();
    }

    /**
     * TODO 处理URL中##后的参数
     * @param url
     *
     */
    private void handleSchemeParams(String url) {
        try {
            if (url.contains("##")) {
                // Only the text between the first and second "##" is read, then split on '&'. For
                // example, "page##type=1&cityName=A%20B" gives type "1" and cityName "A B", and
                // opens the bus shift screen.
                String[] params = url.split("##")[1].split("&");
                Map<String, String> map = new HashMap<>();
                for (String p : params) {
                    // Pairs without '=' are dropped, and "k=" maps to an empty string. For
                    // "k=a=b", only "a" is kept, because split yields three parts and only t[1] is
                    // used.
                    if (p.contains("=")) {
                        String[] t = p.split("=");
                        if (t.length == 1) {
                            map.put(t[0], "");
                        } else {
                            map.put(t[0], URLDecoder.decode(t[1], "utf-8"));
                        }
                    }
                }
                // Priority: backToVC=1 closes the page, then a raw "##backToHome=1" goes home,
                // then type=1 opens bus shifts. The home test needs that pair right after the
                // "##".
                if (map.containsKey("backToVC") && "1".equals(map.get("backToVC"))) {
                    finish();
                } else if (url.contains("##backToHome=1")) {
                    jumpToHome();
                } else if ("1".equals(map.get("type"))) {
                    jumpToBusShift(map);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when either URL is empty. Ports compare as parsed, so a missing port (-1)
     * differs from an explicit ":443" even on https.
     */
    private boolean isSameOrigin(String pageUrl) {
        if (TextUtil.isEmptyString(pageUrl) || TextUtil.isEmptyString(url)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri origin = Uri.parse(url);
        return TextUtils.equals(page.getScheme(), origin.getScheme())
                && TextUtils.equals(page.getHost(), origin.getHost())
                && page.getPort() == origin.getPort();
    }

    private static void onRetryClick(Void mTextView) {

    }

    /**
     * TODO 跳转支付成功
     */
    private void jumpToPaySucceed(){
        Intent intent;
        // Any bizType other than the train trade type, including null, opens the bus success page.
        // businessNo is passed as orderNo.
        if (BizTradeType.TRAIN.getTradeType().equals(bizType)){
            intent=new Intent(TicketWebActivity.this,TrainPaySucceed.class);
        } else {
            intent=new Intent(TicketWebActivity.this,BusPaySucceed.class);
        }
        intent.putExtra("orderNo",businessNo);
        startActivity(intent);
        finish();
    }

    /**
     * TODO 分享页面，下载PDF文件
     * @param url
     */
    private void downloadPdf(String url) {
        // The file name keeps the leading slash: "x/doc.pdf" becomes "/doc.pdf". Failure and
        // progress are sent through messageHandler; completion stops the dialog on the UI thread
        // before sharing the file.
        LoadPdf.getInstance(this).downLoad(url, url.substring(url.lastIndexOf("/")), new LoadPdf.OnLoadPDFListener() {
            @Override
            public void onCompleteListener(File pdfFile) {
                runOnUiThread(() -> stopLoading());
                FileUtil.sharePDF(TicketWebActivity.this, pdfFile.toString());
            }

            @Override
            public void onFailureListener() {
                messageHandler.sendEmptyMessage(-1);
            }

            @Override
            public void onProgressListener(int current) {
                Message message = new Message();
                message.arg1 = current;
                message.what = 0;
                messageHandler.sendMessage(message);
            }
        });
    }

    /**
     * TODO 处理返回事件
     */
    private void handleBack(){
        // With no current page URL, there is nothing to route, so the activity just closes.
        if (TextUtil.isEmptyString(mDataBinding.ticketWebView.getUrl())){
            finish();
            return;
        }

        // Checked in order: the home marker goes home; the card success page reloads the start
        // URL; a page still under the start URL exits; any other page exits only when the widget
        // reports it cannot go back. When customCanBack returns true, this method does nothing
        // more.
        if (mDataBinding.ticketWebView.getUrl().contains("##backToHome=1")) {
            jumpToHome();
        } else if (mDataBinding.ticketWebView.getUrl().contains("#/CardSucees?id=")) {
            mDataBinding.ticketWebView.customLoadUrl(url,TextUtil.isEmptyString(title));
        } else if (mDataBinding.ticketWebView.getUrl().startsWith(url)) {
            if (!TextUtil.isEmptyString(backUrl)) {
                // The order list opens only when a return URL was present in the start URL.
                jumpToOrderList();
            }
            finish();
        } else if (!mDataBinding.ticketWebView.customCanBack()) {
            if (!TextUtil.isEmptyString(backUrl)) {
                jumpToOrderList();
            }
            finish();
        }
    }

    /**
     * TODO 支付宝支付加载指定的H5页面
     * @param url
     */
    private void loadPageUrl(String url){
        mDataBinding.ticketWebView.loadUrl(url);
    }

    /**
     * TODO 跳转首页
     */
    private void jumpToHome(){
        customStartActivity(new Intent(mContext,MainActivityTicket.class));
        finish();
    }

    /**
     * TODO 显示分享弹窗
     */
    private void showSharePopup() {
        // A new layout is inflated on every call, but the popup is built once with the first
        // layout. Later layouts only serve as the anchor for showAtLocation.
        View sharePopLayout = LayoutInflater.from(mContext).inflate(R.layout.popup_share_dialog,null);
        if(sharePopup==null){
            sharePopup = new SharePopup(this, sharePopLayout, this::dismissSharePopup);
        }
        sharePopup.setShareBean(shareBean);
        // A second tap while the popup is showing closes it instead of showing it again.
        if (sharePopup.isShowing()) {
            sharePopup.dismiss();
        } else {
            //设置layout在PopupWindow中显示的位置
            sharePopup.showAtLocation(sharePopLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * TODO 分享页面
     */
    private void shareWebPage() {
        // The loading dialog opens at progress 0 before the permission prompt, and each end of the
        // flow closes it.
        loading();
        updateDownloadProgress(0);
        // Everything after the first '?' of the start URL is the PDF address. For a URL without
        // '?', indexOf gives -1, so the whole URL is used.
        String mUrl = url.substring(url.indexOf("?")+1);
        LogF.e("shareUrl:url=", mUrl);
        initPermission(mUrl);
    }

    @Override
    protected void initCreate() {
        // The binding must exist before readIntentExtras sets the title and before initWebView
        // loads url.
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_ticket_web);
        mDataBinding.ticketWebView.customInitWeb();
        readIntentExtras();//读取传入参数
        initWebView();//初始化页面并加载URL
    }

    /**
     * TODO 初始化权限
     * @param url
     */
    public void initPermission(String url) {
        // Storage access is requested at runtime only on API 23 and later; older versions go
        // straight to the download. requestEach emits one Permission for the single permission
        // asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(mContext).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> onStoragePermissionResult(url,permission));
        } else {
            downloadPdf(url);
        }
    }

    @Override
    protected BlankPresenterTicket initPresenter() {
        return new BlankPresenterTicket(TicketWebActivity.this,this,new TicketBaseModel());
    }

    /**
     * TODO 跳转订单列表
     */
    public void jumpToOrderList() {
        // Train orders open the train order page with the order number and close this page. Other
        // types return to the main screen's bus order list with CLEAR_TOP and also call
        // CacheActivity.finishActivity.
        if (BizTradeType.TRAIN.getTradeType().equals(bizType)) {
            Intent intent=new Intent(mContext, TrainOrder.class);
            intent.putExtra("orderNo", businessNo);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(mContext,MainActivityTicket.class);
            intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.getType());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
            CacheActivity.finishActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code, not the request code, is matched against the web-view page type. url
        // then takes redirectUrl, which is cleared after use, or else the current page. Later back
        // handling and the login origin check then use that new URL.
        if (resultCode == PageType.WEB_VIEW.getType()) {
            if (!TextUtil.isEmptyString(redirectUrl)) {
                url = redirectUrl;
                redirectUrl = "";
            } else {
                url = mDataBinding.ticketWebView.getUrl();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped, emptied and destroyed after the base teardown, so it cannot keep
        // loading once the activity is gone.
        mDataBinding.ticketWebView.stopLoading();
        mDataBinding.ticketWebView.removeAllViews();
        mDataBinding.ticketWebView.destroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up through the same routine as the title back button. Returning
        // false leaves the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
    }


    /**
     * TODO 异步设置WebView客户端
     */
    private class WebClientTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            // 仅仅为了异步耗时不做其他操作
            return checkWebReady(params);
        }

        /**
         * The background result is handed through unchanged, and setupWebClient does not read it.
         */
        protected void onPostExecute(Boolean result) {
            setupWebClient(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * UI任务
         *
         * @param result
         */
        protected void setupWebClient(Boolean result) {
            // onPageLoading returns true for every URL, including jsbridge: ones, which skip
            // handleUrl. Every other URL passes through handleUrl, which decides whether and where
            // to load it.
            mDataBinding.ticketWebView.customSetWebClient(new WebWidget.OnWebListener(){
                @Override
                public boolean onPageLoading(WebView webView, String url) {
                    if (!TextUtil.isEmptyString(url)&&!url.startsWith("jsbridge:")) {
                        handleUrl(webView,url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(String url) {
                    super.onPageStarted(url);
                    loading();
                }

                @Override
                public void onPageFinished(String url) {
                    super.onPageFinished(url);
                    // Image loading is switched on after a page finishes, in case it was off at
                    // that point.
                    if (!mDataBinding.ticketWebView.getSettings().getLoadsImagesAutomatically()) {
                        mDataBinding.ticketWebView.getSettings().setLoadsImagesAutomatically(true);
                    }

                    // A successful finish hides any error view left from an earlier failure.
                    if (mDataBinding.ticketWebErrorView.getVisibility() == View.VISIBLE) {
                        mDataBinding.ticketWebErrorView.setVisibility(View.GONE);
                    }

                    // Exit markers on the finished URL are acted on here too, so pages that arrive
                    // without passing onPageLoading still close or go home.
                    if (url.contains("##backToVC=1")) {
                        finish();
                    } else if (url.contains("##backToHome=1")){
                        jumpToHome();
                    } else {
                        handleUrl(null,url);
                    }
                    stopLoading();
                }

                @Override
                public void onPageError(WebResourceRequest request, WebResourceError error) {
                    super.onPageError(request, error);
                    stopLoading();
                    // The error view is shown only for main-frame failures on API 21 and later;
                    // other failures just close the loading dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                        mDataBinding.ticketWebErrorView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageFinish() {
                    // When the widget signals this callback, the activity closes.
                    finish();
                }
            });
        }

        /**
         * 后台任务结果，始终返回false
         *
         * @return false
         */
        protected Boolean checkWebReady(Void... params) {
            Boolean webReady = false;
            return webReady;
        }

    }
}
