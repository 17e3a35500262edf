/*
 * Order list filters, each pairing a query type string with an int code.
 */
package com.zh.carbyticket.data.enums;

//订单类型
public enum OrderType {

    /**
     * ALL carries an empty type string.
     */
    ALL("", 0),


    //待支付
    NOT_PAY("noPay", 1),


    //待出票
    NOT_TRAVEL("noPrinted", 2);


    private String type;
    private int value;

    OrderType(String type, int value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Maps a code to its type string. An unknown code, for example 5, also yields an empty string,
     * the same result as ALL.
     */
    public static String getType(int value) {
        String type = "";
        for (OrderType item : values()) {
            if (item.getValue() == value) {
                type = item.getType();
                break;
            }
        }

        return type;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
