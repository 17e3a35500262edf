/*
 * Models a keyword place search reply with a status, a message, a list of places and a separate
 * list of sub-places that point to their parent through parent_id. SearchInfo and SearchSubInfo
 * keep area details in a nested AdInfo and expose its adcode and city through flat getters.
 * Location holds latitude and longitude as doubles and is shared with PoiBean.
 */
package com.caltevan.base.data.tmap;

import java.util.List;

/**
 * 地点搜索（关键词检索）结果：status为0时成功，data为地点，sub_pois为地点的子地点（如出入口）
 */
public class TxMapSearchResult {
    private int status;
    private String message;
    private List<SearchInfo> data;
    private List<SearchSubInfo> sub_pois;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SearchInfo> getData() {
        return data;
    }

    public List<SearchSubInfo> getSub_pois() {
        return sub_pois;
    }

    public static class SearchInfo {
        private String id;
        private String title;
        private String address;
        private Location location;
        private AdInfo ad_info;
        private float _distance;//距中心点距离（米）

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public Location getLocation() {
            return location;
        }

        public String getAdcode() {
            // Returns null when the place has no ad_info instead of throwing; getCity follows the
            // same rule.
            return ad_info == null ? null : ad_info.adcode;
        }

        public String getCity() {
            return ad_info == null ? null : ad_info.city;
        }

        public float get_distance() {
            return _distance;
        }
    }

    public static class SearchSubInfo {
        private String parent_id;//所属地点id
        private String id;
        private String title;
        private String address;
        private Location location;
        private AdInfo ad_info;

        public String getParent_id() {
            return parent_id;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public Location getLocation() {
            return location;
        }

        public String getAdcode() {
            // Same null handling as SearchInfo; a sub-place is tied to its place only by
            // parent_id, not by nesting inside SearchInfo.
            return ad_info == null ? null : ad_info.adcode;
        }

        public String getCity() {
            return ad_info == null ? null : ad_info.city;
        }
    }

    public static class Location {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    /**
     * Package-private, so code outside this package reaches area details only through the getters.
     */
    static class AdInfo {
        String adcode;
        String city;
    }
}
