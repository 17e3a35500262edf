/*
 * Maps business-type code strings to constants that carry a display name, and the Gson annotations
 * serialize each constant as that same code string.
 */
package com.caltevan.client.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:业务类型标识码
 */

public enum RequestBizType {

    @SerializedName("carIntercity")QUICK("carIntercity", "城际快车"),
    @SerializedName("carHire")HIRE("carHire", "城际包车"),
    @SerializedName("carHailing")HAILING("carHailing", "网约车"),
    @SerializedName("carCharter")CAR_CHARTER("carCharter", "新包车");

    private final String name;
    private final String type;

    /**
     * Arguments come as code then name, the reverse of the field declaration order.
     */
    private RequestBizType(String type, String name){
        this.name = name;
        this.type = type;
    }


    public static RequestBizType typeOf(String code){
        RequestBizType[] types = values();
        for(RequestBizType v : types){
            if(v.getType().equals(code)){
                return v;
            }
        }
        // An unmatched code, such as "bus", or a null one resolves to HAILING, because
        // equals(null) is false.
        return HAILING;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
