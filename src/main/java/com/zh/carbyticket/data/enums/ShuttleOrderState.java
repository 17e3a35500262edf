/*
 * Shuttle order states that Gson reads from their lower-case names, each holding an icon resource.
 */
package com.zh.carbyticket.data.enums;

import com.google.gson.annotations.SerializedName;
import com.zh.carbyticket.R;

public enum ShuttleOrderState {

    @SerializedName("pay")
    PAY(R.mipmap.shuttle_state_paid),

    @SerializedName("assigned")
    ASSIGNED(R.mipmap.shuttle_state_sent),


    @SerializedName("completed")
    COMPLETED(R.mipmap.order_state_finish),


    @SerializedName("closed")
    CLOSED(R.mipmap.shuttle_state_closed);



    /**
     * Holds a drawable resource id, which is exposed through getResourceId.
     */
    private int value;

    ShuttleOrderState(int value) {
        this.value = value;
    }

    public int getResourceId() {
        return value;
    }
}
