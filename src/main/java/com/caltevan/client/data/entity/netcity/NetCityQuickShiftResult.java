/*
 * Groups shifts by departure date: the result holds products, each product a date, a week label
 * and its shifts. Each shift keeps prices and its seat and block counts as strings, parsed on
 * demand with 0 for empty values. Shifts also carry client-side state: an isChoice flag plus
 * block, date and week values that setters can change, while the other fields have no setters.
 */
package com.caltevan.client.data.entity.netcity;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class NetCityQuickShiftResult implements Serializable{

    private List<NetCityProduct> products ;

    public List<NetCityProduct> getProducts() {
        return products;
    }

    /**
     * One date's entry; getShifts returns the list as stored, so it is null if unset.
     */
    public static class NetCityProduct implements Serializable{

        private String departureDate;
        private String week;
        private List<NetCityShiftInfo> shifts;

        public String getDepartureDate() {
            return departureDate;
        }

        public List<NetCityShiftInfo> getShifts() {
            return shifts;
        }

        public String getWeek() {
            return week;
        }
    }

    /**
     * Shares its name with NetCityHireShiftResult.NetCityShiftInfo but is a separate type with
     * different fields; each outer class refers to its own nested one.
     */
    public static class NetCityShiftInfo implements Serializable{

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        private String block;
        private String couponPrice;
        private BooleanType defaultSelect;
        private String delPrice;
        private String departureTime;
        private String lineNo;
        private String productNo;
        private BooleanType realName;
        private String seat;
        private String showPrice;
        private String takeTime;
        private String tripTime;
        private String seatNum;
        private List<String> couponIds ;
        private String date;

        private String week ;

        /**
         * Not transient, so Java serialization keeps the choice together with the shift; a new
         * shift starts unchosen (false).
         */
        private boolean isChoice ;

        // Limited by the seat count when the block value is larger
        public int getBlockNum() {
            int num = getSeatNumInt() ;
            if (TextUtil.isEmptyString(block)) {
                return num ;
            }
            // Worked values: seatNum "6" with block "4" gives 4, block "9" gives 6, and an empty
            // block returns 6 at the check above.
            int block = Integer.parseInt(this.block) ;
            if (block < num){
                return block ;
            }

            return num;
        }

        public List<String> getCouponIds() {
            return couponIds;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public double getCouponPriceDouble() {
            if (TextUtil.isEmptyString(couponPrice)) {
                return 0d ;
            }
            return Double.parseDouble(couponPrice) ;
        }

        public String getDate() {
            return date;
        }

        public BooleanType getDefaultSelect() {
            return defaultSelect;
        }

        /**
         * Seat count used by getBlockNum; empty gives 0, which then caps any non-negative block to
         * 0.
         */
        public int getSeatNumInt(){
            if (TextUtil.isEmptyString(seatNum)){
                return 0;
            }
            return Integer.parseInt(seatNum);
        }

        public double getShowPriceDouble() {
            if (TextUtil.isEmptyString(showPrice)) {
                return 0d ;
            }
            return Double.parseDouble(showPrice) ;
        }

        public double getDelPriceDouble() {
            if (TextUtil.isEmptyString(delPrice)) {
                return 0d ;
            }
            return Double.parseDouble(delPrice) ;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getLineNo() {
            return lineNo;
        }

        /**
         * Maps a null productNo to "", so callers can compare it with equals without a null check.
         */
        public String getProductNo() {
            if (productNo == null){
                return "" ;
            }
            return productNo;
        }

        public BooleanType getRealName() {
            return realName;
        }

        public String getSeat() {
            return seat;
        }

        public String getShowPrice() {
            return showPrice;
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

        /**
         * Stores the count back as text, so 3 becomes "3"; getBlockNum still compares it against
         * the seat count on each read and may return less than what was set.
         */
        public void setBlockNum(int num){
            this.block = num + "";
        }

        /**
         * Sets the shift's own date, which getDate then returns; the product-level departureDate
         * is a separate field.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
