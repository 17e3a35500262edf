package com.caltevan.base.http;

/**
 * Receives either a value through onResult or a Throwable through onError.
 */
public abstract class SingleCallBack<T> {
    public abstract void onResult(T target);
    public abstract void onError(Throwable e);
}
