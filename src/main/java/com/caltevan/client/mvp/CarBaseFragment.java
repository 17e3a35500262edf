/*
 * Mirrors the activity base for fragments: onCreate builds the presenter, and helpers open
 * PayActivity and RichActivity with the same extra keys. The location and permission prompts share
 * one static TextPopup, with popupOwner recording which fragment showed it. After
 * registerWifiChange, a Wi-Fi state receiver calls the subclass's initWifi on each change.
 * onDestroy unregisters that receiver and dismisses the popup only when this fragment owns it.
 */
package com.caltevan.client.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.mvp.IFragment;
import com.caltevan.base.util.LogCode;
import com.caltevan.car.client.R;
import com.caltevan.client.data.enums.CarProtocolType;
import com.caltevan.client.data.enums.PageType;
import com.caltevan.client.main.PayActivity;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.ToastUtil;

public abstract class CarBaseFragment<P extends CarBasePresenter, D extends ViewDataBinding> extends IFragment implements CarBaseView {
    protected P mPresenter;
    protected D mDataBinding;
    protected String titleBack="##backToNative";//点击标题时执行，关闭webl
    protected String payBack="##payFinish";//支付成功跳转链接
    protected String payFail="##quickUrl";//支付失败跳转链接

    /**
     * Called once from onCreate, which runs before the fragment's view is created.
     */
    protected abstract P initPresenter();

    /**
     * Invoked by WifiChangedReceiver on each Wi-Fi state broadcast, including the sticky one
     * delivered as soon as the receiver is registered.
     */
    protected abstract void initWifi();
    /**
     * Static, so one popup is shared by every fragment built on this class. Showing one replaces
     * another fragment's popup, and only the fragment that showed it dismisses it in onDestroy.
     */
    private static TextPopup popup;
    /**
     * Compared by identity in onDestroy to decide whether this fragment may dismiss and clear
     * popup.
     */
    private static CarBaseFragment<?, ?> popupOwner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    /**
     * 弹窗显示定位天机、开启权限
     */
    public void showLocationPopup() {
        // Dismissing first keeps two prompts off the screen when any fragment already has one
        // showing; the new popup then replaces the static reference.
        if(popup!=null&&popup.isShowing()){
            popup.dismiss();
        }
        popup = new TextPopup(mContext)
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setText("请开启定位服务", ContextCompat.getColor(mContext,R.color.black))
                .setButton(getString(R.string.ensure))
                .showPopup();
        // Ownership moves here, so the previous owner's onDestroy leaves this popup alone.
        popupOwner = this;
    }

    /**
     * 弹窗显示定位天机、开启权限
     */
    public void showPermissionPopup() {
        // Same sequence as showLocationPopup; only the message text resource differs.
        if(popup!=null&&popup.isShowing()){
            popup.dismiss();
        }
        popup = new TextPopup(mContext)
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(getString(R.string.need_location), ContextCompat.getColor(mContext,R.color.black))
                .setButton(getString(R.string.ensure))
                .showPopup();
        popupOwner = this;
    }

    /**
     * 监听系统Wifi变化广播
     */
    private CarBaseFragment<P, D>.WifiChangedReceiver wifiReceiver;

    /**
     * Registers on mContext, so the receiver stays active until onDestroy unregisters the one held
     * in wifiReceiver.
     */
    public void registerWifiChange() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiReceiver = new WifiChangedReceiver();
        mContext.registerReceiver(wifiReceiver, filter);
    }

    /**
     * 监听系统Wifi变化广播
     */
    public class WifiChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initWifi();

        }
    }

    /**
     * 页面跳转
     * @param title
     * @param url
     */
    public void customStartWeb(String title, String url) {
        // Unlike the activity version, no orderType extra is sent here.
        Intent intent=new Intent(mContext, PayActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("payBackUrl","");
        intent.putExtra("orderNo","");
        startActivity(intent);
        mContext.overridePendingTransition(0,0);
    }


    /**
     * 跳转第三方支付
     *
     * @param title
     * @param url
     * @param orderNo
     * @param status
     */
    public void customStartWeb(String title, String url, String orderNo, String status) {
        Intent intent=new Intent(mContext, PayActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("orderType",status);
        // Fragment's startActivityForResult routes the result back to this fragment's
        // onActivityResult, with PageType.PAGE_PAY's value as the request code.
        startActivityForResult(intent, PageType.PAGE_PAY.getType());
        mContext.overridePendingTransition(0,0);
    }


    /**
     * 跳转协议信息
     * @param code
     * @param bizType
     */
    public void jumpToProtocol(String code, String bizType){
        Intent intent=new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode",code);
        intent.putExtra("bizType",bizType);
        intent.putExtra("type", NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }

    /**
     * 跳转用户协议信息
     * @param type
     */
    public void jumpToProtocol(CarProtocolType type){
        Intent intent=new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode",type.getCode());
        intent.putExtra("bizType",type.getBizType());
        intent.putExtra("type",NoticeType.PROTOCOL.getType());
        customStartActivity(intent);
    }
    /**
     * 跳转公告信息
     * @param code
     * @param bizType
     */
    public void jumpToNotice(String code, String bizType){
        Intent intent=new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode",code);
        intent.putExtra("bizType",bizType);
        intent.putExtra("type", NoticeType.NOTICE.getType());
        customStartActivity(intent);
    }

    @Override
    public void netError(Throwable throwable) {
        // Context-detachment errors get no toast, but loading is stopped in every case.
        if(!throwable.toString().contains("not attached to a context")) {
            ToastUtil.showShortToast(mContext, LogCode.errorCode(throwable));
        }
        stopLoading();
    }

    public void reSetLocation(LocationBean locationBean){
        //由子类按需重写
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null only when registerWifiChange was never called.
        if(wifiReceiver!=null){
            mContext.unregisterReceiver(wifiReceiver);
        }
        // Because popup is static, only the fragment that showed it dismisses and clears it.
        if(popupOwner==this){
            if(popup!=null&&popup.isShowing()){
                popup.dismiss();
            }
            popup = null;
            popupOwner = null;
        }
    }
}
