/*
 * Plain holder of a line of text and an int gravity, with no logic; name is null and gravity 0
 * until set.
 */
package com.caltevan.ticket.data.entity.bus;

/**
 * 支付完成页取票信息的一行：文字及其对齐方式（Gravity）。
 */
public class BookBean {

    private String name;
    private int gravity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
