/*
 * Reads an input stream to its end into a byte array, returning null instead of throwing when
 * reading fails.
 */
package com.tencent.map.locussynchro.codec;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static byte[] readAllBytes(InputStream inputStream) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // n starts at 0, so the first pass writes nothing and then reads; the loop ends when
            // read returns -1.
            for (int n = 0; true; n = inputStream.read(buffer, 0, buffer.length)) {
                if (n == -1) break;
                baos.write(buffer, 0, n);
            }
            baos.flush();
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only the in-memory buffer is closed here; the input stream stays open and belongs to
            // the caller.
            closeQuietly(baos);
        }
        return null;
    }
}
