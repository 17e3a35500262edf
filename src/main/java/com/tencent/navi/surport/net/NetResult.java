/*
 * Carries the outcome of one request: status code, body text, raw body bytes and an error message.
 * A result that is never filled in has code 0 and data "".
 */
package com.tencent.navi.surport.net;

import java.net.HttpURLConnection;

public class NetResult {
    private int code = 0;
    private String data = "";
    private byte[] byteData;
    private String errMessage;

    public byte[] getByteData() {
        return byteData;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setByteData(byte[] byteData) {
        this.byteData = byteData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Only 200 counts as success; other 2xx codes such as 204, the 0 default and the -1 used for
     * exceptions all count as failure.
     */
    public boolean success() {
        return code == HttpURLConnection.HTTP_OK;
    }
}
