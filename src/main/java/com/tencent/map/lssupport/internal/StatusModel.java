/*
 * Holds a status code and message, with a success check and a readable dump of both.
 */
package com.tencent.map.lssupport.internal;

public final class StatusModel {
  /**
   * 状态码，0 表示成功
   */
  public int status;
  public String message;

  private void setStatus(int status) {
    this.status = status;
  }

  private void setMessage(String message) {
    this.message = message;
  }

  private int getStatus() {
    return status;
  }

  private String getMessage() {
    return message;
  }

  /**
   * A new instance has status 0 by default, so it reports success until a status is set.
   */
  public final boolean isSuccess() {
    return status == 0;
  }

  @Override
  public final String toString() {
    final StringBuffer sb = new StringBuffer("StatusModel{");
    sb.append("status=").append(status);
    sb.append(", message='").append(message).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
