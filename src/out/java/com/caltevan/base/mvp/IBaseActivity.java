/*
 * Base activity that gives its screens a shared loading dialog, toasts, a page type passed from
 * screen to screen, and AMap positioning. onCreate must run first: it sets mContext, registers the
 * activity with BaseApplication, reads pageType from the extras and builds the dialog.
 * customStartActivity carries mPageType forward to the next screen. doLocation builds the AMapUtil
 * that doManyLocation relies on, and onDestroy stops both location modes and drops that helper.
 */
package com.caltevan.base.mvp;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.LogCode;
import com.caltevan.base.widget.MapHelper;
import com.caltevan.base.widget.amap.AMapUtil;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.lib.model.LoadingDialog;
import com.caltevan.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * @description 基类，对一些方法进行封装
 */
public class IBaseActivity extends AppCompatActivity implements IBaseView {

    protected AppCompatActivity mContext;
    protected LoadingDialog loadingDialog;
    /**
     * Read from the "pageType" extra in onCreate, 0 when absent, and copied into intents started
     * through customStartActivity.
     */
    protected int mPageType = 0; //页面类型

    private AMapUtil aMapUtil;

    private OnLocationListener onLocationListener;

    @Override
    public void loading() {
        // mContext is only set in onCreate, so a call made before it does nothing.
        if (mContext == null) {
            return;
        }
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.showLoading();
    }

    @Override
    public void loadingNoCancel() {
        if (mContext == null) {
            return;
        }
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.showLoading();
    }

    @Override
    public void netError(Throwable e) {
        // LogCode turns the throwable into the message text, and the dialog is then closed so a
        // failed request does not leave it showing.
        ToastUtil.showShortToast(mContext, LogCode.errorCode(e));
        stopLoading();
    }

    @Override
    public void stopLoading() {
        if (loadingDialog != null)
            loadingDialog.dismissLoading();
    }

    @Override
    public void toast(String message) {
        ToastUtil.showShortToast(mContext, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseApplication.getInstance().setActivity(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPageType = extras.getInt("pageType", 0);
        }
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Activity push/pull 过场动画 为0不存在过场动画
     */
    public void customStartActivity(Intent intent) {
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // A pageType the caller put on the intent wins; otherwise the current one is passed on, so
        // a screen opened with pageType 2 opens its next screen with 2.
        if (!intent.hasExtra("pageType"))
            intent.putExtra("pageType", mPageType);
        startActivity(intent);
        // Passing 0 for both animation resources turns off the enter and exit transitions.
        overridePendingTransition(0, 0);
    }

    public void customStartActivity(Intent intent, int requestCode) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (!intent.hasExtra("pageType"))
            intent.putExtra("pageType", mPageType);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(0, 0);
    }

    public void doCall(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        customStartActivity(intent);
    }

    /**
     * @describe 定位方法
     */
    public void doLocation(OnLocationListener onLocationListener) {
        // Kept in a field because the callback built in setMap reads it on every result, so a
        // later call redirects the results of the same AMapUtil.
        this.onLocationListener = onLocationListener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The emitted permission is not inspected, so setMap runs whether the permission was
            // granted or denied.
            new RxPermissions(mContext).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(permission -> {
                        setMap();
                    });
        } else
            setMap();
    }

    /**
     * 连续定位
     */
    public void doManyLocation(OnLocationListener onLocationListener) {
        // Only works after doLocation has created aMapUtil; before that, this call does nothing.
        // Fixes whose error code is not 0 are dropped without telling the listener.
        if (aMapUtil != null) {
            aMapUtil.initManyLocation(mContext, aMapLocation -> {
                if (aMapLocation.getErrorCode() == 0) {
                    if (onLocationListener != null)
                        onLocationListener.location(aMapLocation);
                }
            });
            aMapUtil.startManyLocation();
        }
    }

    private void setMap() {
        // Created once per activity; later calls reuse it and only start a new single fix.
        if (aMapUtil == null) {
            aMapUtil = new AMapUtil();
            aMapUtil.initSingleLocation(mContext, aMapLocation -> {
                if (onLocationListener != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        // A good fix is cached app-wide as a location bean before the listener is
                        // told.
                        BaseApplication.getInstance().setLocationCache(MapHelper.changeAMapToLocationBean(aMapLocation));
                        onLocationListener.location(aMapLocation);
                    } else {
                        onLocationListener.error("定位失败：" + aMapLocation.getErrorCode());
                    }
                }
            });
        }
        aMapUtil.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocation();
        // Cleared so that any later setMap call builds a fresh helper.
        aMapUtil = null;
    }

    public void stopLocation() {
        // Both modes are stopped, since the same helper can run single or continuous location.
        if (aMapUtil != null) {
            aMapUtil.stopLocation();
            aMapUtil.stopManyLocation();
        }
    }

}
