/*
 * Mutable name, price and number triple, all strings, so a caller can build rows itself through
 * the setters.
 */
package com.zh.carbyticket.data.bean;

/**
 * 价格明细的一行：名称、金额和数量
 */
public class PriceDetail {
    private String name;
    private String price;
    /**
     * A string, not an int, so any arithmetic needs parsing first.
     */
    private String number;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPrice() { return price; }

    public void setPrice(String price) { this.price = price; }

    public String getNumber() { return number; }

    public void setNumber(String number) { this.number = number; }
}
