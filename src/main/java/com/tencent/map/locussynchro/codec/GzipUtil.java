/*
 * Compresses a byte array into a complete GZIP stream held in memory, logging and rethrowing any
 * IOException.
 */
package com.tencent.map.locussynchro.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    public static byte[] gzip(byte[] data)
            throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The buffer size must be positive, so taking the max with 1 stops an empty input from
            // making the constructor throw IllegalArgumentException.
            GZIPOutputStream gzip = new GZIPOutputStream(out, Math.max(data.length, 1));
            DataOutputStream dos = new DataOutputStream(gzip);
            dos.write(data);
            dos.flush();
            // Closing the GZIP stream writes the final block and trailer; reading the bytes out
            // before this would give a truncated stream.
            gzip.close();
            byte[] bytes = out.toByteArray();
            out.close();
            return bytes;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }
}
