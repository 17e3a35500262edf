/*
 * Wraps two separate AMap location clients, each with its own listener: a one-shot client for a
 * single fix and a repeating client that keeps reporting. Each init method must run before the
 * matching start or stop call, because those calls return silently while their client is null.
 * Calling an init method again stops and destroys the old client before building a new one.
 * destroy releases both clients and resets them to null.
 */
package com.caltevan.base.widget.amap;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AMapUtil {
    /**
     * One-shot client; null until initSingleLocation runs, and null again after destroy.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Repeating client; null until initManyLocation runs, and null again after destroy.
     */
    private AMapLocationClient mManyLocationClient;

    public void initManyLocation(Context activity, AMapLocationListener listener) {
        // The old client is stopped and destroyed before the field is overwritten, so it does not
        // keep running unreleased.
        if (null != mManyLocationClient) {
            mManyLocationClient.stopLocation();
            mManyLocationClient.onDestroy();
        }
        //初始化client
        mManyLocationClient = new AMapLocationClient(activity);
        //设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // High-accuracy mode with the location cache off, so each report is a fresh fix rather
        // than a cached one; this client is not set to one-shot, so it keeps reporting.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setLocationCacheEnable(false);
        // 设置是否使用传感器
        locationOption.setSensorEnable(true);
        // 设置定位参数
        mManyLocationClient.setLocationOption(locationOption);
        // 设置定位监听
        mManyLocationClient.setLocationListener(listener);
    }

    public void initSingleLocation(Context activity, AMapLocationListener listener) {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        //初始化client
        mLocationClient = new AMapLocationClient(activity);
        //设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //获取一次定位结果
        locationOption.setOnceLocation(true);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setLocationCacheEnable(false);
        // 设置定位参数
        mLocationClient.setLocationOption(locationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(listener);
    }

    /**
     * Does nothing if initSingleLocation has not run or destroy has cleared the client; results
     * arrive through the listener given at init.
     */
    public void startLocation() {
        if (null == mLocationClient) {
            return;
        }
        mLocationClient.startLocation();
    }

    public void startManyLocation(){
        if (null == mManyLocationClient) {
            return;
        }
        mManyLocationClient.startLocation();
    }

    public void stopLocation() {
        if (null == mLocationClient) {
            return;
        }
        mLocationClient.stopLocation();
    }

    public void stopManyLocation() {
        if (null == mManyLocationClient) {
            return;
        }
        mManyLocationClient.stopLocation();
    }

    /**
     * After this call, start and stop calls do nothing until an init method runs again.
     */
    public void destroy() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (null != mManyLocationClient) {
            mManyLocationClient.onDestroy();
            mManyLocationClient = null;
        }
    }
}
