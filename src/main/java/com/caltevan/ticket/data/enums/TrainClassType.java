/*
 * Train class codes, where each constant's identifier, Gson wire value and type field are the same
 * string, paired with a Chinese class name.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum TrainClassType implements Serializable {
    @SerializedName("C")
    C("C", "城际高速"),
    @SerializedName("D")
    D("D", "动车组"),
    @SerializedName("KT")
    KT("KT", "空调特快"),
    @SerializedName("KKS")
    KKS("KKS", "空调快速"),
    @SerializedName("KPK")
    KPK("KPK", "空调普快"),
    @SerializedName("KPM")
    KPM("KPM", "空调普慢"),
    @SerializedName("KS")
    KS("KS", "快速"),
    @SerializedName("PK")
    PK("PK", "普快"),
    @SerializedName("PM")
    PM("PM", "普慢"),
    @SerializedName("XGZ")
    XGZ("XGZ", "香港直通车"),
    @SerializedName("Z")
    Z("Z", "直达特快"),
    @SerializedName("GD")
    GD("GD", "高速动车");

    /**
     * Code string equal to the constant identifier, e.g. KPK has type "KPK"; no reverse lookup
     * method is defined in this enum.
     */
    private final String type;
    /**
     * Chinese class name returned by getName. It does not shadow Enum.name(), which still returns
     * the constant identifier.
     */
    private final String name;

    TrainClassType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return type;
    }
}
