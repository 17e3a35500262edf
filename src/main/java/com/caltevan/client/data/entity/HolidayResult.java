/*
 * Wraps a list of holiday entries, each with date, id, name, play and year strings; getData
 * returns the held list itself.
 */
package com.caltevan.client.data.entity;

import java.util.List;

public class HolidayResult {

    private List<HolidayInfo> data;

    public List<HolidayInfo> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each HolidayInfo belongs to an enclosing HolidayResult
     * instance.
     */
    public class HolidayInfo {
        private String date;
        private String id;
        private String name;
        private String play;
        private String year;

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPlay() {
            return play;
        }

        public String getYear() {
            return year;
        }
    }
}
