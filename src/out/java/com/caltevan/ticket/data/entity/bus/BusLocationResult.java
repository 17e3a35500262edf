/*
 * Holds a city name and city number, readable only through getters.
 */
package com.caltevan.ticket.data.entity.bus;

public class BusLocationResult  {
    private String cityName;
    private String cityNo;

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }
}
