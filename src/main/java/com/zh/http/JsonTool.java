/*
 * Converts JSON object text into plain Java collections by recursing through toValue. Nested
 * objects become HashMaps and arrays become ArrayLists. JSONObject.NULL becomes null, and other
 * values stay as org.json parsed them.
 */
package com.zh.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * JSON文本转为HashMap：对象为HashMap<String, Object>，数组为ArrayList，其余为原值；
 * 不是JSON对象时抛出非受检异常（调用方或捕获Exception，或不捕获）
 */
public class JsonTool {

    public static HashMap<String, Object> parseJson(String json) {
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException e) {
            // Malformed text or a root that is not an object surfaces as an
            // IllegalArgumentException wrapping the JSONException.
            throw new IllegalArgumentException(e);
        }
    }

    private static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // Because a JSON null is stored as null, map.get cannot tell it from a missing key; only
        // containsKey can.
        return value == JSONObject.NULL ? null : value;
    }
}
