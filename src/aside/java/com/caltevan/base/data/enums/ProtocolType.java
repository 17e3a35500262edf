package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * @describe<pre>协议类型</pre>
 */
public enum ProtocolType {
    /**
     * The Gson name equals the code field, so JSON values and valuesOf use the same strings.
     */
    @SerializedName("common_privacy") PROTOCOL_PRIVACY("用户隐私政策","common_privacy","COMMON","protocol"),
    @SerializedName("common_business_qualification") PROTOCOL_BUSINESS_QUALIFICATION("营业资质","common_business_qualification","COMMON","protocol"),
    @SerializedName("common_software_service_protocol") PROTOCOL_SOFTWARE_SERVICE("软件服务协议","common_software_service_protocol","COMMON","protocol"),
    @SerializedName("sellers_user_protocol") PROTOCOL_SELLERS_USER("商家入驻用户协议","sellers_user_protocol","COMMON","protocol"),
    @SerializedName("sellers_privacy") PROTOCOL_SELLERS_SECRET("商家入驻隐私政策","sellers_privacy","COMMON","protocol");

    private String name;
    private String code;
    private String bizType;
    private String type;

    /**
     * Argument order is name, code, bizType, type.
     */
    ProtocolType(String name,String code,String bizType,String type){
        this.name = name;
        this.code = code;
        this.bizType = bizType;
        this.type = type;
    }

    /**
     * Exact match on code; null or an unknown code yields PROTOCOL_PRIVACY, so callers never
     * receive null.
     */
    public static ProtocolType valuesOf(String code){
        for(ProtocolType model : values()){
            if(model.code.equals(code)){
                return model;
            }
        }
        return PROTOCOL_PRIVACY;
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

    public String getType() {
        return type;
    }
}
