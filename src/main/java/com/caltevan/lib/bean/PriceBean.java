/*
 * Holds one row of a price breakdown as three strings that are set once in the constructor and
 * only read back through the getters, so nothing parses the amount or the count.
 */
package com.caltevan.lib.bean;

/**
 * @Description 价格明细的一行：名称、金额、数量
 */
public class PriceBean {

    private String name;//名称
    private String price;//金额
    private String count;//数量

    public PriceBean(String name, String price, String count) {
        this.name = name;
        this.price = price;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }
}
