package com.tencent.open.log;

import java.io.IOException;
import java.io.Writer;

/**
 * Lines waiting to be written, appended from any thread.
 */
public class LogBuffer {
    private final StringBuilder text = new StringBuilder();

    public synchronized void append(String line) {
        text.append(line);
    }

    /**
     * Buffered characters.
     */
    public synchronized int size() {
        return text.length();
    }

    /**
     * Copies the text to the writer through chars, one array's length at a time, then flushes. A
     * null writer (the log file could not be opened) writes nothing.
     */
    public synchronized void writeTo(Writer writer, char[] chars) throws IOException {
        if (writer == null) {
            return;
        }
        for (int start = 0; start < text.length(); start += chars.length) {
            int end = Math.min(text.length(), start + chars.length);
            text.getChars(start, end, chars, 0);
            writer.write(chars, 0, end - start);
        }
        writer.flush();
    }

    public synchronized void clear() {
        text.setLength(0);
    }
}
