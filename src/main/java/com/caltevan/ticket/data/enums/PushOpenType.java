/*
 * Maps push open-type codes to constants that each carry two codes. typeOf matches the value code
 * and valuesOf matches the banner code, and both return GO_WEB when nothing matches.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum PushOpenType {
    @SerializedName(value = "go_url",alternate = {"go_url","0"})
    GO_WEB("go_url","0"),
    @SerializedName(value = "go_custom",alternate = {"go_custom","1"})
    GO_CUSTOM("go_custom","1"),
    /**
     * The Gson names of UN_OPEN and GO_RN are their banner codes, so JSON "go_rn" does not
     * deserialize to GO_RN, while typeOf("go_rn") does return it.
     */
    @SerializedName("2")
    UN_OPEN("2","2"),
    @SerializedName("3")
    GO_RN("go_rn","3"),
    ;

    private final String value;
    private final String bannerValue;

    PushOpenType(String value,String bannerValue) {
        this.value = value;
        this.bannerValue = bannerValue;
    }

    public static PushOpenType typeOf(String value){
        for(PushOpenType mType : values()) {
            // Because equals is called on the constant's own string, a null argument matches
            // nothing and returns GO_WEB.
            if (mType.getValue().equals(value)) {
                return mType;
            }
        }
        return GO_WEB;
    }

    public static PushOpenType valuesOf(String value){
        for(PushOpenType mType : values()) {
            if (mType.getBannerValue().equals(value)) {
                return mType;
            }
        }
        return GO_WEB;
    }

    public String getBannerValue(){
        return bannerValue;
    }

    public String getValue(){
        return value;
    }
}
