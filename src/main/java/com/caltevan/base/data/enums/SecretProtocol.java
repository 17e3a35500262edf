/*
 * Names three common agreements by the code Gson reads and a Chinese display name. The codes are
 * the same as the first three ProtocolType codes.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

public enum SecretProtocol {
    @SerializedName("common_privacy") PRIVACY("common_privacy","用户隐私政策"),
    @SerializedName("common_business_qualification") BUSINESS_QUALIFICATION("common_business_qualification","营业资质"),
    @SerializedName("common_software_service_protocol") SOFTWARE_SERVICE_PROTOCOL("common_software_service_protocol","软件服务协议");

    private String value;
    private String name;

    SecretProtocol(String value,String name){
        this.value = value;
        this.name = name;
    }

    /**
     * A null or unknown code falls back to PRIVACY instead of null, so callers never need a null
     * check.
     */
    public static SecretProtocol valuesOf(String type){
        for(SecretProtocol model : SecretProtocol.values()){
            if(model.value.equals(type)){
                return model;
            }
        }
        return PRIVACY;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
