/*
 * Maps a tab type string to a constant that carries a display name and a popup flag. typeOf checks
 * the constants in declaration order and returns OTHER when nothing matches. Each constant holds
 * one shared instance, so a setShowPopup call is seen by every holder of that constant.
 */
package com.caltevan.base.data.enums;

public enum TabSwitchCode {
    TICKET("ticket", "汽车票", true),
    TRAIN("train", "火车票", true),
    CAR_HAILING_SPECIAL("premier", "打车", true),
    CAR_INTERCITY("shift_intercity", "城际", true),
    CAR_CHARTER("car_charter", "新包车", true),
    CAR_HIRE("car_hire", "定制包车", true),
    HOTEL("hotel", "酒店", true),
    HANDY_BUS("handy_bus", "便民快巴", true),
    OTHER("", "", false);

    //类型
    private final String type;
    //名称
    private final String name;
    //是否开启弹窗
    private boolean isShowPopup;

    TabSwitchCode(String type, String name, boolean isShowPopup) {
        this.type = type;
        this.name = name;
        this.isShowPopup = isShowPopup;
    }

    public static TabSwitchCode typeOf(String type) {
        for (TabSwitchCode key : TabSwitchCode.values()) {
            // The constants' type strings are never null, so a null argument matches nothing and
            // ends at OTHER instead of throwing.
            if (key.type.equals(type)) {
                return key;
            }
        }
        return OTHER;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }


    public boolean isShowPopup() {
        return isShowPopup;
    }

    /**
     * Mutates the enum singleton itself, so the change persists for the rest of the process.
     */
    public void setShowPopup(boolean show) {
        isShowPopup = show;
    }


}
