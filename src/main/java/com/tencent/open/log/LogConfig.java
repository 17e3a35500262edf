package com.tencent.open.log;

import android.os.Process;

import java.io.File;

/**
 * Where an AsyncFileLogger writes and how many characters it buffers before a write.
 */
public class LogConfig {
    private final File logFile;
    private final int bufferSize;

    public LogConfig(File logFile, int bufferSize) {
        this.logFile = logFile;
        this.bufferSize = bufferSize;
    }

    public File getLogFile() {
        return logFile;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getThreadName() {
        return "AsyncFileLogger";
    }

    public int getThreadPriority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }
}
