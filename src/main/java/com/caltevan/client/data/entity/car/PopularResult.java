/*
 * Describes a block of popular travel lines: a title, the total number of lines, how many to show,
 * and the lines themselves. Each line lists its cities with a sort key, and the start and end
 * cities are picked from that list by the key values "0" and "999". The counts are kept as text
 * and converted with TextUtil.strToInt when read, and isMoreGone compares them to decide whether
 * there are lines beyond the shown maximum.
 */
package com.caltevan.client.data.entity.car;

import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class PopularResult {
    private String lineTotal;
    private List<LineInfo> lines;
    private String popularLineDetailSettingNo;
    private String showLineMax;
    private String title;

    public String getLineTotal() {
        return lineTotal;
    }

    public List<LineInfo> getLines() {
        return lines;
    }

    public String getPopularLineDetailSettingNo() {
        return popularLineDetailSettingNo;
    }

    public int getShowLineMax() {
        return TextUtil.strToInt(showLineMax);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Example: a lineTotal of 5 and a showLineMax of 8 give -3, so the result is true. A lineTotal
     * of 10 and a showLineMax of 8 give 2, so the result is false.
     */
    public boolean isMoreGone() {
        return (TextUtil.strToInt(lineTotal) - TextUtil.strToInt(showLineMax)) <= 0;
    }

    public static class CityInfo {
        private String regionName;
        private String regionNo;
        private String sort;

        public String getRegionName() {
            return regionName;
        }

        public String getRegionNo() {
            return regionNo;
        }

        public String getSort() {
            return sort;
        }
    }

    public static class LineInfo {
        private List<CityInfo> cities;
        private String date;
        private String lineName;
        private String lineNo;
        private String price;

        public List<CityInfo> getCities() {
            return cities;
        }

        public String getDate() {
            return date;
        }

        /**
         * Picks the city whose sort is "999". The loop does not stop at the first match, so the
         * last such city wins. If there are no cities or no match, the result is a CarCityResult
         * with empty name and number.
         */
        public CarCityResult getEndCity() {
            String cityName = "";
            String cityNo = "";
            if (cities != null && cities.size() != 0) {
                for (int i = 0; i < cities.size(); i++) {
                    if (cities.get(i).getSort().equals("999")) {
                        cityName = cities.get(i).getRegionName();
                        cityNo = cities.get(i).getRegionNo();
                    }
                }
            }

            return new CarCityResult(cityName, cityNo);
        }

        public String getLineName() {
            return lineName;
        }

        public String getLineNo() {
            return lineNo;
        }

        public String getPrice() {
            return TextUtil.subZeroAndDot(price);
        }

        /**
         * Same scan as getEndCity, but for sort "0". With no match, the result holds empty
         * strings, not null.
         */
        public CarCityResult getStartCity() {
            String cityName = "";
            String cityNo = "";
            if (cities != null && cities.size() != 0) {
                for (int i = 0; i < cities.size(); i++) {
                    if (cities.get(i).getSort().equals("0")) {
                        cityName = cities.get(i).getRegionName();
                        cityNo = cities.get(i).getRegionNo();
                    }
                }
            }

            return new CarCityResult(cityName, cityNo);
        }
    }
}
