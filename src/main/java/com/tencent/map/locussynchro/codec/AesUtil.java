/*
 * Encrypts bytes with AES in CBC mode with PKCS5 padding and reports every failure as an empty
 * byte array instead of an exception. encrypt turns the string into bytes and hands them to
 * doCipher. doCipher checks the mode, returns early on empty input and builds a fresh Cipher
 * through createCipher on each call, so no cipher state is shared between calls.
 */
package com.tencent.map.locussynchro.codec;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    /**
     * One shared zero-length array is returned for every empty or failed result, so callers must
     * treat it as read-only.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * 根据AES密钥创建一个AES Cipher对象。
     *
     * @param secret        密钥
     * @param encryptOrDecr 加密还是解密
     * @return 创建的Cipher
     */
    private static Cipher createCipher(String secret, int encryptOrDecr) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // The key is the UTF-8 bytes of secret. Cipher.init rejects lengths other than 16, 24 or
        // 32 bytes with InvalidKeyException, which is not caught here and reaches doCipher's
        // catch.
        SecretKeySpec cipherKey = new SecretKeySpec(secret.getBytes("UTF-8"), "AES");
        Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec("".getBytes());
        try {
            encryptCipher.init(encryptOrDecr, cipherKey, ivParameterSpec);
        } catch (InvalidAlgorithmParameterException e) {
            // An IV problem is only logged, so the cipher comes back uninitialised and its later
            // doFinal throws; doCipher turns that into an empty result.
            e.printStackTrace();
        }
        return encryptCipher;
    }

    public static byte[] encrypt(String s) {
       // getBytes without a charset uses the platform default encoding.
       return  doCipher(s.getBytes(), "", Cipher.ENCRYPT_MODE);
   }

    /**
     * 做Cipher加密或者解密。
     *
     * @param source      原始数据
     * @param secret      密钥
     * @param encrOrDecry 加密还是解密
     * @return 处理后的数据，失败时为空数组
     */
    private static byte[] doCipher(byte[] source, String secret, int encrOrDecry) {
        // 当encrOrDecry不是加密也不是解密时抛出异常
        if (encrOrDecry != Cipher.ENCRYPT_MODE && encrOrDecry != Cipher.DECRYPT_MODE) {
            throw new IllegalArgumentException("wrong mode.");
        }
        if (source == null || source.length == 0) {
            return EMPTY_BYTES;
        }
        try {
            // Any Throwable from createCipher or doFinal is swallowed below and yields
            // EMPTY_BYTES.
            final Cipher cip = createCipher(secret, encrOrDecry);
            if (cip == null) {
                return EMPTY_BYTES;
            }
            return cip.doFinal(source);
        } catch (Throwable e) {
        }
        return EMPTY_BYTES;
    }
}
