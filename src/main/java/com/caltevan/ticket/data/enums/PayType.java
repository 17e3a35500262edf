/*
 * Payment channels, each with a bus-side code in type, a train-side code in trainType, a display
 * label in value and an icon resource id. Gson accepts either code when reading, because the
 * alternates list both, and writes the train-side name.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.ticket.client.R;
import com.google.gson.annotations.SerializedName;

/**
 * @title 支付类型
 *
 */
public enum PayType {

    @SerializedName(value = "weixin", alternate = {"weixin", "appWeixin"})
    WEIXIN("appWeixin", "weixin", "微信支付", R.mipmap.ticket_weixin),
    @SerializedName(value = "alipay", alternate = {"alipay", "wsAlipay"})
    ALIPAY("wsAlipay", "alipay", "支付宝支付", R.mipmap.ticket_alipay),
    @SerializedName(value = "unionpay", alternate = {"unionpay", "wsUnionpay"})
    UNION("wsUnionpay", "unionpay", "银联支付", R.mipmap.ticket_union);

    /**
     * type is not final, and setType replaces it on the single shared enum constant. Every later
     * getType call in the process sees the change.
     */
    private String type;
    private final String  value;
    private final String trainType;
    private final int  resourceId;

    /**
     * The second argument goes to trainType and the third to value, so the parameter order differs
     * from the field order above.
     */
    PayType(String busType, String trainType, String value, int resourceId) {
        this.type = busType;
        this.value = value;
        this.trainType = trainType;
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getTrainType() {
        return trainType;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }
}
