/*
 * Routes SDK log messages through TLog, using the tag of the given account. The level wrappers fix
 * the level and module: devLog uses DEBUG with module 4, and errLog, usrLog and warnLog use their
 * levels with module 1. log splits long messages into pieces, and printLog maps each Android log
 * level to the matching TLog call.
 */
package com.tencent.map.lssupport.utils;

import android.util.Log;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.navi.surport.logutil.TLog;

public class Logger {


    public static void devLog(TLSAccount account, String msg) {
        log(account, Log.DEBUG, 4, msg);
    }

    public static void errLog(TLSAccount account, String msg) {
        log(account, Log.ERROR, 1, msg);
    }

    public static void log(TLSAccount account, int level, int module, String msg) {
        String tag = account.getTag();
        // Long messages are printed in numbered chunks of 3072 characters
        if (msg.length() > 3072) {
            // Each pass prints the first 3072 characters and keeps the rest. For a 7000-character
            // message this prints chunk 0 with no prefix, then "[1] " plus 3072 characters, and
            // the last 856 characters are printed below as "[2] ...". A message of exactly 3072
            // characters skips this block and prints whole, with no prefix.
            int i = 0;
            while (msg.length() > 3072) {
                String logContent = msg.substring(0, 3072);
                if (i == 0) {
                    printLog(level, tag, module, logContent);
                } else {
                    printLog(level, tag, module, "[" + i + "] " + logContent);
                }
                msg = msg.substring(3072);
                i++;
            }
            msg = "[" + i + "] " + msg;
        }

        printLog(level, tag, module, msg);
    }

    /**
     * Any level other than DEBUG, ERROR, INFO or WARN, such as VERBOSE, is logged at info level.
     */
    private static void printLog(int level, String tag, int module, String msg) {
        switch (level) {
            case Log.DEBUG:
                TLog.d(tag, module, msg);
                break;
            case Log.ERROR:
                TLog.e(tag, module, msg);
                break;
            case Log.INFO:
                TLog.i(tag, module, msg);
                break;
            case Log.WARN:
                TLog.w(tag, module, msg);
                break;
            default:
                TLog.i(tag, module, msg);
        }
    }

    public static void usrLog(TLSAccount account, String msg) {
        log(account, Log.INFO, 1, msg);
    }

    public static void warnLog(TLSAccount account, String msg) {
        log(account, Log.WARN, 1, msg);
    }
}
