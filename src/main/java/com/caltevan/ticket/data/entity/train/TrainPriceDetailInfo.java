/*
 * Holds one row of a train price breakdown. Name, price and count are kept as text, so any number
 * formatting is done before the values reach this object. The colour int and the insurance flag
 * are read by whoever draws the row.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 价格明细的一行：名称、金额、数量，金额的颜色（0 为布局默认色）及是否显示保险标签。
 */
public class TrainPriceDetailInfo {

    private String name;
    private String price;
    private String number;
    private int priceColor;
    private boolean insurance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public int getPriceColor() {
        return priceColor;
    }

    public boolean isInsurance() {
        return insurance;
    }

}
