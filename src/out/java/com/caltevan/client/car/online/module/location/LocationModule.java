/*
 * Gets a device location for an activity, first asking for fine-location permission on Android 6.0
 * and later when the activity is not finishing. startLocation either calls requestLocation
 * directly or subscribes to an RxPermissions request whose result goes to onLocationPermission.
 * Denied permission or a disabled location service shows a popup instead of locating. onDestroy
 * disposes the permission subscription.
 */
package com.caltevan.client.car.online.module.location;

import android.os.Build;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.widget.tmap.OnLocationListener;
import com.caltevan.car.client.R;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.bean.LocationBean;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class LocationModule {

    private final IBaseActivity activity;

    private Disposable locationSubscription;

    /**
     * Counts failed location attempts; it is never reset, so all calls on this module share one
     * budget of ten retries.
     */
    private int retryCount = 0;

    public LocationModule(IBaseActivity activity) {
        this.activity = activity;
    }

    private void requestLocation(final OnStartLocationListener listener){
        activity.doLocation(new OnLocationListener(){

            @Override
            public void location(LocationBean bean) {
                if (listener!=null) {
                    listener.location(bean);
                }
            }

            @Override
            public void error(String errorMsg) {
                // Each error re-requests with the same listener until ten retries are used; after
                // that, every error only shows a toast.
                if (retryCount<10){
                    retryCount++;
                    requestLocation(listener);
                }else{
                    activity.toast("定位失败");
                }
            }
        });
    }

    private void onLocationPermission(final OnStartLocationListener listener, Permission permission) throws Exception {
        if (permission.granted){
            // With permission granted but location services off, the popup is shown and no request
            // is made; a null listener also skips the request.
            if (BaseLibUtil.isLocationUnEnabled(activity)){
                showLocationPopup();
            }else if (listener!=null){
                requestLocation(listener);
            }
        }else{//权限被拒绝
            showLocationPopup();
        }
    }

    public void onDestroy(){
        if (locationSubscription!=null){
            locationSubscription.dispose();
        }
    }

    public void showLocationPopup(){
        if (BaseLibUtil.isLocationUnEnabled(activity)){
            activity.delayShowPopup("请开启定位服务");
        }else{
            activity.delayShowPopup(activity.getString(R.string.need_location));
        }
    }

    public void startLocation(final OnStartLocationListener listener){
        // Runtime permissions only exist from API 23, so older devices locate directly; a
        // finishing activity also skips the permission prompt.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M||activity.isFinishing()){
            if (listener!=null){
                requestLocation(listener);
            }
        }else {
            locationSubscription = new RxPermissions(activity).requestEach("android.permission.ACCESS_FINE_LOCATION")
                    .subscribe(permission -> onLocationPermission(listener, permission));
        }
    }

    public interface OnStartLocationListener{

        void location(LocationBean bean);

    }
}
