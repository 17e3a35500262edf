/*
 * Wraps the holiday response as a list of train sale dates, readable only through its getter.
 */
package com.caltevan.ticket.data.entity.main;

import com.caltevan.ticket.data.entity.train.TrainSaleDate;

import java.util.List;

/**
 * 火车票节假日返回结果
 */

public class HolidayResult {

    private List<TrainSaleDate> data;//节假日

    public List<TrainSaleDate> getData() {
        return data;
    }
}
