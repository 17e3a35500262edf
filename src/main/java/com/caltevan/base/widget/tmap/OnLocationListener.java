/*
 * Callback contract for a location request's outcome, keeping a missing permission and a disabled
 * service apart from other failures.
 */
package com.caltevan.base.widget.tmap;

import com.caltevan.lib.bean.LocationBean;

/**
 * 定位结果：成功、失败，及没有定位权限、没有开启系统定位服务
 */
public interface OnLocationListener {

    void noPermission();

    void noService();

    /**
     * error carries a failure description; the two cases above arrive through their own callbacks
     * instead.
     */
    void onFailed(String error);

    void onSuccess(LocationBean location);
}
