/*
 * Enumerates the four states of a seller qualification audit, each pairing a status code with a
 * Chinese display label, and typeOf turns a raw code back into a constant.
 */
package com.caltevan.base.data.enums;

/**
 * 商家资质审核状态
 */
public enum AuditStateType {
    NONE("0", "未提交"),
    AUDITING("1", "审核中"),
    PASS("2", "审核通过"),
    REFUSE("3", "审核未通过");

    private final String type;
    private final String name;

    AuditStateType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Null, empty and unknown codes give NONE.
     */
    public static AuditStateType typeOf(String type) {
        // The check calls equals on the constant's own code, so a null argument does not throw;
        // matching is exact, e.g. " 2" with a space gives NONE.
        for (AuditStateType item : values()) {
            if (item.type.equals(type)) {
                return item;
            }
        }
        return NONE;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
