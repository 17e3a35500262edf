/*
 * Stores string values encrypted with AesCrypto under one fixed key, in one of two backends. The
 * first is a preference region addressed by name. The second is a JSON object per file name, whose
 * entries map keys to ciphertext. The file writer also publishes that JSON as a system property
 * and, when external storage is available, writes it to a hidden folder there. Every method
 * swallows all throwables, and reads return null when input is blank, nothing is stored, or any
 * step throws.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import app.crypto.AesCrypto;
import storage.ConfigFileStore;
import storage.PrefStore;
import storage.StorageState;
import strings.StringUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a_2 {

    /**
     * Returns the decrypted preference value. It returns null for a null context, a blank region
     * or key, an empty stored value, or any exception.
     */
    public static String a(Context ctx, String region, String key) {
        try {
            if ((ctx != null) && !StringUtil.isBlank(region) && !StringUtil.isBlank(key)) {

                String current = PrefStore.read(ctx, region, key, "");
                if (!StringUtil.isBlank(current)) {

                    String dec = AesCrypto.decrypt(AesCrypto.sampleKey(), current);
                    return dec;
                }
            }
            return null;
        } catch (Throwable e) {
        }
        return null;
    }

    public static String a(String fileName, String key) {
        try {
            if (!StringUtil.isBlank(fileName) && !StringUtil.isBlank(key)) {
                // Both file methods lock on this class, so a read never interleaves with a rewrite
                // of the same JSON.
                synchronized (a_2.class) {
                    String current = ConfigFileStore.read(fileName);
                    if (!StringUtil.isBlank(current)) {

                        JSONObject obj = new JSONObject(current);
                        // getString throws when the key is absent, and the outer catch turns that
                        // into null.
                        String dec = obj.getString(key);
                        if (!StringUtil.isBlank(dec)) {

                            dec = AesCrypto.decrypt(AesCrypto.sampleKey(), dec);
                            return dec;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public static void a(Context ctx, String region, String key, String value) {
        String saved = null;
        try {
            if (!StringUtil.isBlank(region) && !StringUtil.isBlank(key)) {

                // A null context skips the write silently. The value is encrypted exactly as
                // given.
                if (ctx != null) {
                    saved = AesCrypto.encrypt(AesCrypto.sampleKey(), value);
                    Map<String, String> map = new HashMap<>();
                    map.put(key, saved);
                    PrefStore.write(ctx, region, map);
                }
            }
        } catch (Throwable e) {
            return;
        }
    }


    public static void a(String fileName, String key, String value) {
        try {
            if (!StringUtil.isBlank(fileName) && !StringUtil.isBlank(key)) {
                synchronized (a_2.class) {
                    String current;
                    JSONObject obj;
                    String saved;
                    current = ConfigFileStore.read(fileName);

                    // Starts from an empty object when nothing is stored or the stored text is not
                    // valid JSON. In that case the rewrite keeps only this key.
                    obj = new JSONObject();
                    if (StringUtil.isNotBlank(current)) {
                        try {
                            obj = new JSONObject(current);
                        } catch (Exception e) {
                        }
                    }
                    saved = AesCrypto.encrypt(AesCrypto.sampleKey(), value);
                    // Replaces any earlier value under the same key and keeps all other keys.
                    obj.put(key, saved);
                    current = obj.toString();
                    try {
                        // A failure to set the property is ignored, so the external-storage copy
                        // is still attempted.
                        System.setProperty(fileName, current);
                    } catch (Throwable localThrowable) {
                    }

                    // write the copy kept on external storage
                    if (StorageState.isSdCardAvailable()) {
                        String sdCardPath = ".SystemConfig" + File.separator + fileName;
                        if (StorageState.isSdCardAvailable()) {
                            File file = new File(Environment.getExternalStorageDirectory(), sdCardPath);
                            if (!file.exists()) {
                                file.getParentFile().mkdirs();
                            }
                            // Opened with append false, so the whole file is replaced by the full
                            // JSON text.
                            try (FileWriter writer = new FileWriter(file, false)) {
                                writer.write(current);
                            }
                        }
                    }
                }
            }
        } catch (Throwable localThrowable) {
            return;
        }
    }
}
