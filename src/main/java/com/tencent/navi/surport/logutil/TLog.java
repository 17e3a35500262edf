package com.tencent.navi.surport.logutil;

import android.util.Log;

import com.tencent.open.log.AsyncFileLogger;
import com.tencent.open.log.LogConfig;
import com.tencent.open.log.LogLevel;

import java.io.File;

/**
 * Module log. A line of module m is printed when m is at most the log level (1: user logs only, 4:
 * developer logs too), to logcat and, once init has run, to the log file.
 */
public class TLog {
    private static volatile AsyncFileLogger fileLogger;
    private static volatile int logLevel = 1;
    private static String tagPrefix = "";

    public static boolean isInitialized() {
        return fileLogger != null;
    }

    /**
     * Lines go to dir/fileName.log, written each time bufferSize characters have gathered; tag
     * prefixes their tags.
     */
    public static synchronized void init(String dir, String fileName, String tag, long bufferSize) {
        new File(dir).mkdirs();
        tagPrefix = tag;
        fileLogger = new AsyncFileLogger(new LogConfig(new File(dir, fileName + ".log"), (int) bufferSize));
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void d(String tag, int module, String msg) {
        print(Log.DEBUG, LogLevel.DEBUG, tag, module, msg);
    }

    public static void i(String tag, int module, String msg) {
        print(Log.INFO, LogLevel.INFO, tag, module, msg);
    }

    public static void w(String tag, int module, String msg) {
        print(Log.WARN, LogLevel.WARN, tag, module, msg);
    }

    public static void e(String tag, int module, String msg) {
        print(Log.ERROR, LogLevel.ERROR, tag, module, msg);
    }

    private static void print(int priority, int level, String tag, int module, String msg) {
        if (module > logLevel) {
            return;
        }
        Log.println(priority, tag, msg);
        AsyncFileLogger logger = fileLogger;
        if (logger != null) {
            logger.log(level, tagPrefix + tag, msg, null);
        }
    }
}
