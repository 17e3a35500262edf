/*
 * Bus ticket states, each mapping a Gson wire value to a Chinese status label and a mipmap icon
 * resource id.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.ticket.client.R;
import com.google.gson.annotations.SerializedName;

/**
 * 汽车票状态
 */
public enum TicketState {

    /**
     * LOCKED and CANCELED pass 0 instead of a mipmap reference, so getResourceId returns 0 for
     * them rather than a drawable id.
     */
    @SerializedName("locked")
    LOCKED(0, "locked", "待支付"),
    @SerializedName("cancelled")
    CANCELED(0, "cancelled", "已退"),
    @SerializedName("sold")
    SOLD(R.mipmap.ticket_order_state_paid, "sold", "待取票"),
    @SerializedName("backed")
    BACKED(R.mipmap.ticket_shuttle_state_back, "backed", "已退票"),
    @SerializedName("printed")
    PRINTED(R.mipmap.ticket_order_state_token, "printed", "已取票"),
    @SerializedName("backing")
    BACKING(R.mipmap.ticket_backing, "backing", "退票中");

    private final int resourceId;
    private final String state;
    private final String type;

    /**
     * Argument order is (resourceId, type, state). The wire code comes second and is stored in
     * type, while the Chinese label comes third and is stored in state, the reverse of the field
     * order.
     */
    TicketState(int resourceId, String type, String state) {
        this.resourceId = resourceId;
        this.state = state;
        this.type = type;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }
}
