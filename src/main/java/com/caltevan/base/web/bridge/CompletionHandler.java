/*
 * Lets a bridge method report a final result or intermediate progress values.
 */
package com.caltevan.base.web.bridge;

public interface CompletionHandler<T> {

    abstract void complete();

    abstract void complete(T retValue);

    abstract void setProgressData(T value);

}
