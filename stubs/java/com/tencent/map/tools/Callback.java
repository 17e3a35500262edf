/*
 * Stand-in for the Tencent map tools' result callback.
 */
package com.tencent.map.tools;

public interface Callback<T> {
    void callback(T data);
}
