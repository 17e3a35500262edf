/*
 * Maps booleans to and from the text flags "1" and "0".
 */
package com.zh.carbyticket.data.enums;

public enum BooleanType {

    TRUE(true, "1"),
    FALSE(false, "0");

    private boolean type;
    private String value;

    BooleanType(boolean type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Returns true only for "1". Any other text, including "true", gives false, and a null value
     * throws NullPointerException.
     */
    public static boolean getType(String value) {
        boolean type = false;
        for (BooleanType item : values()) {
            if (value.equals(item.getValue())) {
                type = item.isType();
                break;
            }
        }
        return type;
    }

    public static String getValue(boolean type) {
        return type ? TRUE.getValue() : FALSE.getValue();
    }

    public String getValue() {
        return value;
    }


    public boolean isType() {
        return type;
    }


    /**
     * Changes the single shared constant for every caller in the process.
     */
    public void setType(boolean type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
