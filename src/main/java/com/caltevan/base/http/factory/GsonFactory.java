/*
 * Holds one lazily built Gson with default settings, shared by network code.
 */
package com.caltevan.base.http.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 网络请求共用的Gson
 */
public class GsonFactory {

    private static volatile Gson gson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        // Double-checked locking: the volatile field makes the built instance visible to other
        // threads, and the second check inside the lock stops two threads from each building one.
        if (gson == null) {
            synchronized (GsonFactory.class) {
                if (gson == null) {
                    gson = new GsonBuilder().create();
                }
            }
        }
        return gson;
    }
}
