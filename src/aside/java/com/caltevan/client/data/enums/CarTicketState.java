package com.caltevan.client.data.enums;

/**
 *  订单退票改签记录
 */
public enum  CarTicketState {
    MADE("made", "出票"),
    REFUNDED("revoke", "退票"),
    CHANGED("changed", "改签"),
    OTHER("", "");

    private String type;
    private String name;

    CarTicketState(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Null matches no constant and falls through to OTHER; an empty string matches OTHER directly,
     * so both give the same result.
     */
    public static CarTicketState typeOf(String type){
        for(CarTicketState state:CarTicketState.values()){
            if (state.getType().equals(type)){
                return  state;
            }
        }
        return OTHER;
    }
}
