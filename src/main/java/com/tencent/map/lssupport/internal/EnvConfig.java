/*
 * Static SDK settings: the version taken from LssBuildConfig, a mutable test-environment switch,
 * and helpers that build log names.
 */
package com.tencent.map.lssupport.internal;

import android.content.Context;

/**
 * 环境配置
 */

public final class EnvConfig {
    public static final String VERSION = LssBuildConfig.VERSION_NAME;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;

    public static final boolean DEBUG_FLAG = LssBuildConfig.DEBUG_BOXED;

    /**
     * 是否连接测试环境
     */
    public static boolean testEnv = false;

    public static String getVersion() {
        return VERSION;
    }

    public static String getPackageName(Context context) {
        if (context == null) {
            // A null context still yields a usable name, so the log file name becomes
            // "unknown_lssupport".
            return "unknown";
        }
        return context.getPackageName();
    }

    /**
     * 日志文件名：应用包名加 SDK 名
     */
    public static String getLogTag(Context context) {
        return getPackageName(context) + "_lssupport";
    }

    /**
     * 日志标签前缀：SDK 名和版本
     */
    public static String getLogTag() {
        // With VERSION_NAME set to 2.8.1, this returns "lssupport-2.8.1:".
        return "lssupport-" + VERSION + ":";
    }
}
