package com.tencent.open.log;

/**
 * Log levels as bits, so that a logger's base level is a mask of the levels it writes.
 */
public class LogLevel {
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 4;
    public static final int ERROR = 8;
    public static final int DEFAULT = DEBUG | INFO | WARN | ERROR;
}
