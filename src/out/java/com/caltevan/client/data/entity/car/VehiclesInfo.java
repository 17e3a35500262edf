/*
 * Describes a dispatched vehicle with its driver, luggage limit and seat count kept as text. The
 * two int getters parse that text on each call and turn empty text into 0.
 */
package com.caltevan.client.data.entity.car;

import com.caltevan.lib.util.TextUtil;

public class VehiclesInfo {

    private String vehicleNo;
    private String vehicleSeatNum;
    private String vehicleLevel;
    private String vehicleType;
    private String luggageLimit;
    private String dispatchTime;
    private String driverName;
    private String driverPhone;
    private String coordinateNo;

    public String getCoordinateNo() {
        return coordinateNo;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public int getLuggageInt(){
        // Empty text gives 0, which looks the same as an explicit limit of 0. "20" gives 20, and
        // "20kg" throws NumberFormatException.
        if(TextUtil.isEmptyString(luggageLimit)){
            return 0;
        }
        return Integer.parseInt(luggageLimit);
    }

    public String getLuggageLimit() {
        return luggageLimit;
    }

    public String getVehicleLevel() {
        return vehicleLevel;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleSeatNum() {
        return vehicleSeatNum;
    }

    public int getVehicleSeatNumInt() {
        // Same rule as getLuggageInt: "7" gives 7, and empty text gives 0.
        if(TextUtil.isEmptyString(vehicleSeatNum)){
            return 0;
        }
        return Integer.parseInt(vehicleSeatNum);
    }

    public String getVehicleType() {
        return vehicleType;
    }
}
