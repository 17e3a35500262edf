/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns the digest as lowercase hex, or null when
 * the input is null or empty or when hashing throws.
 */
package app.crypto;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Sha1Util {

    public static String sha1Hex(String data) {
        try {
            if (TextUtils.isEmpty(data)) return null;
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(data.getBytes("UTF-8"));
            byte[] encryption = messageDigest.digest();

            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < encryption.length; i++) {
                // %02x prints each signed byte as two unsigned hex digits, so -1 becomes "ff" and
                // the 20 digest bytes give 40 characters.
                hexString.append(String.format("%02x", encryption[i]));
            }
            return hexString.toString();
        } catch (Exception ignored) {
        }
        return null;
    }
}
