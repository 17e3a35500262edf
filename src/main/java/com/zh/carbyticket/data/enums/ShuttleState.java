/*
 * Shuttle ride states, each holding its status string, an int code, an icon resource and a display
 * label. Gson reads the same status strings. Lookups by status string scan the constants in
 * declaration order and stop at the first match. isEnsureBack builds on valuesOf and is true for
 * only two of the states.
 */
package com.zh.carbyticket.data.enums;

import com.google.gson.annotations.SerializedName;
import com.zh.carbyticket.R;

/**
 * 接送状态枚举类
 */
public enum ShuttleState {

    @SerializedName("pending")
    PENDING("pending", 0, R.mipmap.shuttle_state_pending, "待出单"),

    @SerializedName("pre_assign")
    PRE_ASSIGN("pre_assign", 1, R.mipmap.shuttle_state_pre_assign, "待派单"),

    @SerializedName("assigned")
    ASSIGNED("assigned", 2, R.mipmap.shuttle_state_sent, "已派单"),

    @SerializedName("refuse")
    REFUSE("refuse", 3, R.mipmap.shuttle_state_refuse, "已拒单"),

    @SerializedName("revoke")
    REVOKE("revoke", 4, R.mipmap.shuttle_state_revoke, "已撤销"),

    /**
     * TOKE and TOKEN share the status string "taked". The lookups below stop at the first match,
     * so they always resolve that string to TOKE.
     */
    @SerializedName("taked")
    TOKE("taked", 5, R.mipmap.shuttle_state_take, "已接单"),

    @SerializedName("completed")
    FINISHED("completed", 6, R.mipmap.order_state_finish, "已完成"),

    @SerializedName("backed")
    BACK("backed", 7, R.mipmap.shuttle_state_back, "已退单"),

    /**
     * PAY reuses PRE_ASSIGN's icon.
     */
    @SerializedName("pay")
    PAY("pay", 8, R.mipmap.shuttle_state_pre_assign, "等待派车"),

    @SerializedName("taked")
    TOKEN("taked", 9, R.mipmap.shuttle_state_got, "已上车");

    private String type;
    private int value;
    private int resourceId;
    private String alias;

    ShuttleState(String type, int value, int resourceId, String alias) {
        this.type = type;
        this.value = value;
        this.resourceId = resourceId;
        this.alias = alias;
    }

    /**
     * Returns 0 when no status matches, for example for null or an unknown string.
     */
    public static int getResourceId(String type) {
        int position = 0;
        for (ShuttleState item : values()) {
            if (item.getType().equals(type)) {
                position = item.getResourceId();
                break;
            }
        }
        return position;
    }

    /**
     * True only for "pre_assign" and "assigned". An unknown string makes valuesOf return null,
     * which compares as false.
     */
    public static boolean isEnsureBack(String type) {
        ShuttleState shuttleState = valuesOf(type);
        return shuttleState == PRE_ASSIGN || shuttleState == ASSIGNED;
    }

    /**
     * Returns null rather than a default when nothing matches, so callers must check the result
     * before dereferencing it.
     */
    public static ShuttleState valuesOf(String type) {
        ShuttleState result = null;
        for (ShuttleState item : values()) {
            if (item.getType().equals(type)) {
                result = item;
                break;
            }
        }
        return result;
    }

    public String getAlias() {
        return alias;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
