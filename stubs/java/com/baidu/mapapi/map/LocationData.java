/*
 * Stand-in for the old Baidu map SDK's my-location data.
 */
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
