/*
 * Pairs a date with a holiday name. SaleDateResult holds the presale day count, the holiday list
 * and a lookup by date.
 */
package com.zh.carbyticket.data.bean;

import java.util.List;

/**
 * 节假日：date为"yyyy-MM-dd"，name为节日名
 */
public class SaleDate {
    private String date;
    private String name;

    public String getDate() { return date; }

    public String getName() { return name; }

    public class SaleDateResult {
        private int preSaleDay;
        private List<SaleDate> holidays;

        public int getPreSaleDay() { return preSaleDay; }

        public List<SaleDate> getHolidays() { return holidays; }

        /**
         * 某天的节日名，不是节日时返回null
         */
        public String getHolidayName(String date) {
            // A null list returns null, the same result as no match; an empty list also returns
            // null.
            if (holidays != null) {
                for (SaleDate holiday : holidays) {
                    // Calls equals on the argument, so a null date throws NullPointerException
                    // once the list is non-null. If dates repeat, the first match wins: with two
                    // entries whose dates both equal the argument, the first entry's name is
                    // returned.
                    if (date.equals(holiday.getDate())) {
                        return holiday.getName();
                    }
                }
            }
            return null;
        }
    }
}
