package com.caltevan.base.data.enums;

public enum LoadingType {
    LOADING_COMPLETE,//正常加载完成
    LOADING_END,//全部加载完成
    LOADING_FAIL,//加载失败
    LOADING_NO_DATA//没有数据
}
