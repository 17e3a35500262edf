/*
 * Mutable month title plus its list of day cells. Date here resolves to a type in this same
 * package, not java.util.Date, because java.util.Date is not imported.
 */
package com.zh.carbyticket.data.bean;

import java.util.List;

/**
 * 售票日历的一个月：mouth为标题，list按星期排满整行（空白日的date为0）
 */
public class Mouth {
    private String mouth;
    private List<Date> list;

    public String getMouth() { return mouth; }

    public void setMouth(String mouth) { this.mouth = mouth; }

    public List<Date> getList() { return list; }

    public void setList(List<Date> list) { this.list = list; }
}
