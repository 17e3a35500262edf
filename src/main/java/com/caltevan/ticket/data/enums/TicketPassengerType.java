/*
 * Maps passenger-type codes "0", "1" and "2" to constants that each hold a display value, a short
 * alias and a ticket alias. Gson reads the same codes. typeOf falls back to ADULT.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum TicketPassengerType {
    @SerializedName("0")
    ADULT("0","成人票","成人","全票"),

    @SerializedName("1")
    CHILD("1","儿童票","儿童","半票"),
    @SerializedName("2")
    EXTRA_CHILD("2","携童票","携童","全票"),
    ;

    private final String type;
    private final String value;
    private final String alias;
    /**
     * ADULT and EXTRA_CHILD share the same ticketAlias, so this field cannot tell those two types
     * apart.
     */
    private final String ticketAlias;

    TicketPassengerType(String type,String value,String alias,String ticketAlias) {
        this.type = type;
        this.value = value;
        this.alias = alias;
        this.ticketAlias = ticketAlias;
    }

    public static TicketPassengerType typeOf(String type){
        for(TicketPassengerType mType : values()) {
            // Calling equals on the stored code means a null or unknown code, such as "5", ends
            // the loop and returns ADULT.
            if (mType.getType().equals(type)) {
                return mType;
            }
        }
        return ADULT;
    }

    public String getAlias(){
        return alias;
    }

    public String getTicketAlias(){
        return ticketAlias;
    }

    public String getType(){
        return type;
    }

    public String getValue(){
        return value;
    }
}
