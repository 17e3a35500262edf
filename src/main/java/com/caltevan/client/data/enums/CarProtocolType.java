/*
 * Protocol documents, each with a display title, a code that doubles as its Gson name and the
 * business type it belongs to. There is no typeOf here, so strings reach constants through Gson.
 */
package com.caltevan.client.data.enums;

import com.caltevan.base.data.enums.BizType;
import com.google.gson.annotations.SerializedName;

public enum CarProtocolType {

    @SerializedName("intercityProtocal")
    INTERCITY_PROTOCOL("快车协议","intercityProtocal", BizType.CAR_INTERCITY.getType()),

    @SerializedName("hireProtocal")
    HIRE_PROTOCOL("包车协议","hireProtocal", BizType.CAR_HIRE.getType()),

    @SerializedName("hailingLaw")
    CAR_HAILING_LAW("法律条款与隐私政策","hailingLaw", BizType.CAR_HAILING.getType()),

    /**
     * Uses a literal business type instead of a BizType value; the other four constants take
     * theirs from BizType.
     */
    @SerializedName("member_card_protocol")
    MEMBER_CARD_PROTOCOL("会员卡购买协议", "member_card_protocol", "MEMBER_CARD"),

    /**
     * Shares the CAR_HAILING business type with CAR_HAILING_LAW, so bizType alone does not
     * identify a protocol.
     */
    @SerializedName("hailing_prepaid_protocol")
    ONLINE_PREPAID_PROTOCOL("预付款协议","hailing_prepaid_protocol", BizType.CAR_HAILING.getType());

    private final String name;

    private final String code;

    private final String bizType;

    CarProtocolType(String name,String code,String bizType){
        this.name = name;
        this.code = code;
        this.bizType = bizType;
    }

    public String getBizType() {
        return bizType;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
