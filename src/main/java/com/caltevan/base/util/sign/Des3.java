/*
 * Encrypts and decrypts strings with Triple DES in ECB mode with PKCS5 padding, keyed by a
 * caller-supplied string. The UTF-8 bytes of that string build the key. registerKey creates one
 * encrypt Cipher and one decrypt Cipher per key and caches them in two static maps, and getCipher
 * registers a key on its first use. encrypt returns Base64 ciphertext and decrypt expects that
 * same Base64 form; both go through desede. Failures are logged through LogF and return an empty
 * string instead of throwing.
 */
package com.caltevan.base.util.sign;

import com.caltevan.base.util.log.LogF;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import java.util.Base64;

/**
 * 3DES加密/解密工具类
 */
public class Des3 {

    /**
     * 3DES算法
     */
    private static final String ALGORITHM = "DESede";
    /**
     * 密钥长度
     */
    private static final int KEY_SIZE = 168;
    /**
     * Charset name used to encode plaintext in encrypt and to turn cipher output into a String in
     * desede.
     */
    private static final String ENCODE = "UTF-8";
    private static final Byte PLACEHOLDER_BYTE = (byte) 0;
    /**
     * 注册的3DES秘钥缓存
     */
    private static final Map<String, Cipher> encryptCipherMap = new HashMap<>();
    /**
     * Filled together with encryptCipherMap by registerKey; if a key is missing here, the null
     * cipher makes desede return an empty string.
     */
    private static final Map<String, Cipher> decryptCipherMap = new HashMap<>();

    /**
     * 生成一个3DES秘钥
     *
     * @return 3DES秘钥
     */
    public static String createKey() {
        // The 168-bit size gives a 24-byte encoded key, which becomes 32 Base64 characters; an
        // empty string is returned if the provider lacks DESede.
        try {
            //加密算法的一个要求是加密算法可以使用大量可能得密钥中的任意一个密钥，因此可以对一个密钥生成器进行初始化
            KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
            // 初始化用其生成密钥
            generator.init(KEY_SIZE);
            //用于生成密钥
            SecretKey key = generator.generateKey();
            return new String(Base64.getEncoder().encode(key.getEncoded()));
        } catch (NoSuchAlgorithmException e) {
            LogF.e("3DES加密失败：", "无法生成3DES密钥（不支持3DES算法）！");
        }
        return "";
    }

    /**
     * 解密
     *
     * @param secretKey 秘钥
     * @param encode    加密密文（必须为{@link #encrypt}的加密结果）
     * @return 解密明文
     */
    public static String decrypt(String secretKey, String encode) {
        try {
            // Base64 is decoded first, and malformed Base64 throws IllegalArgumentException; that
            // exception and the padding and block-size errors from doFinal all end in an empty
            // string.
            return desede(secretKey, Base64.getDecoder().decode(encode), false);
        } catch (UnsupportedEncodingException | IllegalBlockSizeException |
                BadPaddingException | IllegalArgumentException e) {
            LogF.e("3DES解密失败", e.getMessage());
        }
        return "";
    }

    /**
     * 3DES 加密/解密
     *
     * @param key     秘钥
     * @param content 当前信息
     * @param encrypt true：加密，false：解密
     * @return 加密
     */
    private static String desede(String key, byte[] content, boolean encrypt) throws
            UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException {
        // A null cipher means registration failed, for example because the key has fewer than 24
        // UTF-8 bytes.
        Cipher cipher = getCipher(key, encrypt);
        if (cipher == null)
            return "";
        // doFinal leaves the cached cipher ready for the next call with the same key; PKCS5 pads
        // to 8-byte blocks, so 5 plaintext bytes give 8 cipher bytes (12 Base64 chars) and 8 bytes
        // give 16 (24 chars).
        byte[] result = cipher.doFinal(content);
        if (encrypt)
            return new String(Base64.getEncoder().encode(result), ENCODE);
        else
            return new String(result, ENCODE);
    }

    /**
     * 加密
     *
     * @param secretKey 秘钥
     * @param orig      原始明文
     * @return 加密结果
     */
    public static String encrypt(String secretKey, String orig) {
        String encode = "";
        try {
            // The plaintext is encoded as UTF-8 before encryption; if any listed exception is
            // thrown, encode keeps its empty-string value.
            encode = desede(secretKey, orig.getBytes(ENCODE), true);
        } catch (UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            LogF.e("3DES加密失败", e.getMessage());
        }
        return encode;
    }

    /**
     * 根据密钥获取缓存的{@link Cipher}实例
     *
     * @param key     密钥
     * @param isStart true：加密
     * @return {@link Cipher} 实例
     */
    private static Cipher getCipher(String key, boolean isStart) {
        // Only the encrypt map is checked because registerKey fills both maps in the same pass;
        // nothing is stored for a key that fails, so registration is tried again on every call.
        if (!encryptCipherMap.containsKey(key))
            registerKey(key);
        return isStart ? encryptCipherMap.get(key) :
                decryptCipherMap.get(key);
    }

    /**
     * 根据密钥注册3DES密钥（以后可以根据指定密钥进行DES3编解码）
     *
     * @param key 密钥
     */
    public static void registerKey(String key) {
        String errMsg = "无法生成3DES密钥（不支持3DES算法）！";
        try {
            // DESedeKeySpec takes the first 24 bytes of the key's UTF-8 form and throws
            // InvalidKeyException when there are fewer, as with a 16-character ASCII key.
            DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
            SecretKey secretKey = SecretKeyFactory.getInstance(ALGORITHM)
                    .generateSecret(deSedeKeySpec);
            /*
             * 实例化密码组件的“加密或解密”对象，3DES算法使用ECB模式和PKCS5填充
             * 在ECB中，明文中的每个块在密文中产生的块都是独立的（独立加密），而且明文中重复的块的加密结果也相同。
             */
            Cipher encryptCipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS5Padding");
            //初始化 加密
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // ECB mode uses no IV, so each cipher depends only on the key and can be reused for
            // every call with that key string.
            encryptCipherMap.put(key, encryptCipher);
            Cipher decryptCipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS5Padding");
            //初始化 解密
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
            decryptCipherMap.put(key, decryptCipher);
            // Returning here skips the error log below.
            return;
        } catch (InvalidKeyException e) {
            errMsg = "非法的3DES密钥：" + e.getMessage();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException
                | InvalidKeySpecException e) {
        }
        // Reached only after an exception; errMsg holds either the invalid-key text or the default
        // unsupported-algorithm message.
        LogF.e("3DES加密失败", errMsg);
    }

}
