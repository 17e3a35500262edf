/*
 * Lists the cities that offer car booking; each CityInfo holds names, a service code, an area
 * string and its counties.
 */
package com.zh.carbyticket.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开通约车服务的城市
 */
public class OpenCityInfoResult {
    private List<CityInfo> data;

    public List<CityInfo> getData() { return data; }

    /**
     * 服务城市：area为服务区域的多边形（见DistanceUtil），countys为开通的区县
     */
    public class CityInfo implements Serializable {
        private String serviceCityCode;
        private String serviceCityName;
        private String cityName;
        /**
         * Kept as one raw string; this class does not parse it.
         */
        private String area;
        private List<County> countys;

        public String getServiceCityCode() { return serviceCityCode; }

        public String getServiceCityName() { return serviceCityName; }

        public String getCityName() { return cityName; }

        public String getArea() { return area; }

        public List<County> getCountys() { return countys; }
    }

    /**
     * Declared at the outer level rather than inside CityInfo, although only CityInfo refers to it
     * here.
     */
    public class County implements Serializable {
        private String countyCode;
        private String countyName;

        public String getCountyCode() { return countyCode; }

        public String getCountyName() { return countyName; }
    }
}
