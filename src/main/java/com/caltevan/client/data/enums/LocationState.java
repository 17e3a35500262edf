package com.caltevan.client.data.enums;

/**
 * These are plain constants with no attached string or code, so they can only be compared as
 * constants.
 */
public enum LocationState {
    /**
     * 加载中 - 降低定位gps精度
     */
    WAIT_LOCATION,
    /**
     * 定位成功
     */
    LOCATION_SUCCESS,
    /**
     * 定位失败
     */
    LOCATION_FAIL,
    /**
     * 定位成功 - 无服务
     */
    NO_SERVICE,
    /**
     * 定位成功 - 无权限
     */
    NO_PERMISSION,
}
