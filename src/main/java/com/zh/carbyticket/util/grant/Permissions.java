package com.zh.carbyticket.util.grant;

/**
 * @category 配置权限回调结果集
 */
enum Permissions {
	/**
	 * The three outcomes a permission request callback can report.
	 */
	GRANTED,	// 已授予
	DENIED,		// 已拒绝
	NOT_FOUND;	// 不存在
}
