/*
 * Order states, each with a display label, a server code and a color resource id for showing the
 * label. Gson reads the code through @SerializedName and typeOf reads it from strings; each
 * constant uses the same string for both, so keep the two in step. REVOKED and DRIVER_REVOKED
 * share one label, as do COMPLETE and SERVICE_COMPLETED.
 */
package com.caltevan.client.data.enums;

import com.caltevan.car.client.R;
import com.google.gson.annotations.SerializedName;

public enum CarOrderState {

    /** 预下单 */
    @SerializedName("placed") PLACED("预下单", "placed", R.color.grey),
    /** 待派车 */
    @SerializedName("made") MADE("待派车", "made", R.color.cyclic_blue),
    /** 已取消 */
    @SerializedName("revoked") REVOKED("已取消", "revoked", R.color.grey),
    /** 已退单 */
    @SerializedName("refunded") REFUNDED("已退单", "refunded", R.color.grey),
    /** 已完成 */
    @SerializedName("completed") COMPLETE("已完成", "completed", R.color.dim),
    /** 已取消(司机） */
    @SerializedName("d_revoke") DRIVER_REVOKED("已取消", "d_revoke", R.color.grey),

    /** 已派车 */
    @SerializedName("dispatched") DISPATCHED("已派车", "dispatched", R.color.cyclic_blue),

    /**
     * Gson maps "service_completed" here; its name and color match COMPLETE.
     */
    @SerializedName("service_completed") SERVICE_COMPLETED("已完成", "service_completed", R.color.dim);



    private final String type;
    private final String name;
    private final int color_2;

    /**
     * Takes the label, then the code, then the color id, unlike the code-first constructors of the
     * sibling enums.
     */
    CarOrderState(String name,String type, int colorId){
        this.type = type;
        this.name = name;
        this.color_2 = colorId;
    }

    /**
     * A null or unknown code gives PLACED.
     */
    public static CarOrderState typeOf(String type){
        for(CarOrderState city: CarOrderState.values()){
            if(city.getType().equals(type)){
                return city;
            }
        }
        return PLACED;
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    public int getColor() {
        return color_2;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
