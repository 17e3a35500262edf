/*
 * Unchecked exception carrying only a message, so it can be thrown without a throws clause.
 */
package com.tencent.map.carpreview.utils;

public class PreviewException extends RuntimeException {
    public PreviewException(String msg) {
        super(msg);
    }
}
