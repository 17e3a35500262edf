/*
 * Compresses and decompresses byte arrays in memory with the JDK's gzip streams. Compression
 * writes through a DataOutputStream over a GZIPOutputStream and returns the finished bytes.
 * Decompression reads in chunks of READ_CHUNK_SIZE into a buffer that doubles when full, then
 * trims the result to the bytes read. Both log an IOException and rethrow it.
 */
package com.tencent.map.lssupport.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipUtil {

    private static final int READ_CHUNK_SIZE = 1024;
    /**
     * Ten read chunks, 10240 bytes; the decompression buffer starts at this size and doubles from
     * here.
     */
    private static final int INITIAL_BUFFER_SIZE = READ_CHUNK_SIZE * 10;


    private static String gzipCompressString(String originalPayload) throws IOException {
        // Null or empty input is returned unchanged without opening any stream.
        if (null != originalPayload && originalPayload.length() > 0) {
            final ByteArrayOutputStream originalOut = new ByteArrayOutputStream();
            final OutputStream out = new GZIPOutputStream(originalOut);
            out.write(originalPayload.getBytes());
            out.close();
            originalPayload = originalOut.toString("UTF-8");
        }
        return originalPayload;
    }


    public static byte[] gzipCompress(byte[] data) throws IOException {


        try {

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // The input length is used as the stream buffer size, at least one byte so an
            // empty array still yields a valid gzip stream.
            GZIPOutputStream gzip = new GZIPOutputStream(byteArrayOutputStream, Math.max(data.length, 1));
            DataOutputStream out = new DataOutputStream(gzip);
            // 压缩写入的数据
            out.write(data);
            out.flush();
            //结束
            gzip.close();
            // The gzip stream was closed just before this, which writes the remaining deflate data
            // and the trailer, so these bytes form a complete stream.
            byte[] result = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();

            return result;

        } catch (IOException e) {
            // The exception is logged and then rethrown, so callers still receive the IOException.
            e.printStackTrace();
            throw e;
        }
    }


    private static byte[] gzipDecompress(byte[] compressed) throws IOException {
        byte[] buffer = new byte[INITIAL_BUFFER_SIZE];
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressed);
            GZIPInputStream gzip = new GZIPInputStream(byteArrayInputStream);
            DataInputStream in = new DataInputStream(gzip);
            int decompressedLength = 0;
            int readSize;
            // The read length is capped by the free space left. Because the buffer doubles
            // whenever it fills, that space is never zero, so a read cannot return 0 and loop
            // forever. Example: ten full 1024-byte reads fill the 10240-byte buffer, which then
            // grows to 20480.
            while ((readSize = in.read(buffer, decompressedLength,
                    Math.min(READ_CHUNK_SIZE, buffer.length - decompressedLength))) != -1) {
                decompressedLength += readSize;
                // grow the buffer once it is full
                if (decompressedLength == buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length * 2);
                }
            }
            // Copies only the bytes actually read, so an empty payload yields a zero-length array.
            byte[] rawData = new byte[decompressedLength];
            System.arraycopy(buffer, 0, rawData, 0, decompressedLength);

            in.close();
            gzip.close();
            byteArrayInputStream.close();
            return rawData;

        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }


    }
}
