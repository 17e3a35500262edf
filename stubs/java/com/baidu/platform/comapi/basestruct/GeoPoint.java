/*
 * Stand-in for the old Baidu map SDK's GeoPoint (microdegrees); the stand-in map draws nothing
 * at it.
 */
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
    public GeoPoint(int latitudeE6, int longitudeE6) {
    }
}
