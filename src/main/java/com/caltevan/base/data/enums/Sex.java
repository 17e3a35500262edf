/*
 * Maps the sex codes M, F and S to constants with Chinese display names, and Gson also reads an
 * empty value as Null.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

public enum Sex {
    @SerializedName(value = "M") MAN("男","M"),
    @SerializedName(value="F") WOMAN("女","F"),
    @SerializedName(value="S",alternate = "") Null("保密","S");

    private String type;
    private String name;

    Sex(String name,String type){
        this.type = type;
        this.name = name;
    }

    /**
     * Any code other than M or F, including S, null and empty, resolves to Null, shown as 保密.
     */
    public static Sex valuesOf(String type){
        for(Sex model : Sex.values()){
            if(model.getType().equals(type)){
                return model;
            }
        }
        return Null;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
