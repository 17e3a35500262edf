/*
 * Chooses how a protocol link opens: as rich text (NATIVE) or as an H5 url.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * @describe<pre>协议跳转类类型</pre>
 */
public enum  ProtocolJumpType {
    /** 富文本 */
    @SerializedName(value = "rich",alternate = {"rich",""}) NATIVE("rich"),
    /** H5 */
    @SerializedName(value = "url") H5("url");

    String type = "";

    ProtocolJumpType(String type){
        this.type = type;
    }

    /**
     * Any code that matches neither, null or empty included, falls back to H5, even though Gson
     * reads an empty value as NATIVE.
     */
    public static ProtocolJumpType valuesOf(String type){
        for(ProtocolJumpType model : values()){
            if(model.type.equals(type)){
                return model;
            }
        }
        return H5;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
