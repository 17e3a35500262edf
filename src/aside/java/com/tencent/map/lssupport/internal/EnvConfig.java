package com.tencent.map.lssupport.internal;

import android.content.Context;

/**
 * 环境配置
 */

public final class EnvConfig {
    public static final String VERSION = LssBuildConfig.VERSION_NAME;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;

    /**
     * Unboxes DEBUG_BOXED once, at class load.
     */
    public static final boolean DEBUG_FLAG = LssBuildConfig.DEBUG_BOXED;

    public static String getVersion() {
        return VERSION;
    }

    public static String getPackageName(Context context) {
        // A null context yields "unknown" instead of throwing.
        if (context == null) {
            return "unknown";
        }
        return context.getPackageName();
    }
}
