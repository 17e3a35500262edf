/*
 * A coordinate with an altitude and an optional POI id and name, whose setters keep latitude
 * within [-90, 90] and wrap longitude into [-180, 180). The two-argument constructor goes through
 * those setters, while the no-argument one leaves both at 0. equals and hashCode use latitude,
 * longitude and altitude only, and nearEquals compares latitude and longitude after rounding.
 */
package com.tencent.map.lssupport.bean;

import java.io.Serializable;

/**
 * 坐标点，含海拔及POI信息
 **/
public class TLSLatlng implements Serializable {

    private static final long serialVersionUID = -4510514676803855310L;

    private double mLatitude;
    private double mLongitude;
    private String poiId;
    private String poiName;
    public double altitude;

    public TLSLatlng() {
    }


    public TLSLatlng(double latitude, double longitude) {
        setLatitude(latitude);
        setLongitude(longitude);
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double mLatitude) {
        // Clamps rather than wraps: 95 becomes 90 and -100 becomes -90.
        this.mLatitude = Math.max(-90d, Math.min(90d, mLatitude));
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        if (-180.0d > longitude || longitude >= 180.0d) {
            // Shifts by 180, takes a non-negative remainder (adding 360 before the second % undoes
            // Java's negative remainders), then shifts back; for example 190 gives 10, then -170,
            // and -190 gives -370 % 360 = -10, then 350, then 170, while exactly 180 becomes -180.
            mLongitude = ((longitude - 180.0d) % 360.0d + 360.0d) % 360.0d - 180.0d;
        } else {
            this.mLongitude = longitude;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TLSLatlng that = (TLSLatlng) o;

        // POI id and name are left out of equality, so the same point with different POI data
        // compares equal.
        if (Double.compare(that.mLatitude, mLatitude) != 0) return false;
        if (Double.compare(that.mLongitude, mLongitude) != 0) return false;
        return Double.compare(that.altitude, altitude) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(mLatitude);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mLongitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(altitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * Check if latitude and longitude of this point and another point round
     * to the same values at the given number of decimal places.
     *
     * @param precision number of decimal places
     */
    public boolean nearEquals(TLSLatlng other, int precision) {
        // With precision 3 the factor is 1000: 39.90449 rounds to 39904 and 39.90451 rounds to
        // 39905, so those two latitudes are not near-equal; other must be non-null.
        double factor = Math.pow(10, precision);
        return Math.round(mLatitude * factor) == Math.round(other.mLatitude
                * factor)
                && Math.round(mLongitude * factor) == Math.round(other.mLongitude
                * factor);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TLSLatlng{");
        sb.append("[");
        sb.append(mLatitude);
        sb.append(",");
        sb.append(mLongitude);
        sb.append(",");
        sb.append(altitude);
        sb.append("]");
        sb.append("id='").append(poiId).append('\'');
        sb.append(", name='").append(poiName).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }


}
