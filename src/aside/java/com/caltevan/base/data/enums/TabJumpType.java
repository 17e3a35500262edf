package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * @describe<pre>首页图标栏跳转</pre>
 */
public enum TabJumpType {
    /**
     * Gson names equal the type strings, so JSON carries NO_JUMP or JUMP unchanged; getName gives
     * the display label.
     */
    @SerializedName(value = "NO_JUMP") NO_JUMP("NO_JUMP","不跳转"),
    @SerializedName(value = "JUMP") JUMP("JUMP", "跳转"),
    ;

    private String type;
    private String name;

    TabJumpType(String type,String name){
        this.type = type;
        this.name = name;
    }

    public static TabJumpType typeOf(String type){
        for(TabJumpType model : values()){
            if(model.type.equals(type)){
                return model;
            }
        }
        return JUMP;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
