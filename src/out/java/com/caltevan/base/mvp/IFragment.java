/*
 * Base fragment implementing the shared view callbacks: a reusable loading dialog, toasts, network
 * errors, activity starts without animation, dialing and AMapUtil location. onCreate resolves the
 * host activity and builds the dialog that the loading methods reuse. doLocation lazily creates
 * the location helper, which doManyLocation needs to exist; onDestroyView stops both modes and
 * discards it.
 */
package com.caltevan.base.mvp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.LogCode;
import com.caltevan.base.widget.amap.AMapUtil;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.lib.model.LoadingDialog;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class IFragment extends Fragment implements IBaseView {

    protected Activity mContext;

    private OnLocationListener onLocationListener;  //单次定位回调

    private AMapUtil aMapUtil;  //高德定位工具类

    protected int mPageType = 0;  //当前页面类型

    protected LoadingDialog loadingDialog;  //loading加载框

    //启动Activity
    public void customStartActivity(Intent intent){
        // setFlags replaces any flags already on the intent; together with
        // overridePendingTransition(0, 0) it suppresses the transition animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Unlike the request-code overload, this always overwrites an existing pageType extra with
        // mPageType.
        intent.putExtra("pageType", mPageType);
        startActivity(intent);
        mContext.overridePendingTransition(0, 0);
    }

    public void customStartActivity(Intent intent,int requestCode){
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (!intent.hasExtra("pageType"))intent.putExtra("pageType", mPageType);
        startActivityForResult(intent, requestCode);
        mContext.overridePendingTransition(0, 0);
    }

    //拨打电话
    public void doCall(String number){
        // Numbers TextUtil reports as empty are ignored; otherwise the dialer opens prefilled,
        // e.g. "123" becomes tel:123, and the user still places the call.
        if (TextUtil.isEmptyString(number))return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //单次定位
    public void doLocation(final OnLocationListener onLocationListener){
        // Kept in a field because the callback built in setMap is created only once and reads this
        // field, so results go to the most recent caller.
        this.onLocationListener = onLocationListener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(mContext);
            // setMap runs for every permission result, granted or denied.
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(permission -> setMap());
        } else {
            setMap();
        }
    }

    //启动定位并回调
    private void setMap(){
        if (aMapUtil == null){
            aMapUtil = new AMapUtil();
            aMapUtil.initSingleLocation(mContext, aMapLocation -> {
                if (onLocationListener!=null){
                    // Error code 0 is treated as success; any other code is passed to error inside
                    // the message text.
                    if (aMapLocation.getErrorCode() == 0){
                        onLocationListener.location(aMapLocation);
                    } else {    //如果定位失败
                        onLocationListener.error("定位失败：" + aMapLocation.getErrorCode());
                    }
                }
            });
        }
        aMapUtil.startLocation();
    }

    //启动循环定位
    public void doManyLocation(OnLocationListener onLocationListener){
        // Without a prior doLocation call aMapUtil is null and this method does nothing; failed
        // fixes are dropped without any callback.
        if (aMapUtil!=null)
            aMapUtil.initManyLocation(mContext, aMapLocation -> {
                if (aMapLocation.getErrorCode() == 0){  //定位成功
                    if (onLocationListener!=null)
                        onLocationListener.location(aMapLocation);
                }
            });
        if (aMapUtil!=null)
            aMapUtil.startManyLocation();
    }

    //加载
    @Override
    public void loading() {
        if (mContext == null)return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.showLoading();
    }

    //显示不可取消的等待
    @Override
    public void loadingNoCancel() {
        if (mContext == null)return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.showLoading();
    }

    //网络异常
    @Override
    public void netError(Throwable message) {
        // LogCode turns the throwable into display text, and any open loading dialog is dismissed.
        ToastUtil.showShortToast(mContext, LogCode.errorCode(message));
        stopLoading();
    }

    //结束加载
    @Override
    public void stopLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    //弹出消息
    @Override
    public void toast(String message){
        ToastUtil.showShortToast(mContext, message);
    }

    //重写创建
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // When the fragment has no host activity yet, the context falls back to the activity held
        // by BaseApplication.
        if (mContext == null)mContext = BaseApplication.getInstance().getActivity();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both modes are stopped, and nulling the helper means the next doLocation creates a fresh
        // one with a new callback.
        stopLocation();
        aMapUtil = null;
    }

    /***********************************************************
     *                      停止定位
     * *********************************************************/
    public void stopLocation() {
        if (aMapUtil != null) {
            aMapUtil.stopLocation();
            aMapUtil.stopManyLocation();
        }
    }

}
