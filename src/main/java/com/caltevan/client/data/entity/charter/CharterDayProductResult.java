/*
 * Wraps a list of day-charter products under data; getData returns it as stored, possibly null.
 */
package com.caltevan.client.data.entity.charter;

import java.util.List;

public class CharterDayProductResult {

    private List<CharterDayProductInfo> data;

    public List<CharterDayProductInfo> getData() {
        return data;
    }

    public void setData(List<CharterDayProductInfo> data) {
        this.data = data;
    }
}
