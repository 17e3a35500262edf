/*
 * Wraps a list of BusCityInfo, exposed read-only through getData.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import java.util.List;

public class BusCityResult{

    private List<BusCityInfo> data;

    public List<BusCityInfo> getData() {
        return data;
    }
}
