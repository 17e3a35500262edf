/*
 * Two-callback form of a location result, with no separate methods for a missing permission or a
 * disabled service.
 */
package com.caltevan.base.widget.tmap;

import com.caltevan.lib.bean.LocationBean;

/**
 * 简化的定位结果：没有权限、没有定位服务都作为失败返回
 */
public interface OnSimplifyListener {

    void onSuccess(LocationBean location);

    void onFailed(String error);
}
