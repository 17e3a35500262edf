/*
 * Maps a ride-service order status string to a constant that carries two display labels: name for
 * the order view and charter for the charter view. Each constant's @SerializedName value equals
 * its type argument. Gson deserialization and typeOf therefore resolve the same status string to
 * the same constant. typeOf returns OTHER for anything it does not recognise.
 */
package com.caltevan.client.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 用车单状态
 * 状态：
 * 待接单 wait_dispatch
 * 司机已接单 dispatched
 * 待接驾 pick_uped
 * 待出发  driver_arrived
 * 行程中 departed
 * 已到达 arrived
 * 已完成 completed
 * 已取消 d_revoked （司机取消）
 * 已取消 revoked （乘客取消）
 */
public enum CarServiceState {
    @SerializedName("wait_dispatch")
    UNASSIGN("待派车", "等待应答", "wait_dispatch"),
    @SerializedName("dispatched")
    PICK_UP("待接驾", "等待接驾", "dispatched"),
    /**
     * Carries the same labels as PICK_UP, so the two differ only in their type string.
     */
    @SerializedName("pick_uped")
    PICK_UP_ED("待接驾", "等待接驾", "pick_uped"),
    @SerializedName("driver_arrived")
    PRE_DRIVER("待出发", "司机已到达", "driver_arrived"),
    @SerializedName("departed")
    DRIVING("行程中", "行程中", "departed"),
    @SerializedName("arrived")
    ARRIVE("行程中", "行程中", "arrived"),
    @SerializedName("completed")
    COMPLETE("已完成", "已完成", "completed"),
    @SerializedName("revoked")
    REVOKED("已取消", "已取消", "revoked"),
    @SerializedName("d_revoked")
    DRIVER_REVOKED("已取消", "已取消", "d_revoked"),
    @SerializedName("driverWaitTimeOut")
    VEHICLE_TIMEOUT("待出发", "司机已到达", "driverWaitTimeOut"),

    //OTHER
    @SerializedName("")
    OTHER("", "", "")
    ;

    /**
     * 类型
     */
    private final String type;
    /**
     * 订单状态
     */
    private final String name;

    /**
     * 包车状态
     */
    private final String charter;

    /**
     * Takes its arguments as name, charter, type, which is not the order the fields are declared
     * in. The status string is the last argument.
     */
    CarServiceState(String name, String charter, String type) {
        this.type = type;
        this.name = name;
        this.charter = charter;
    }

    public String getCharter() {
        return charter;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * 根据字符获取类
     *
     * @param type 类型
     * @return 转换的类
     */
    public static CarServiceState typeOf(String type) {
        // A null input skips the loop and returns OTHER. An empty string matches OTHER inside the
        // loop. For example, "arrived" returns ARRIVE and "foo" falls through to OTHER.
        if (type != null) {
            for (CarServiceState flag : CarServiceState.values()) {
                if (flag.getType().equals(type)) {
                    return flag;
                }
            }
        }
        return OTHER;
    }
}
