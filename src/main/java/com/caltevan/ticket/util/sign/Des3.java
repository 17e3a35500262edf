/*
 * Encrypts text with Triple DES in ECB mode with PKCS5 padding and returns the ciphertext as
 * Base64. One initialised encrypting Cipher is cached per key string in a static map. encrypt
 * reaches it through getCipher, which registers the key on first use, and registerKey can also be
 * called ahead of time.
 */
package com.caltevan.ticket.util.sign;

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
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import java.util.Base64;

public class Des3 {
    private static final String ENCODE = "UTF-8";
    private static final String ALGORITHM = "DESede";
    private static final Map<String, Cipher> ENCRYPT_CIPHER_MAP = new HashMap<String, Cipher>();

    private static String desede(String key, byte[] source) throws UnsupportedEncodingException, BadPaddingException,
            IllegalBlockSizeException {
        Cipher cipher = getCipher(key);
        // Null means registerKey failed for this key, so the result is ""; nothing was cached, so
        // the next call with that key tries registration again.
        if (cipher == null)
            return "";
        byte[] b = cipher.doFinal(source);
        // Base64 output is ASCII, so reading it as UTF-8 gives the same characters.
        return new String(Base64.getEncoder().encode(b), ENCODE);
    }

    public static String encrypt(String key, String text) {
        String result = "";
        try {
            result = desede(key, text.getBytes(ENCODE));
        } catch (UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            LogF.e("3DES加密失败", e.getMessage());
        }
        return result;
    }

    private static Cipher getCipher(String key) {
        if (!ENCRYPT_CIPHER_MAP.containsKey(key)) {
            registerKey(key);
        }
        return ENCRYPT_CIPHER_MAP.get(key);
    }

    public static void registerKey(String key) {
        try {
            // The key's UTF-8 bytes must supply at least 24 bytes, and only the first 24 are used;
            // a shorter key ends in the InvalidKeyException branch.
            DESedeKeySpec dks = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // Registering a key again replaces its cached cipher with a fresh one.
            ENCRYPT_CIPHER_MAP.put(key, cipher);
        } catch (InvalidKeyException e) {
            LogF.e("3DES加密失败", "非法的3DES密钥：" + e.getMessage());
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeySpecException e) {
            LogF.e("3DES加密失败", "无法生成3DES密钥（不支持3DES算法）！");
        }
    }
}
