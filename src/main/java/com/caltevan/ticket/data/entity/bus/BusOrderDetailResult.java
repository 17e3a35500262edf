/*
 * Holds a list of BusOrderDetailInfo records under one data field.
 */
package com.caltevan.ticket.data.entity.bus;

import java.util.List;

public class BusOrderDetailResult {

    private List<BusOrderDetailInfo> data;

    public List<BusOrderDetailInfo> getData() {
        return data;
    }

}
