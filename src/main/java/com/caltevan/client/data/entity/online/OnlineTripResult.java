/*
 * Describes a trip route: heading, order number, predicted mileage and time, and an ordered list
 * of waypoints with coordinates, names and a passed flag. Integer getters for the predictions and
 * double getters for the coordinates return 0 when a string is empty and parse it otherwise.
 */
package com.caltevan.client.data.entity.online;

import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class OnlineTripResult {

    /**
     * 方向角
     */
    private String bearing;
    private String orderNo;
    private List<OnlineTripInfo> paths;
    private String preMileage;
    private String preUseTime;

    public String getBearing() {
        return bearing;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<OnlineTripInfo> getPaths() {
        return paths;
    }

    public String getPreMileage() {
        return preMileage;
    }

    /**
     * Uses Integer.parseInt, so a decimal such as "12.5" throws NumberFormatException instead of
     * being truncated; an empty value gives 0.
     */
    public int getPreMileageInt() {
        if (TextUtil.isEmptyString(preMileage)) {
            return 0;
        }
        return Integer.parseInt(preMileage);
    }

    public String getPreUseTime() {
        return preUseTime;
    }

    /**
     * Same rule as getPreMileageInt: empty gives 0, "600" gives 600, and a decimal string throws.
     */
    public int getPreUseTimeInt() {
        if (TextUtil.isEmptyString(preUseTime)) {
            return 0;
        }
        return Integer.parseInt(preUseTime);
    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing OnlineTripResult
     * instance.
     */
    public class OnlineTripInfo {

        private String lat;
        private String lng;
        private String viaName;
        /**
         * 是否经过节点0未经过1已经经过
         */
        private String viaed;

        public String getLat() {
            return lat;
        }

        /**
         * An empty lat yields 0.0, which is also a valid latitude, so the result alone cannot tell
         * a missing value from a point on the equator.
         */
        public double getLatDouble() {
            if (TextUtil.isEmptyString(lat)) {
                return 0;
            }
            return Double.parseDouble(lat);
        }

        public String getLng() {
            return lng;
        }

        public double getLngDouble() {
            if (TextUtil.isEmptyString(lng)) {
                return 0;
            }
            return Double.parseDouble(lng);
        }

        public String getViaName() {
            return viaName;
        }

        public String getViaed() {
            return viaed;
        }
    }
}
