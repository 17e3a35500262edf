/*
 * Maps tab type keys to a display name, a popup advert string and a popup flag, with typeOf
 * resolving a key to its constant.
 */
package com.caltevan.ticket.data.enums;

public enum TabSwitchCode {

    TICKET("ticket", "汽车票", "7021262520460764", true),
    TRAIN("train", "火车票", "2061167510677391", true),
    CAR_HAILING_SPECIAL("premier", "打车", "9031362560175128", true),
    CAR_INTERCITY("shift_intercity", "城际", "7021868530271084", true),
    CAR_CHARTER("car_charter", "新包车", "7061461560176448", true),
    CAR_HIRE("car_hire", "定制包车", "7061461560176448", true),
    HOTEL("hotel", "酒店", "2031065500573576", true),
    /**
     * Fallback that typeOf returns for unmatched keys; its empty type also matches an empty key.
     */
    OTHER("", "", "", false);

    TabSwitchCode(String type, String name, String popupAdvert, boolean isShowPopup){
        this.type = type;
        this.name = name;
        this.popupAdvert = popupAdvert;
        this.isShowPopup = isShowPopup;
    }

    private String type;
    private String name;
    private String popupAdvert;
    private boolean isShowPopup;

    /**
     * Scans in declaration order and the first match wins; a null key matches nothing and yields
     * OTHER.
     */
    public static TabSwitchCode typeOf(String type){
        for (TabSwitchCode tabPageType : TabSwitchCode.values()){
            if (tabPageType.getType().equals(type)) {
                return tabPageType;
            }
        }
        return TabSwitchCode.OTHER;
    }

    public String getName() {
        return name;
    }

    public String getPopupAdvert() {
        return popupAdvert;
    }

    public String getType() {
        return type;
    }

    public boolean isShowPopup() {
        return isShowPopup;
    }

    /**
     * The flag lives on the shared constant, so every user of that constant sees the change.
     */
    public void setShowPopup(boolean showPopup) {
        isShowPopup = showPopup;
    }
}
