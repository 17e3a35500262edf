/*
 * Abstract base activity for the car screens that adds status-bar setup, navigation to protocol
 * and payment pages, popup and sound helpers, network-error toasts, and builders for invoice and
 * cashier URLs. onCreate registers the activity with the application and, unless mIsMain is set,
 * with CacheActivity. Subclasses must call initCarCreate once their own setup is done. It runs
 * initCreate and then applies the white status bar, unless setDefaultStatusBar(false) was called
 * earlier.
 */
package com.caltevan.client.mvp;

import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.base.util.LogCode;
import com.caltevan.car.client.R;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.enums.CarProtocolType;
import com.caltevan.client.main.PayActivity;
import com.caltevan.client.util.CarTextUtil;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.ToastUtil;

public abstract class UtilCarActivity extends IBaseActivity {

    protected TextPopup textPopup;

    /**
     * Read only in initCarCreate, so setDefaultStatusBar must be called before that to take
     * effect.
     */
    protected boolean isDefaultStatus = true;

    /**
     * Checked in onCreate right after the parent's onCreate. A subclass must therefore set it in
     * its initializer or constructor to keep the activity out of CacheActivity.
     */
    protected boolean mIsMain = false;


    //******************************************************* 初始化 *******************************************************
    protected abstract void initCreate();

    /**
     * 创建类时使用
     */
    public void initCarCreate(){
        initCreate();

        if(isDefaultStatus){
            StatusBarUtils.initStatusBar(mContext, R.color.white);
        }
    }

    public void setDefaultStatusBar(boolean defaultStatusBar) {
        isDefaultStatus = defaultStatusBar;
    }

    public void immersiveStatusBar(){
        // Lets content lay out under the status bar and makes the bar transparent.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    //******************************************************* 页面跳转 *******************************************************

    /**
     * 跳转到协议
     *
     * @param type 类型
     */
    public void jumpToProtocol(CarProtocolType type){
        // Expands the enum into its protocol code and business type.
        jumpToProtocol(type.getCode(), type.getBizType());
    }

    public void jumpToProtocol(String code, String bizType){
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", code);
        intent.putExtra("bizType", bizType);
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    public void jumpToProtocol(String code, String bizType, ProtocolTemplateReq protocolTemplateReq){
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", code);
        intent.putExtra("bizType", bizType);
        // Same as the two-argument form, plus the template request under params.
        intent.putExtra("params", protocolTemplateReq);
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    //******************************************************* 重写View *******************************************************


    public void openMusic(){
        // Plays the default notification sound once, without keeping the Ringtone so it can be
        // stopped.
        Uri url = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION); // 定义声音的资源
        Ringtone r = RingtoneManager.getRingtone(this, url);
        r.play();
    }

    public void showPopup(String text){
        // Kept in textPopup so onDestroy can dismiss it; a second call replaces the reference to
        // the first.
        textPopup = new TextPopup(mContext);
        textPopup.setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(text, ContextCompat.getColor(mContext, R.color.black))
                .setButton(mContext.getString(R.string.ensure))
                .showPopup();
    }

    //******************************************************* Activity 回调 *******************************************************
    @Override
    public void netError(Throwable e) {
        // Errors whose text mentions a detached context show no toast, but loading is stopped for
        // every error.
        if(!e.toString().contains("not attached to a context")) {
            ToastUtil.showShortToast(mContext, LogCode.errorCode(e));
        }
        stopLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the application each time one is created.
        BaseApplication.getInstance().setActivity(this);
        if (!mIsMain) {
            CacheActivity.addActivity(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != textPopup){
            textPopup.dismiss();
        }
    }

    //******************************************************* 发布配置 *******************************************************
    public static String getInvoiceUrl(String productType) {
        // The current time in milliseconds makes each returned URL different. For example,
        // productType X gives the route orderList?tradeType=X&tradeTypeTags= with an empty tags
        // value.
        String time = "?time=" + System.currentTimeMillis() + "/";
        String url = "https://page.example/e-invoice-h5/" + time +
                "/#/orderList?tradeType=" + productType + "&tradeTypeTags=";
        return url;
    }

    public static String getBasePayUrl(String businessNo, String tradeType) {
        // The three return URLs share one page and differ only in the URL-encoded hash marker
        // added to its end.
        String manualBackUrl = "https://cash.example/pay/over.html/" + CarTextUtil.getUrlEncoderString("##backToNative");
        String backUrl = "https://cash.example/pay/over.html/" + CarTextUtil.getUrlEncoderString("##payFinish");
        String quitUrl = "https://cash.example/pay/over.html/" + CarTextUtil.getUrlEncoderString("##quickUrl");
        // Only the markers are encoded; businessNo, the current user token and tradeType are put
        // in as given.
        String url = "https://cash.example/pay/index.html?businessNo=" + businessNo + "&userToken=" + BaseApplication.getInstance().getUserToken() +
                "&backUrl=" + backUrl + "&manualBackUrl=" + manualBackUrl + "&quitUrl=" + quitUrl +
                "&UVtoken=UV_TOKEN_PLACEHOLDER&tradeType=" + tradeType + "&channelName=android";
        return url;
    }

    /**
     * 打开网页
     *
     * @param title 标题
     * @param url   链接
     */
    public void customStartWeb(String title, String url, String orderNo, String bizType) {
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("bizType", bizType);

        // Opened through customStartSingleActivity keyed by the PAGE_PAY page type, without
        // waiting for a result.
        customStartSingleActivity(intent, CarPageType.PAGE_PAY.getType());
    }

    /**
     * 打开网页
     *
     * @param title 标题
     * @param url   链接
     */
    public void customStartWeb(String title, String url, String orderNo, String bizType, int pageType, boolean isTip) {
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("bizType", bizType);
        intent.putExtra("pageType", pageType);
        intent.putExtra("isTip", isTip);
        // Started for a result under PAGE_PAY with the transition animation turned off, so the
        // result comes back to this activity's onActivityResult.
        startActivityForResult(intent, CarPageType.PAGE_PAY.getType());
        overridePendingTransition(0, 0);
    }
}
