/*
 * Encrypts and decrypts strings with AES in CBC mode and passes ciphertext around as lowercase hex
 * text. A single, lazily created instance holds the key, derived once by hashing a fixed seed with
 * SHA-256. encrypt pads and encrypts the content bytes and hex-encodes them with byte2HexStr;
 * decrypt reverses this through hexStr2Bytes. Both return null on any failure.
 */
package com.caltevan.lib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    private final String CIPHER_TYPE = "AES/CBC/PKCS7PADDING";
    private final static String iv = "1234567890123456";// 自定义偏移量初始值
    private final String key;
    private static EncryptUtil instance;

    private EncryptUtil() {
        // sha returns 64 hex characters; the first 16 become 16 UTF-8 bytes, which gives a 128-bit
        // AES key.
        this.key = sha("ENCRYPT_KEY_SEED_PLACEHOLDER").substring(0, 16);
    }

    @SuppressLint("HardwareIds")
    private String getDeviceSerialNumber(Context context) {
        String deviceSerial;
        try {
            deviceSerial = (String) Build.class.getField("SERIAL").get(null);
            if (TextUtils.isEmpty(deviceSerial)) {
                deviceSerial = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            deviceSerial = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        }
        return deviceSerial;
    }

    public static EncryptUtil getInstance() {
        if (instance == null) {
            synchronized (EncryptUtil.class) {
                if (instance == null) {
                    instance = new EncryptUtil();
                }
            }
        }
        return instance;
    }

    private String sha(String key) {
        String res = null;
        // A null or empty input returns null without hashing.
        if (key != null && key.length() > 0) {
            try {
                MessageDigest mMessageDigest = MessageDigest.getInstance("SHA-256");
                mMessageDigest.update(key.getBytes());
                byte[] s = mMessageDigest.digest();
                StringBuilder result = new StringBuilder();
                for (byte b : s) {
                    // Masking with 0xFF maps bytes to 0 to 255, and single digits get a leading 0,
                    // so byte -1 gives ff and 10 gives 0a.
                    String hex = Integer.toHexString(b & 0xFF);
                    if (hex.length() == 1) {
                        result.append('0');
                    }
                    result.append(hex);
                }
                res = result.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    //bytes转换成16进制字符串
    public String byte2HexStr(byte[] b) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte value : b) {
            // Uses the same two-character encoding as sha; for example, {-1, 10} gives ff0a.
            String hs = Integer.toHexString(value & 0xFF);
            if (hs.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(hs);
        }
        return stringBuilder.toString();
    }

    //解密方法
    public String decrypt(String decStr) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance(CIPHER_TYPE);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, zeroIv);
            // A byte count that is not a multiple of 16, a non-hex character or bad padding ends
            // up in the catch and returns null.
            byte[] encrypted = cipher.doFinal(hexStr2Bytes(decStr));
            // Bytes are decoded with the platform default charset, matching the plain getBytes()
            // used in encrypt.
            return new String(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //加密方法
    public String encrypt(String content) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes("UTF-8"));
            //两个参数，第一个为密钥字节数组，第二个为加密方式
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            //实例化加密类，参数为加密方式，要写全
            Cipher cipher = Cipher.getInstance(CIPHER_TYPE);
            //初始化，采用IvParameterSpec指定偏移量
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, zeroIv);
            //加密操作,返回加密后的字节数组，再转为16进制字符串
            byte[] encryptedData = cipher.doFinal(content.getBytes());
            // PKCS7 padding rounds up to whole 16-byte blocks, so 5 content bytes give 32 hex
            // characters and 16 bytes give 64, because a full padding block is added.
            return byte2HexStr(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] hexStr2Bytes(String hex) {
        String newHex = hex.trim().replace(" ", "");
        newHex = newHex.toUpperCase(Locale.US);
        // Integer division drops a trailing odd character; for example, "ff 0a" becomes FF0A,
        // length 4, which gives two bytes.
        int iLen = newHex.length() / 2;
        byte[] byRet = new byte[iLen];

        for (int i = 0; i < iLen; i++) {
            int index = i * 2;
            String strByte = newHex.substring(index, index + 1) + newHex.substring(index + 1, index + 2);
            // Integer.decode reads the pair as hex, so 0xFF is 255, and the cast keeps the low 8
            // bits, storing it as -1.
            int iValue = Integer.decode("0x" + strByte);
            byRet[i] = (byte) (iValue & 0xFF);
        }
        return byRet;
    }
}
