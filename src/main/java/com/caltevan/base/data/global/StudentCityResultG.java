/*
 * Holds the list of cities supported for students, together with a message code, message text and
 * version, all read-only. Each city is a nested StudentCityInfo, which is also Serializable, so
 * the whole result can be serialized as one object graph.
 */
package com.caltevan.base.data.global;

import java.io.Serializable;
import java.util.List;

/**
 * 学生支持城市
 */
public class StudentCityResultG implements Serializable {
    /**
     * "cityList": [
     * {
     * "cityName": "北京",
     * "cityCode": "010"
     * }
     * ],
     * "msgInfo": "学生类型Type验证成功",
     * "msgCode": "0",
     * "version": 388
     */

    private List<StudentCityInfo> cityList;
    private String msgInfo;
    private String msgCode;
    private String version;

    public List<StudentCityInfo> getCityList() {
        return cityList;
    }

    /**
     * Kept as a string. The sample pairs "0" with a success message, but nothing here maps codes
     * to outcomes.
     */
    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    /**
     * A string field, even though the sample value 388 is numeric.
     */
    public String getVersion() {
        return version;
    }

    /**
     * 学生支持城市
     */
    public static class StudentCityInfo implements Serializable {
        /**
         * "cityName": "北京",
         * "cityCode": "010"
         */

        private String cityName;
        private String cityCode;

        /**
         * isHot has no setter, and the constructor leaves it null.
         */
        private String isHot;

        public StudentCityInfo(String cityName, String cityCode) {
            this.cityName = cityName;
            this.cityCode = cityCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getIsHot() {
            return isHot;
        }
    }
}
