/*
 * Mutable label and value pair; the shown text and the submitted value are stored apart, so they
 * can differ.
 */
package com.zh.carbyticket.data.bean;

/**
 * 时间滚轮的一项：name为显示文字，value为提交的值
 */
public class DateBean {
    private String name;
    private String value;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }
}
