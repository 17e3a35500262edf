/*
 * One row of the order list with read-only fields, plus a small paging wrapper. numbers arrives as
 * text, and getNumbersInt turns it into a count through TextUtil.strToInt. type is already a
 * ShuttleType enum, while state stays a raw string.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.data.enums.ShuttleType;
import com.zh.carbyticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表的一项：车票订单带班次信息，type和numbers为其中的接送服务及人数，code为取票验证码
 */
public class Order implements Serializable {
    private String id;
    private String orderNum;
    private String state;
    private String schTypeName;
    private String carryStaName;
    private String stopName;
    private String drvDateTime;
    private String personCount;
    private String totalPrice;
    /**
     * Null when never set, so check it before switching on the enum.
     */
    private ShuttleType type;
    private String numbers;
    private String code;
    private boolean codeState;

    public String getId() { return id; }

    public String getOrderNum() { return orderNum; }

    public String getState() { return state; }

    public String getSchTypeName() { return schTypeName; }

    public String getCarryStaName() { return carryStaName; }

    public String getStopName() { return stopName; }

    public String getDrvDateTime() { return drvDateTime; }

    public String getPersonCount() { return personCount; }

    public String getTotalPrice() { return totalPrice; }

    public ShuttleType getType() { return type; }

    /**
     * Raw string; use getNumbersInt when a count is needed. For example "2" gives 2 and "x" gives
     * 0.
     */
    public String getNumbers() { return numbers; }

    /**
     * 空或非数字时为0
     */
    public int getNumbersInt() { return TextUtil.strToInt(numbers); }

    public String getCode() { return code; }

    /**
     * 取票码是否可用（显示二维码）
     */
    public boolean getCodeState() { return codeState; }

    public class OrderResult {
        /**
         * Stored apart from data, so it is not the size of this list.
         */
        private int recordCount;
        private List<Order> data;

        public int getRecordCount() { return recordCount; }

        public List<Order> getData() { return data; }
    }
}
