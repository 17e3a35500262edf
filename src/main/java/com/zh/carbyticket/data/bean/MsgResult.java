/*
 * Read-only wrapper around a single msg string.
 */
package com.zh.carbyticket.data.bean;

/**
 * 只带提示信息的结果
 */
public class MsgResult {
    private String msg;

    public String getMsg() { return msg; }
}
