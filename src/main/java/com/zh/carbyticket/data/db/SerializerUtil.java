/*
 * Converts objects to Base64 text of their Java serialization bytes and back, so they can be
 * stored in a text column. NO_WRAP gives a single line without line breaks, and encoding and
 * decoding both use it.
 */
package com.zh.carbyticket.data.db;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化为Base64文本存入数据库，读出时还原
 */
public class SerializerUtil {

    public static String Serialize(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream output = new ObjectOutputStream(bytes);
        output.writeObject(object);
        // Closing flushes the object stream, so toByteArray sees every written byte.
        output.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static Object Deserialize(String text) throws IOException, ClassNotFoundException {
        ObjectInputStream input = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
        try {
            // Returns a plain Object; a stored object of another class only fails when the caller
            // casts it.
            return input.readObject();
        } finally {
            input.close();
        }
    }
}
