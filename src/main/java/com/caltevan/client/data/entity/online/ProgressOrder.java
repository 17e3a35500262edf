/*
 * Snapshot of an order that supports Java serialization. orderType and state are kept as raw codes
 * and turned into OnlineOrderType and OnlineOrderState by their typeOf lookups on every get, while
 * reserved and serviceState are stored as enum types. The two prepay flags read back as "" when
 * empty, and serviceTime is the only field with a setter.
 */
package com.caltevan.client.data.entity.online;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.data.enums.OnlineOrderType;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;

public class ProgressOrder implements Serializable {

    private String bizNo;
    private String orderNo;
    private String orderType;

    /**
     * 下单时间
     */
    private String placeTime;

    /**
     * 是否需要预支付
     */
    private String prepaid;

    /**
     * 预支付是否完成
     */
    private String prepayCompleted;

    /**
     * 预支付订单号
     */
    private String prepayOrderNo;

    private String proxyed;

    /**
     * 是否是预约
     */
    private BooleanType reserved;

    /**
     * 服务状态
     */
    private CarServiceState serviceState;

    /**
     * 预约时间
     */
    private String serviceTime;

    /**
     * 订单状态
     */
    private String state;

    /**
     * 子业务号
     */
    private String subBizNo;

    /**
     * 车型
     */
    private String vehicleLevelNo;

    public String getBizNo() {
        return bizNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Nothing is cached, so each call runs OnlineOrderType.typeOf on the raw code, and the result
     * for an unknown or null code is whatever typeOf returns.
     */
    public OnlineOrderType getOrderType() {
        return OnlineOrderType.typeOf(orderType);
    }

    public String getPlaceTime() {
        return placeTime;
    }

    /**
     * Any value that TextUtil.isEmptyString treats as empty comes back as ""; otherwise the raw
     * flag is returned unchanged, with no mapping to a boolean.
     */
    public String getPrepaid() {
        if (TextUtil.isEmptyString(prepaid)) {
            return "";
        }
        return prepaid;
    }

    /**
     * Applies the same empty-to-"" rule as getPrepaid.
     */
    public String getPrepayCompleted() {
        if (TextUtil.isEmptyString(prepayCompleted)) {
            return "";
        }
        return prepayCompleted;
    }

    public String getPrepayOrderNo() {
        return prepayOrderNo;
    }

    public String getProxyed() {
        return proxyed;
    }

    public BooleanType getReserved() {
        return reserved;
    }

    public CarServiceState getServiceState() {
        return serviceState;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Like getOrderType, this converts the raw state code through OnlineOrderState.typeOf on every
     * call.
     */
    public OnlineOrderState getState() {
        return OnlineOrderState.typeOf(state);
    }

    public String getSubBizNo() {
        return subBizNo;
    }

    public String getVehicleLevelNo() {
        return vehicleLevelNo;
    }
}
