/*
 * Describes one hire product offer between a start and a target area as raw strings plus a nested
 * list of HireShiftInfo entries, exposed only through getters.
 */
package com.caltevan.ticket.data.entity.bus;

import java.io.Serializable;
import java.util.ArrayList;

public class CarBusHireInfo implements Serializable {

    private String productNo;
    private String startAreaName;
    private String targetAreaName;
    private String pic;
    private String takeTime;
    private String tripTime;
    private String lineNo;
    private String officialRemark;
    /**
     * minPrice, hireable and recommond stay raw strings, and no getter parses them, so callers do
     * any number or flag conversion and must allow null.
     */
    private String minPrice;
    private String hireable;
    private String recommond;
    /**
     * The element type comes from another package and is named in full because this package has
     * its own HireShiftResult class.
     */
    private ArrayList<com.caltevan.client.data.entity.hire.HireShiftResult.HireShiftInfo> lines;

    public String getHireable() {
        return hireable;
    }

    public String getLineNo() {
        return lineNo;
    }

    public ArrayList<com.caltevan.client.data.entity.hire.HireShiftResult.HireShiftInfo> getLines() {
        return lines;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getOfficialRemark() {
        return officialRemark;
    }

    public String getPic() {
        return pic;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getRecommond() {
        return recommond;
    }

    public String getStartAreaName() {
        return startAreaName;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public String getTargetAreaName() {
        return targetAreaName;
    }

    public String getTripTime() {
        return tripTime;
    }
}
