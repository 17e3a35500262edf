/*
 * Hashes a password's UTF-8 bytes with MD5 and returns 32 lowercase hex characters.
 */
package com.zh.carbyticket.util.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码签名：MD5摘要，32位小写十六进制
 */
public class MD5 {

    public static String signPassWord(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(32);
            for (byte b : digest) {
                // & 0xff turns the signed byte into 0–255, and %02x pads to two digits. So byte -1
                // gives "ff" and 10 gives "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so the exception is wrapped as unchecked.
            throw new IllegalStateException(e);
        }
    }
}
