/*
 * Stand-in for Umeng push's IUmengCallback (enable/disable results).
 */
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
