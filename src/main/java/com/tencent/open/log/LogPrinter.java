/*
 * Builds the text line that a file logger writes for one event; DEFAULT is a shared instance.
 */
package com.tencent.open.log;

import android.util.Log;

/**
 * Formats one event as a line: time, level, thread, tag, message and the stack trace if any.
 */
public class LogPrinter {
    public static final LogPrinter DEFAULT = new LogPrinter();

    public String format(int level, Thread thread, long when, String tag, String message, Throwable ex) {
        StringBuilder line = new StringBuilder();
        line.append(LogUtils.DateFormatFactory.newDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(when))
                .append(' ').append(levelName(level))
                .append(" [").append(thread.getName()).append("] ")
                .append(tag).append(": ").append(message).append('\n');
        if (ex != null) {
            // The stack trace follows the message line and ends with an extra newline.
            line.append(Log.getStackTraceString(ex)).append('\n');
        }
        return line.toString();
    }

    private static char levelName(int level) {
        switch (level) {
            case LogLevel.DEBUG:
                return 'D';
            case LogLevel.WARN:
                return 'W';
            case LogLevel.ERROR:
                return 'E';
            // Any value that is not exactly DEBUG, WARN or ERROR prints as I, including INFO and
            // combined masks such as DEFAULT.
            default:
                return 'I';
        }
    }
}
