/*
 * Holds lines, each with a number, a real name, a notice code and lists of NetCityAreaInfo
 * departure and arrival areas, read through getters only.
 */
package com.caltevan.client.data.entity.netcity;

import java.util.List;

public class NetCityLineResult {

    private List<NetCityLineInfo> lines;

    public List<NetCityLineInfo> getLines() {
        return lines;
    }

    /**
     * Its area lists are returned as stored, so they are null when unset, unlike
     * NetCityAreaInfo.getPoints, which substitutes an empty list.
     */
    public static class NetCityLineInfo {

        private String lineNo;
        private String realName;
        private String noticeCode;
        private List<NetCityAreaInfo> arrivalAreas;
        private List<NetCityAreaInfo> departureAreas;

        public List<NetCityAreaInfo> getArrivalAreas() {
            return arrivalAreas;
        }

        public List<NetCityAreaInfo> getDepartureAreas() {
            return departureAreas;
        }

        public String getLineNo() {
            return lineNo;
        }

        public String getNoticeCode() {
            return noticeCode;
        }

        public String getRealName() {
            return realName;
        }
    }
}
