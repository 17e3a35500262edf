package com.caltevan.ticket.data.enums;

/**
 * @Description 加载状态
 */
public enum LoadingType {
    LOADING_COMPLETE,
    LOADING_END,
    LOADING_FAIL, //加载失败
    LOADING_NO_DATA; //无数据
}
