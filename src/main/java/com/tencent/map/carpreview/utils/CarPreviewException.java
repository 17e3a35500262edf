/*
 * Unchecked exception that carries only a message.
 */
package com.tencent.map.carpreview.utils;

public class CarPreviewException extends RuntimeException {
  public CarPreviewException(String message) {
    super(message);
  }
}
