/*
 * Maps verification status codes "0" to "3" to constants that each carry an action label in name
 * and a prompt in tip.
 */
package com.caltevan.base.data.enums;

/**
 * 0联系方式待完善
 * 1证件未通过校验
 * 2手机号未核验
 * 3校验通过
 */
public enum CheckType {
    NO_PHONE("0","去完善","联系方式待完善"),
    NOT_CHECK("1","未通过校验","身份证未通过核验"),
    PHONE_NOT_CHECK("2","去核验","防疫新规，手机号需核验"),
    CHECKED("3","通过核验","通过核验");

    private String type;
    private String name;
    private String tip;

    CheckType(String type, String name, String tip) {
        this.type = type;
        this.name = name;
        this.tip = tip;
    }

    /**
     * Codes outside "0" to "3", and null, fall back to NOT_CHECK, so an unrecognised status is
     * treated as failed verification; valuesOf("4") returns NOT_CHECK.
     */
    public static CheckType valuesOf(String type) {
        for (CheckType enums : CheckType.values()) {
            if (enums.getType().equals(type)) {
                return enums;
            }
        }
        return CheckType.NOT_CHECK;
    }

    public String getName() {
        return name;
    }

    public String getTip() {
        return tip;
    }

    public String getType() {
        return type;
    }
}
