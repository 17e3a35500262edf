package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/***
 * 旅客类型
 */
public enum PassengerType {
    /**
     * Gson accepts both the one-digit type and the two-digit type2 code, so "0" and "01" both
     * parse to ADULT.
     */
    @SerializedName(value = "0",alternate = "01")
    ADULT("0","01","成人"),
    @SerializedName(value = "1",alternate = "02")
    CHILD("1","02","儿童"),
    @SerializedName(value = "2")
    DISABLED("2","","残疾人"),
    @SerializedName(value = "3",alternate = "03")
    STUDENT("3","03","学生"),
    /**
     * An adult's ticket with a carried child, as orders answer it ("4"; bookings send the carry
     * ticket type "2", which riders use for DISABLED); Gson knows this constant by its name.
     */
    CARRY("4","","携童"),
    @SerializedName(value = "")
    OTHER("","","");

    private String type;
    private String type2;
    private String name;

    PassengerType(String type,String type2, String name){
        this.type = type;
        this.type2 = type2;
        this.name = name;
    }

    /**
     * Compares type only, never type2; a code such as "02", an unmatched value or null yields
     * ADULT.
     */
    public static PassengerType typeOf(String type){
        for(PassengerType model : values()){
            if(model.getType().equals(type)){
                return model;
            }
        }
        return ADULT;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getType2() {
        return type2;
    }

    /**
     * The ticket-type word a ticket row shows: 全票 for an adult, otherwise the name with 票
     * (儿童票, 学生票 ...), empty for OTHER.
     */
    public String getAlias() {
        if (this == ADULT) return "全票";
        return name.isEmpty() ? "" : name + "票";
    }

    /**
     * Lookup by the two-digit type2 code ("01", "02", "03") the train orders carry; an empty,
     * unmatched or null code yields ADULT, as typeOf does.
     */
    public static PassengerType type2Of(String type2){
        for(PassengerType model : values()){
            if(!model.getType2().isEmpty() && model.getType2().equals(type2)){
                return model;
            }
        }
        return ADULT;
    }
}
