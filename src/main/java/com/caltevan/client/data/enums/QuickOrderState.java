/*
 * Maps an express or intercity order status string to a constant with two label-and-colour pairs.
 * name with intercityColor serves regular orders, and alternateName with alternateColor serves
 * waitlisted orders. Each constant also has intercityViewType, which groups the states into view
 * styles 1 to 4. The @SerializedName values equal the type keys, so Gson and typeOf agree. typeOf
 * returns CONFIRMED for anything unknown.
 */
package com.caltevan.client.data.enums;

import com.caltevan.car.client.R;
import com.google.gson.annotations.SerializedName;

/**
 * 特快车订单状态
 */
@SuppressWarnings("all")
public enum  QuickOrderState {
    //有带新订单类型，根据不同订单类型显示不同的文案
    @SerializedName("lock")
    PLACED("lock", "待支付", R.color.orange_3,"待支付",R.color.orange_3,1),
    /**
     * Same labels, colours and view type as CONFIRMED. The two differ only by their key,
     * "unassign" versus "assigned".
     */
    @SerializedName("unassign")
    MADE("unassign", "订票成功", R.color.green_3,"候补成功",R.color.green_3,2),
    @SerializedName("complete")
    COMPLETE("complete", "已完成", R.color.black,"已完成",R.color.black,2),
    @SerializedName("assigned")
    CONFIRMED("assigned", "订票成功", R.color.green_3,"候补成功",R.color.green_3,2),
    /**
     * REVOKED and UNLOCK share the alternate label, the red colour and view type 3. Only their
     * regular label differs.
     */
    @SerializedName("revoke")
    REVOKED("revoke", "已退票", R.color.grey,"候补失败",R.color.red_3,3),
    @SerializedName("unlock")
    UNLOCK("unlock", "已取消", R.color.grey,"候补失败",R.color.red_3,3),
    /**
     * The key is the uppercase "CANDIDATING", and matching is case-sensitive.
     */
    @SerializedName("CANDIDATING")
    CANDIDATE("CANDIDATING", "候补中", R.color.orange_3,"候补中",R.color.orange_3,4);

    private final String type;
    private final String name;
    private final String alternateName;  //候补订单
    private final int intercityColor; //市际
    private final int alternateColor;//候补
    private final int intercityViewType; //市际视图样式

    /**
     * The arguments interleave the two pairs: type, name, intercityColor, alternateName,
     * alternateColor, intercityViewType.
     */
    QuickOrderState(String type, String name,int intercityColor,String alternateName,int alternateColor,int intercityViewType) {
        this.type = type;
        this.name = name;
        this.alternateName=alternateName;
        this.intercityColor=intercityColor;
        this.alternateColor=alternateColor;
        this.intercityViewType=intercityViewType;
    }

    /**
     * Null and unknown keys both return CONFIRMED, so an unrecognised status shows as booked. For
     * example, typeOf("lock") gives PLACED with view type 1, and typeOf("unlock") gives UNLOCK
     * with view type 3.
     */
    public static QuickOrderState typeOf(String type) {
        for (QuickOrderState state : QuickOrderState.values()) {
            if (state.getType().equals(type)) {
                return state;
            }
        }
        return CONFIRMED;
    }

    public int getAlternateColor() {
        return alternateColor;
    }

    public String getAlternateName() {
        return alternateName;
    }

    public int getIntercityColor() {
        return intercityColor;
    }

    /**
     * The view types group the states as follows: 1 for PLACED; 2 for MADE, COMPLETE and
     * CONFIRMED; 3 for REVOKED and UNLOCK; 4 for CANDIDATE.
     */
    public int getIntercityViewType() {
        return intercityViewType;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
