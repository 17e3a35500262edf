package com.caltevan.base.http;

/**
 * Receives either a value through onResult or a Throwable through onError.
 */
public interface SingleCallBack<T> {
    void onResult(T target);
    void onError(Throwable e);
}
