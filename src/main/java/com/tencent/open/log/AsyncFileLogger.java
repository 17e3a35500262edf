/*
 * Writes formatted log lines to a file without making the calling thread do the file I/O, using
 * two buffers. Callers append to the active buffer under the object lock, and a dedicated
 * HandlerThread swaps the buffers and writes the filled one to disk. writeLine asks for a flush
 * once the active buffer reaches the configured size, requestFlush posts MSG_FLUSH to that thread,
 * and handleMessage runs flush there. The file is reopened whenever the config reports a different
 * log file.
 */
package com.tencent.open.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class AsyncFileLogger extends BaseLogger implements Handler.Callback {
    /**
     * The two buffers alternate roles. activeBuffer points to the one receiving new lines, and
     * pendingBuffer to the other, which flush drains.
     */
    private volatile LogBuffer bufferA;
    private volatile LogBuffer bufferB;
    private volatile LogBuffer activeBuffer;
    private volatile LogBuffer pendingBuffer;
    private static final int MSG_FLUSH = 0x400;
    private LogConfig config;
    private File file;
    private FileWriter writer;
    private Handler handler;
    private HandlerThread thread;
    /**
     * Set while flush runs, so that a nested flush on the same thread returns at once.
     */
    private volatile boolean writing = false;
    /**
     * Scratch array sized to the configured buffer size, passed to LogBuffer.writeTo on each
     * write.
     */
    private char[] chars;

    public AsyncFileLogger(LogConfig config) {
        this(LogLevel.DEFAULT, true, LogPrinter.DEFAULT, config);
    }

    public AsyncFileLogger(int baseLevel, boolean enabled, LogPrinter printer, LogConfig config) {
        super(baseLevel, enabled, printer);
        setConfig(config);
        bufferA = new LogBuffer();
        bufferB = new LogBuffer();

        activeBuffer = bufferA;
        pendingBuffer = bufferB;

        // config must be non-null here, because setConfig only stores it and the size is read from
        // it directly.
        chars = new char[config.getBufferSize()];
        // Opens the file in append mode at construction, so existing log content is kept.
        openWriter();

        thread = new HandlerThread(config.getThreadName(), config.getThreadPriority());
        if (thread != null) {
            thread.start();
        }
        if (thread.isAlive() && thread.getLooper() != null) {
            handler = new Handler(thread.getLooper(), this);
        }
    }

    /**
     * Swapping first lets other threads keep appending to the fresh active buffer while the old
     * one is written. The pending buffer is cleared even if writing fails, so a failed write drops
     * those lines instead of retrying them.
     */
    private void flush() {
        // 只在日志线程里面刷新
        if (Thread.currentThread() != thread) {
            return;
        }
        // 不允许重复刷新
        if (writing) {
            return;
        }
        writing = true;
        swapBuffers();
        try {
            Writer out = openWriter();
            if (out != null) {
                pendingBuffer.writeTo(out, chars);
            }
        } catch (IOException e) {
            // ignore
        } finally {
            pendingBuffer.clear();
        }
        writing = false;
    }

    /**
     * Reopens when the configured file differs from the current one or no writer is open yet. For
     * example, a config that switches to a new file makes the next flush close the old writer and
     * append to the new file. Returns null if opening fails, or if the config gives no file and no
     * writer is open.
     */
    private Writer openWriter() {
        File newFile = getConfig().getLogFile();
        if ((newFile != null && !newFile.equals(file))
                || (writer == null && newFile != null)) {
            file = newFile;
            closeWriter();
            try {
                writer = new FileWriter(file, true);
            } catch (IOException e) {
                writer = null;
                return null;
            }
        }
        return writer;
    }

    private void closeWriter() {
        try {
            if (writer != null) {
                writer.flush();
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void swapBuffers() {
        synchronized (this) {
            LogBuffer temp = null;
            if (activeBuffer == bufferA) {
                activeBuffer = bufferB;
                temp = bufferA;
            } else {
                activeBuffer = bufferA;
                temp = bufferB;
            }
            pendingBuffer = temp;
        }
    }

    public void requestFlush() {
        // Removing a queued flush before sending collapses a burst of full-buffer requests into a
        // single write.
        if (handler.hasMessages(MSG_FLUSH)) {
            handler.removeMessages(MSG_FLUSH);
        }
        handler.sendEmptyMessage(MSG_FLUSH);
    }

    @Override
    protected void logEvent(int level, Thread thread, long when, String tag, String message, Throwable ex) {
        String line = getFormatter().format(level, thread, when, tag, message, ex);
        writeLine(line);
    }

    public void setConfig(LogConfig config) {
        this.config = config;
    }

    protected void writeLine(String line) {
        // The append shares the lock with swapBuffers, so each line lands either in the old buffer
        // before a swap or in the new one after it.
        synchronized (this) {
            activeBuffer.append(line);
        }
        if (activeBuffer.size() >= getConfig().getBufferSize()) {
            // request flush
            requestFlush();
        }
    }

    /**
     * Lines still held in the buffers are not written by this call.
     */
    public void close() {
        closeWriter();
        thread.quit();
    }

    public LogConfig getConfig() {
        return config;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == MSG_FLUSH) {
            flush();
        }
        // Returning true marks every message as handled here.
        return true;
    }
}
