/*
 * Holds one server configuration value as a string, read through getValue.
 */
package com.zh.carbyticket.data.bean;

/**
 * 配置项的值（页面地址）
 */
public class TourismResult {
    private String value;

    public String getValue() { return value; }
}
