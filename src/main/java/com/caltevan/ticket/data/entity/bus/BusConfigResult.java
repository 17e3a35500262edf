/*
 * Wraps a list of ConfigBusBean, exposed read-only through getData.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.ticket.data.dao.bean.ConfigBusBean;

import java.util.List;

public class BusConfigResult{

    private List<ConfigBusBean> data;

    public List<ConfigBusBean> getData() {
        return data;
    }
}
