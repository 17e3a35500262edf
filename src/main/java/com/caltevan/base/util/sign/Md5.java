/*
 * Hashes text with MD5 and returns the digest as hex; text must not be null.
 */
package com.caltevan.base.util.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要
 */
public class Md5 {

    private Md5() {
    }

    /**
     * UTF-8文本的MD5，32位小写十六进制
     */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(32);
            for (byte b : digest) {
                // MD5 gives 16 bytes at two hex digits each, 32 characters in all; the mask makes
                // each byte 0 to 255, e.g. byte -1 prints as ff.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is among the digests every Java platform must provide, so this branch is not
            // expected to run.
            throw new IllegalStateException(e);
        }
    }
}
