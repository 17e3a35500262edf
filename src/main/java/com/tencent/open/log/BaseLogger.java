package com.tencent.open.log;

/**
 * Filters events by the base level mask and the enabled switch, and hands the rest to logEvent.
 */
public abstract class BaseLogger {
    private final int baseLevel;
    private final boolean enabled;
    private final LogPrinter printer;

    public BaseLogger(int baseLevel, boolean enabled, LogPrinter printer) {
        this.baseLevel = baseLevel;
        this.enabled = enabled;
        this.printer = printer;
    }

    public void log(int level, String tag, String message, Throwable ex) {
        if (enabled && LogUtils.BitMaskUtils.hasFlag(baseLevel, level)) {
            logEvent(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, ex);
        }
    }

    protected abstract void logEvent(int level, Thread thread, long when, String tag, String message, Throwable ex);

    public LogPrinter getFormatter() {
        return printer;
    }
}
