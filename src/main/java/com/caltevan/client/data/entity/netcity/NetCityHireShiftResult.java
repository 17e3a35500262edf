/*
 * Carries a list of shifts, each a set of string fields for dates, prices, capacity defaults and
 * start and end hours and minutes. Hour, minute and price getters parse their strings on every
 * call and return 0 when the string is empty; the other getters return the raw value. Neither
 * class has setters or constructors that assign fields, so no code here fills them.
 */
package com.caltevan.client.data.entity.netcity;

import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class NetCityHireShiftResult implements Serializable {

    /**
     * Package-private rather than private, so classes in this package can read or replace the list
     * directly, not only through getProducts.
     */
    List<NetCityShiftInfo> products;

    public List<NetCityShiftInfo> getProducts() {
        return products;
    }

    public static class NetCityShiftInfo implements Serializable {

        private String couponPrice;
        private String defaultCapacityBrandModel;
        private String defaultCapacityLevel;
        private String defaultCapacityNo;
        private String delPrice;
        private String departureDate;
        private String endHour;
        private String endMinute;
        private String lineNo;
        private String productNo;
        private String recentTime;
        private String showPrice;
        private String startHour;
        private String startMinute;
        private String takeTime;
        private String tripTime;
        private String week;
        private List<String> couponIds;


        public List<String> getCouponIds() {
            return couponIds;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getDefaultCapacityBrandModel() {
            return defaultCapacityBrandModel;
        }

        public String getDefaultCapacityLevel() {
            return defaultCapacityLevel;
        }

        public String getDefaultCapacityNo() {
            return defaultCapacityNo;
        }

        public String getDelPrice() {
            return delPrice;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        /**
         * Parses endHour: empty gives 0, "18" gives 18, and non-numeric text throws
         * NumberFormatException.
         */
        public int getEndHour() {
            if (TextUtil.isEmptyString(endHour)) {
                return 0;
            }
            return Integer.parseInt(endHour);
        }

        public int getEndMinute() {
            if (TextUtil.isEmptyString(endMinute)) {
                return 0;
            }
            return Integer.parseInt(endMinute);
        }

        public String getLineNo() {
            return lineNo;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getRecentTime() {
            return recentTime;
        }

        public String getShowPrice() {
            return showPrice;
        }

        /**
         * Returns showPrice as a double, 0 when empty; "29.9" gives 29.9.
         */
        public double getShowPriceDouble() {
            if (TextUtil.isEmptyString(showPrice)) {
                return 0d;
            }
            return Double.parseDouble(showPrice);
        }

        /**
         * Same parsing rule as getEndHour: empty gives 0, otherwise Integer.parseInt, which
         * rejects a value like "8.5".
         */
        public int getStartHour() {
            if (TextUtil.isEmptyString(startHour)) {
                return 0;
            }
            return Integer.parseInt(startHour);
        }

        /**
         * Empty gives 0 and "05" gives 5, since Integer.parseInt accepts leading zeros.
         */
        public int getStartMinute() {
            if (TextUtil.isEmptyString(startMinute)) {
                return 0;
            }
            return Integer.parseInt(startMinute);
        }

        public String getTakeTime() {
            return takeTime;
        }

        public String getTripTime() {
            return tripTime;
        }

        public String getWeek() {
            return week;
        }
    }
}
