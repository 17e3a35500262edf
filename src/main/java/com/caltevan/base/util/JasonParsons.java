/*
 * Wraps Gson to convert between JSON text, maps, lists and typed objects. Each method builds its
 * own Gson, so calls share no state. The anonymous TypeToken subclasses carry the generic list and
 * map types that Gson needs at runtime.
 */
package com.caltevan.base.util;

import com.caltevan.lib.util.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JasonParsons {
    /**
     * Parses first into generic JsonObjects, then converts each element to clazz, because a
     * TypeToken for ArrayList<T> would lose T to erasure; every array element must be a JSON
     * object.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }


    public static String mapToString(Map map) {
        return new Gson().toJson(map);
    }


    /**
     * Serialises obj and re-reads it as a string map; nested objects or arrays make Gson throw,
     * and a null obj yields "", which Gson reads as null.
     */
    public static Map<String, String> parseToMap(Object obj) {

        return parseToMapString(parseToString(obj));
    }

    /**
     * Gson's default Object mapping turns numbers into Double, e.g. {"n":1} gives 1.0.
     */
    public static Map<String, Object> parseToMap(String jsonObjStr) {

        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonObjStr, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public static Map<String, String> parseToMapString(String jsonObjStr) {


        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonObjStr, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static <T> T parseToObject(String jsonObjStr, Class<T> eTClass) {

        return new Gson().fromJson(jsonObjStr, eTClass);
    }

    /**
     * Returns "" both for null input and for any exception thrown while serialising.
     */
    public static String parseToString(Object obj) {

        try {
            if (obj != null) {
                return new Gson().toJson(obj);
            }
        } catch (Exception e) {
            return "";
        }

        return "";
    }

    /**
     * Unlike parseToMapString, returns a new empty HashMap when TextUtil.isEmptyString reports the
     * input empty.
     */
    public static Map<String, String> parseToStringMap(String jsonObjStr) {

        if (TextUtil.isEmptyString(jsonObjStr))
            return new HashMap<>();

        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonObjStr, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
