/*
 * Carries a driver number with a location string, exposed through getters only.
 */
package com.caltevan.client.data.entity;

public class DriverLocationResult {
    private String driverNo;
    private String location;

    public String getDriverNo() {
        return driverNo;
    }

    public String getLocation() {
        return location;
    }
}
