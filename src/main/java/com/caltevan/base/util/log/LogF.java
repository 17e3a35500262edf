package com.caltevan.base.util.log;

import android.util.Log;

/**
 * LogF 统一日志工具类
 */
public class LogF {

    /**
     * 调试模式启用
     */
    public static boolean DEBUG;

    /**
     * 日志等级，测试
     *
     * @param tag tag
     * @param msg msg
     */
    public static int d(String tag, String msg) {
        if (!DEBUG) return 0;
        return Log.d(tag, null == msg ? "null" : msg);
    }

    /**
     * 日志等级，测试
     *
     * @param tag tag
     * @param msg msg
     * @param e   e
     */
    public static int d(String tag, String msg, Throwable e) {
        if (!DEBUG) return 0;
        return Log.d(tag, null == msg ? "null" : msg, e);
    }

    /**
     * 日志等级，错误
     *
     * @param tag tag
     * @param msg msg
     */
    public static int e(String tag, String msg) {
        if (!DEBUG) return 0;
        return Log.e(tag, null == msg ? "null" : msg);
    }

    /**
     * 日志等级，错误
     *
     * @param tag tag
     * @param msg msg
     * @param e   e
     */
    public static int e(String tag, String msg, Throwable e) {
        if (!DEBUG) return 0;
        return Log.e(tag, null == msg ? "null" : msg, e);
    }

    /**
     * 日志等级，警告
     *
     * @param tag tag
     * @param msg msg
     */
    public static int w(String tag, String msg) {
        if (!DEBUG) return 0;
        return Log.w(tag, null == msg ? "null" : msg);
    }

    /**
     * 日志等级，警告
     *
     * @param tag tag
     * @param msg msg
     * @param e   e
     */
    public static int w(String tag, String msg, Throwable e) {
        if (!DEBUG) return 0;
        return Log.w(tag, null == msg ? "null" : msg, e);
    }

}
