/*
 * Callback that receives one typed return value through onValue.
 */
package com.caltevan.base.web.bridge;

public interface OnReturnValue<T> {
    abstract void onValue(T retValue);
}
