/*
 * Hashes UTF-8 text with the named MessageDigest, uppercased, and returns lowercase hex with two
 * digits per byte. An unknown algorithm name becomes an IllegalArgumentException.
 */
package com.zh.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要：按算法名（如"sha1"、"md5"）计算UTF-8文本的摘要，小写十六进制
 */
public class EncoderTools {

    public static String encode(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm.toUpperCase()).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps each byte in 00 to ff, so byte -1 prints as ff.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
