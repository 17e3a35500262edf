/*
 * Asks for runtime permissions while a popup explains the purpose, and runs a single location
 * request gated by those permissions. requestPermission keeps one pending listener that
 * onRequestPermissionsResult resolves, so the owning activity must forward its permission results
 * here. doLocation chains the permission check, a stored refusal flag and the location-service
 * check before startOnceLocation. The static isInOnceLocation and onLocationListener are shared
 * with other location code, and stopLocation releases the listener this object registered.
 */
package com.caltevan.base.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.bean.OnPermissionListener;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PermissionType;
import com.caltevan.base.widget.tmap.MapHelper;
import com.caltevan.base.widget.tmap.OnLocationListener;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.popup.PermissionsPopup;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentPoi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 权限申请（申请时在顶部说明用途）及带权限判断的单次定位
 */
public class PermissionUtil {

    /**
     * 单次定位进行中：第一个到达的定位结果（本类或地图控件的持续定位）交给onLocationListener，并清除此标记
     */
    public static boolean isInOnceLocation;
    /**
     * Read when a result arrives rather than when the request starts, so a later assignment by
     * other code receives the result.
     */
    public static OnLocationListener onLocationListener;

    private static final int REQUEST_PERMISSION = 0x5101;

    private final Activity activity;
    /**
     * Created on first use and reused for later requests on this object.
     */
    private PermissionsPopup purposePopup;
    /**
     * Only one request is pending at a time; a new request before the result replaces the earlier
     * listener, which then gets no answer.
     */
    private OnPermissionListener permissionListener;
    private TencentLocationListener locationListener;

    public PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 申请权限：已有权限直接onGranted；否则显示用途并发起系统申请，结果在onRequestPermissionsResult中回调
     */
    public void requestPermission(PermissionType type, String purpose, OnPermissionListener listener) {
        // Already granted: the listener runs at once and nothing is stored, so no result callback
        // follows.
        if (isGranted(type)) {
            listener.onGranted();
            return;
        }
        permissionListener = listener;
        // The explanation popup is skipped for an empty purpose or a finishing activity; the
        // system request is made either way.
        if (!TextUtil.isEmptyString(purpose) && !activity.isFinishing()) {
            if (purposePopup == null) {
                purposePopup = new PermissionsPopup(activity);
            }
            purposePopup.setTitle(type.getTitle()).setText(purpose);
            if (!purposePopup.isShowing()) {
                purposePopup.showPopup();
            }
        }
        ActivityCompat.requestPermissions(activity, new String[]{type.getValue()}, REQUEST_PERMISSION);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes leave the popup and the stored listener untouched.
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        if (purposePopup != null && purposePopup.isShowing()) {
            purposePopup.dismiss();
        }
        OnPermissionListener listener = permissionListener;
        // The listener is cleared before it runs, so a request made inside the callback, as
        // doLocation's onGranted does, keeps its own listener.
        permissionListener = null;
        if (listener == null) {
            return;
        }
        // An empty result array, which the system delivers when the request is interrupted, counts
        // as refused; otherwise every entry must be granted, e.g. [GRANTED, DENIED] gives
        // onRefuse.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onGranted();
        } else {
            listener.onRefuse();
        }
    }

    /**
     * 定位：没有定位权限时申请（非用户点击发起、且用户拒绝过时不再申请），没有开启系统定位服务时回调noService；
     * 用户点击发起时，失败原因用showPopup(标题, 内容)提示
     */
    public void doLocation(final boolean isClick, final String purpose, final OnLocationListener listener,
                           final Function2<String, String, Unit> showPopup) {
        if (!isGranted(PermissionType.LOCATION)) {
            // Calls not started by a click stop asking once the stored flag says the user refused;
            // a click asks again.
            if (!isClick && BooleanType.TRUE.getValue().equals(LocalCache.getSimpleString(activity, "locationRefuse"))) {
                listener.noPermission();
                return;
            }
            requestPermission(PermissionType.LOCATION, purpose, new OnPermissionListener() {
                @Override
                public void onGranted() {
                    // Granting resets the refusal flag and re-enters doLocation, which now passes
                    // the permission check and goes on to the service check.
                    LocalCache.writeSimpleString(activity, "locationRefuse", BooleanType.FALSE.getValue());
                    doLocation(isClick, purpose, listener, showPopup);
                }

                @Override
                public void onRefuse() {
                    // Refusing stores the flag so later non-click calls report noPermission
                    // without asking.
                    LocalCache.writeSimpleString(activity, "locationRefuse", BooleanType.TRUE.getValue());
                    listener.noPermission();
                    if (isClick) {
                        showPopup.invoke(PermissionType.LOCATION.getTitle(), "定位权限未开启，请在系统设置中允许使用位置信息");
                    }
                }
            });
            return;
        }
        // Reached only with permission; a disabled location service ends with noService and no
        // location request.
        if (!AppUtil.isLocServiceEnable(activity)) {
            listener.noService();
            if (isClick) {
                showPopup.invoke("定位服务未开启", "请在系统设置中开启定位服务");
            }
            return;
        }
        startOnceLocation(listener);
    }

    private void startOnceLocation(OnLocationListener listener) {
        // Drops any request still running from this object so only one listener is registered.
        stopLocation();
        isInOnceLocation = true;
        onLocationListener = listener;
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                // Updates are removed at the first result, turning the continuous request into a
                // single one.
                stopLocation();
                // The flag is already cleared when other location code delivered the pending
                // result first, and this result is then discarded.
                if (!isInOnceLocation) {
                    return;
                }
                isInOnceLocation = false;
                OnLocationListener target = onLocationListener;
                if (target == null) {
                    return;
                }
                if (error == TencentLocation.ERROR_OK) {
                    TencentPoi poi = null;
                    // The first nearby POI, if any, is passed on; with none the bean is built with
                    // a null poi.
                    if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                        poi = location.getPoiList().get(0);
                    }
                    LocationBean bean = MapHelper.changeMapToLocationBean(location, poi);
                    // A successful result updates the application's location cache before the
                    // listener is told.
                    BaseApplication.getInstance().setLocationCache(bean);
                    target.onSuccess(bean);
                } else {
                    // The failure text joins a fixed prefix with the location SDK's reason.
                    target.onFailed("定位失败：" + reason);
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        };
        // A default request delivered on the main looper, so onLocationChanged runs on the UI
        // thread like the other users of the static fields.
        TencentLocationManager.getInstance(activity)
                .requestLocationUpdates(TencentLocationRequest.create(), locationListener, Looper.getMainLooper());
    }

    /**
     * 停止本类发起的定位
     */
    public void stopLocation() {
        // Only this object's listener is removed; the static flag and target are left as they are,
        // so a pending request can still be completed by other location code.
        if (locationListener != null) {
            TencentLocationManager.getInstance(activity).removeUpdates(locationListener);
            locationListener = null;
        }
    }

    private boolean isGranted(PermissionType type) {
        // Checks the single permission string that the PermissionType carries.
        return ContextCompat.checkSelfPermission(activity, type.getValue()) == PackageManager.PERMISSION_GRANTED;
    }
}
