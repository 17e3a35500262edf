/*
 * Copies an InputStream fully into memory and returns it as a byte array.
 */
package com.tencent.navi.surport.net;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IOHelper {

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads in 4 KB chunks until read returns -1. An empty stream gives a zero-length array, a
     * read failure gives null, and the stream passed in is not closed.
     */
    public static byte[] toBytes(InputStream in) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buff = new byte[4096];
            int length = 0;
            while (-1 != (length = in.read(buff, 0, buff.length))) {
                baos.write(buff, 0, length);
            }
            baos.flush();
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(baos);
        }
        return null;
    }


}
