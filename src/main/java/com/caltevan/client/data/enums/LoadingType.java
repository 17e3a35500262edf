package com.caltevan.client.data.enums;

/**
 * 加载状态
 */
public enum LoadingType {
	/**
	 * Plain constants with no codes; ordinal() follows this declaration order.
	 */
	LOADING_COMPLETE,  //完成加载
	LOADING_END,       //已加载全部
	LOADING_FAIL,       //加载失败
	LOADING_NO_DATA,       //无数据
}
