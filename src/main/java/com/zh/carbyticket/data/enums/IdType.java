/*
 * Lists passenger document kinds, each with a display label, an int code and a text alias, and
 * converts between these. Lookups by code or alias return an empty label when nothing matches,
 * while valuesOf falls back to ID_CARD.
 */
package com.zh.carbyticket.data.enums;

/**
 * 旅客证件类型枚举类
 */
public enum IdType {
    ID_CARD("身份证", 0, "id_card"),
    PASSPORT("护照", 1, "passport"),
    MILITARY_CARD("军人证", 2, "military_card"),
    CHILD("儿童", 3, "child");
    private String type;
    private int value;
    private String alias;

    IdType(String type, int value, String alias) {
        this.type = type;
        this.value = value;
        this.alias = alias;
    }

    /**
     * Linear search by code. For example, 3 gives CHILD's label, and 9 gives an empty string.
     */
    public static String getType(int value) {
        String type = "";
        for (IdType temp : values()) {
            if (temp.getValue() == value) {
                type = temp.getType();
                break;
            }
        }

        return type;
    }

    /**
     * Same search keyed by alias. A null alias matches nothing and returns an empty string.
     */
    public static String getType(String alias) {
        String describe = "";
        for (IdType item : values()) {
            if (item.getAlias().equals(alias)) {
                describe = item.getType();
                break;
            }
        }
        return describe;
    }

    /**
     * True for every alias except those of ID_CARD, PASSPORT and MILITARY_CARD, so "child" and any
     * unknown text both return true. A null alias throws NullPointerException.
     */
    public static boolean isHalf(String alias) {
        return !(alias.equals(ID_CARD.getAlias()) || alias.equals(PASSPORT.getAlias()) || alias.equals(MILITARY_CARD.getAlias()));
    }

    /**
     * Unknown or null aliases fall back to ID_CARD rather than to null.
     */
    public static IdType valuesOf(String type) {
        IdType idType = ID_CARD;
        for (IdType item : values()) {
            if (item.getAlias().equals(type)) {
                idType = item;
                break;
            }
        }
        return idType;
    }

    public String getAlias() {
        return alias;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    /**
     * Setters change the shared constant for the whole process, which affects every lookup above.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
