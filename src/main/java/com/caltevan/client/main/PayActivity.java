/*
 * Hosts the payment web page for an order and decides where to go once payment ends or the user
 * backs out. On creation it reads the order and business details from the intent extras, registers
 * the back URLs found in the page URL, and installs a web listener. That listener sends every
 * completion signal, whether from onPayResult or from a matching success URL, into
 * jumpToPayFinish, which a flag limits to one run. A JavaScript object named "Share" lets the page
 * share content, store a login token or jump to other screens.
 */
package com.caltevan.client.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.BaseWebActivity;
import com.caltevan.client.car.charter.CharterPayFinish;
import com.caltevan.client.car.intercity.AlternatePayFinish;
import com.caltevan.client.car.intercity.IntercityPayFinish;
import com.caltevan.client.car.intercity.QuickOrderDetail;
import com.caltevan.client.car.online.OnlineCarFragment;
import com.caltevan.client.car.online.OnlinePayFinish;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.lib.util.TextUtil;

import java.util.Map;

public class PayActivity extends BaseWebActivity {
    /**
     * Both start empty and are replaced from the extras when a bundle is present; bizType chooses
     * both the finish page and the back handling.
     */
    private String orderNo = "", bizType = "";
    private boolean isTip = false;
    private String bizTypeCode = "";
    /**
     * Set by the first call to jumpToPayFinish so that later completion signals are ignored.
     */
    boolean finishing = false;

    /**
     * Must run after super.initCreate(), because it reads url and mPresenter and then attaches the
     * listener that drives every exit from this page.
     */
    void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            bizType = bundle.getString("bizType");
            bizTabCode=bundle.getString("bizTabCode");
            bizTypeCode=bundle.getString("bizTypeCode");
            isTip = bundle.getBoolean("isTip", false);

            // Both query values from the page URL are registered as back URLs, and backUrl is also
            // kept as the pay-back URL that onBack tests later.
            addBackUrl(mPresenter.getValueByName(url, "manualBackUrl"))
                    ;
            String backUrl=mPresenter.getValueByName(url, "backUrl")
                    ;
            addBackUrl(backUrl);
            setPayBackUrl(backUrl);
        }

        setCustomWebListener(new OnCustomWebListener() {
            @Override
            public boolean isBack(String currentUrl) {
                // Returning false leaves the back decision to the base activity, which then
                // reports it through onBack.
                return false;
            }

            @Override
            public void onBack(String backUrl) {
                // Intercity orders always return to the order detail; for other types a result is
                // set only when a pay-back URL was found, so without one the caller gets no
                // PAGE_PAY result.
                if (bizType.equals(BizType.CAR_INTERCITY.getType())) {
                    //交易结束，调正到交易页
                    jumpToQuickOrderDetail();
                } else {
                    if (!TextUtil.isEmptyString(getPayBackUrl())){
                        setResult(CarPageType.PAGE_PAY.getType());
                    }
                }
            }

            @Override
            public void onPayResult() {
                jumpToPayFinish();
            }

            @Override
            public void onCustomParam(Map<String, String> webUrlParam) {

            }

            @Override
            public boolean isUrl(String currentUrl) {
                // Any loaded URL that starts with this fixed success prefix counts as a completed
                // payment, and true tells the web layer that the URL was handled here.
                String companyCarPayUrl="https://pay.example/pay/index.html?"+"/?/success=";
                if (currentUrl.startsWith(companyCarPayUrl)){
                    jumpToPayFinish();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 跳支付完成页面
     */
    private void jumpToPayFinish() {
        //防止重复回调
        if (finishing) {
            return;
        }
        // The flag is set before any navigation, so a second completion, for example isUrl firing
        // after onPayResult, returns early instead of opening a second finish page.
        finishing = true;
        LogF.w("bizType", "WebActivity:bizType:" + bizType);

        Intent intent = null;
        // Charter goes to its own finish page, ride-hailing goes to the online flow, and every
        // other bizType falls through to the intercity pages.
        if (bizType.equals(BizType.CAR_CHARTER.getType())) {
            intent = new Intent(this, CharterPayFinish.class);
            intent.putExtra("orderNo", orderNo);
            //跳转到支付完成页面
            intent.putExtra("pageType", mPageType);
            customStartSingleActivity(intent);
        } else if (bizType.equals(BizType.CAR_HAILING.getType())) {
            // A tip payment on ride-hailing returns to the online car view instead of the online
            // finish page.
            if (isTip) {
                showOnlineHome();
            } else {
                OnlinePayFinish.launch(this, orderNo);
            }
        } else {
            // The tip flag picks the alternate finish page over the intercity one, and both
            // receive the same extras.
            if (isTip) {
                intent = new Intent(this, AlternatePayFinish.class);
            } else {
                intent = new Intent(this, IntercityPayFinish.class);
            }
            //跳转到支付完成页面
            intent.putExtra("orderNo", orderNo);
            // The business type is passed under the key "bizNo".
            intent.putExtra("bizNo", bizType);
            intent.putExtra("pageType", mPageType);
            intent.putExtra("bizTabCode",bizTabCode);
            intent.putExtra("bizTypeCode",bizTypeCode);
            customStartSingleActivity(intent);
        }
        // The pay page closes in every branch, so the finish page replaces it.
        finish();
    }

    /**
     * 返回到交易详情页面
     */
    private void jumpToQuickOrderDetail() {
        // If the caller was already the quick order detail page, only finish() runs, which reveals
        // that page again instead of starting a duplicate.
        if (mPageType != CarPageType.INTERCITY_QUICK_ORDER_DETAIL.getType()) {
            Intent intent = null;
            intent = new Intent(mContext, QuickOrderDetail.class);
            intent.putExtra("orderNo", orderNo)
            ;
            intent.putExtra("bizTabCode",bizTabCode);
            intent.putExtra("bizTypeCode",bizTypeCode);
            customStartSingleActivity(intent);
        }
        finish();
    }

    private void showOnlineHome() {
        // Opens the online car view for this order and then calls CacheActivity.finishActivity().
        OnlineCarFragment.show(this, orderNo, -2);
        CacheActivity.finishActivity();
    }

    @Override
    public void initCreate() {
        // Intent data and the listener are set up before the JavaScript bridge is added, and the
        // bridge is skipped when bstWebWidget is null.
        super.initCreate();
        initIntentData();
        addShareJavascriptInterface();
    }

    private void addShareJavascriptInterface() {
        if (bstWebWidget == null) {
            return;
        }
        // WebView calls these methods on a background thread, which is why share hands its UI work
        // to the main looper.
        bstWebWidget.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void share(String activeId, String title, String content, String picUrl) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    openSharePopup(activeId, title, content, picUrl);
                });
            }

            @JavascriptInterface
            public void savePic(String pic) {

                LogF.w("web.class", "savePicUrl:" + pic);
            }

            @JavascriptInterface
            public void jumpToTab(String tabName) {
                LogF.w("web.class", "jumpToTab:" + tabName);
                // After opening the main tab, the pay page closes so the user does not come back
                // to it.
                jumpToMainTab(tabName);
                //返回之前跳转到的需要返回的页面跳转。
                finish();

            }

            @JavascriptInterface
            public void jumpToWeChat(String content) {
                LogF.w("web.class", "jumpToWeChat:" + content);
                pushToActivity("", content);
                //返回之前跳转到的需要返回的页面跳转。
                finish();
            }

            @JavascriptInterface
            public void jumpToPage(String pageCode) {
                LogF.w("web.class", "jumpToPage:" + pageCode);
                pushToActivity(pageCode.trim(), "");
                //返回之前跳转到的需要返回的页面跳转。
                finish();
            }

            @JavascriptInterface
            public void login(String userToken) {
                // The token is stored only when isOpenedOrigin() reports true; otherwise the call
                // does nothing.
                if (!isOpenedOrigin()) {
                    return;
                }
                LogF.w("web.class", "login");
                BaseApplication.getInstance().setUserToken(userToken);
            }

            private void openSharePopup(String activeId, String title, String content, String picUrl) {
                BstApiImpl.getInstance().getShareApi().showSharePopup(mContext, activeId, title, content, picUrl);
            }
        }, "Share");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0, which is Activity.RESULT_CANCELED, from a started activity also
        // closes this page.
        if (resultCode == 0) {
            finish();
        }
    }
}
