/*
 * Encrypts and decrypts strings with AES under a key derived by PBEKeySpec with 10 iterations and
 * a 128-bit length. encrypt builds the key spec with a 16-byte salt, writes the salt and then the
 * ciphertext into one buffer, and returns it as uppercase hex. decrypt reverses this, reading the
 * first 16 bytes as the salt to rebuild the same key. Both use the IV from buildIv and return null
 * on any failure instead of throwing.
 */
package app.crypto;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import text.StringUtil;

public final class AesCrypto {

    private static String keySource = "";

    /**
     * Takes every fourth character of keySource from index 0 and stops before the last character.
     * For a 9-character source the loop reads indices 0 and 4 but not 8.
     */
    public static String sampleKey() {
        String hardwareKey = new String();
        for (int i = 0; i < keySource.length() - 1; i += 4) {
            hardwareKey += keySource.charAt(i);
        }
        return hardwareKey;
    }

    public static String encrypt(String hardwareKeySerializable, String data) {
        try {
            PBEKeySpec pbeKeySpec = buildKeySpec(hardwareKeySerializable);
            byte[] cleartext = data.getBytes();
            byte[] iv = buildIv();
            SecretKeyFactory factory;
            factory = SecretKeyFactory.getInstance("");
            SecretKey secretKey = factory.generateSecret(pbeKeySpec);
            byte[] raw = secretKey.getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("");
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParams);
            byte[] salt = pbeKeySpec.getSalt();
            // The buffer holds the salt plus the cipher's output size for the whole input, so
            // doFinal writes the ciphertext right after the salt. That salt prefix is what lets
            // decrypt rebuild the key.
            ByteBuffer byteBuffer = ByteBuffer.allocate(salt.length + cipher.getOutputSize(cleartext.length));
            byteBuffer.put(salt);
            cipher.doFinal(ByteBuffer.wrap(cleartext), byteBuffer);
            return toHex(byteBuffer.array());
        } catch (Exception e) {
        }
        return null;
    }

    private static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        String HEX = "0123456789ABCDEF";
        // Masking with 0x0f after the shift drops the sign bits, so byte -1 becomes "FF" and 0x0A
        // becomes "0A".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    private static PBEKeySpec buildKeySpec(String hardwareKeySerializable) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        PBEKeySpec pbeKeySpec;

        // Loads a class by a decoded name, creates an instance and passes a new 16-byte array to
        // its method taking a byte[]. That array then serves as the salt of the key spec.
        Class clazz = Class.forName(new String(StringDecoder.decode("")));
        Object obj = clazz.newInstance();
        byte[] bytes = new byte[16];
        Class clazz1 = bytes.getClass();
        Method InitMethod = clazz.getMethod("", clazz1);
        InitMethod.setAccessible(true);
        InitMethod.invoke(obj, bytes);
        char[] chars = hardwareKeySerializable.toCharArray();
        pbeKeySpec = new PBEKeySpec(chars, bytes, 10, 128);

        return pbeKeySpec;
    }

    public static String decrypt(String hardwareKeySerializable, String data) {
        try {
            PBEKeySpec pbeKeySpec = buildKeySpec(hardwareKeySerializable);
            int len = data.length();
            byte[] encrypted = new byte[len / 2];
            // Parses two hex digits per byte and ignores an odd trailing character, so "0A1"
            // yields the single byte 0x0A. A non-hex pair throws and ends in null.
            for (int i = 0; i + 1 < len; i += 2) {
                encrypted[i / 2] = (byte) ((Integer.valueOf(data.substring(i, i + 2), 16)).intValue());
            }
            byte[] iv = buildIv();
            byte[] cleartext = null;
            // Input of 16 bytes or fewer has no ciphertext after the salt. It leaves cleartext
            // null, and the exception thrown below turns that into a null result; an empty
            // decrypted string also returns null.
            if (encrypted.length > 16) {
                PBEKeySpec pbeKeySpec1 = new PBEKeySpec(pbeKeySpec.getPassword(), Arrays.copyOf(encrypted, 16), 10, 128);
                SecretKeyFactory factory;
                factory = SecretKeyFactory.getInstance("");
                SecretKey secretKey = factory.generateSecret(pbeKeySpec1);
                byte[] raw = secretKey.getEncoded();
                SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
                Cipher cipher = Cipher.getInstance("");
                IvParameterSpec ivParams = new IvParameterSpec(iv);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParams);
                cleartext = cipher.doFinal(encrypted, 16, encrypted.length - 16);
            }
            if (cleartext == null) {
                throw new Exception();
            } else {
                String value = new String(cleartext);
                if (StringUtil.isNotEmpty(value)) {
                    return value;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    private static byte[] buildIv() {
        try {
            String key = "";
            StringBuilder sb = new StringBuilder();
            // Takes the characters at even indices 0 to 46 of key, 24 in all, and decodes that
            // text into the IV bytes. Any exception is printed and null is returned.
            for (int i = 0; i < 48; i += 2) {
                char ch = key.charAt(i);
                sb.append(ch);
            }

            return StringDecoder.decode(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
