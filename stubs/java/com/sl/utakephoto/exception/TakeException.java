/*
 * Stand-in for the uTakePhoto library's TakeException.
 */
package com.sl.utakephoto.exception;

public class TakeException extends Exception {
    public TakeException(String message) {
        super(message);
    }
}
