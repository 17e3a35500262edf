/*
 * Maps a reverse-geocoding response with nearby points of interest. The top level carries status,
 * message and request id, and result holds the address breakdown plus a list of TMapPoi entries.
 * Field names follow the response's snake_case keys, so a name-matching JSON binder fills them
 * directly. Ad info, address components and address references reuse Tencent lbssearch result
 * types. Formatted addresses, points and coordinates use the small inner classes here.
 */
package com.caltevan.base.data.tmap;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;

import java.util.List;

public class TMapNearPoi {
    private String message;
    private String request_id;
    private NearPoiInfo result;
    /**
     * Kept as received; nothing in this class checks it.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public String getRequest_id() {
        return request_id;
    }

    public NearPoiInfo getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }


    public class NearPoiInfo {
        private AdInfo ad_info;
        private String address;
        private AddressComponent address_component;
        private Geo2AddressResultObject.ReverseAddressResult.AddressReference address_reference;
        private FormattedAddress formatted_addresses;
        /**
         * A separate count from pois, so nothing here keeps the two in step.
         */
        private int poi_count;
        private List<TMapPoi> pois;

        public AdInfo getAd_info() {
            return ad_info;
        }

        public String getAddress() {
            return address;
        }

        public AddressComponent getAddress_component() {
            return address_component;
        }

        public Geo2AddressResultObject.ReverseAddressResult.AddressReference getAddress_reference() {
            return address_reference;
        }

        public FormattedAddress getFormatted_addresses() {
            return formatted_addresses;
        }

        public int getPoi_count() {
            return poi_count;
        }

        public List<TMapPoi> getPois() {
            return pois;
        }
    }

    public class TMapPoi {
        /**
         * Package-private fields with no setters, so only code in this package or a reflective
         * binder can assign them.
         */
        String _dir_desc;
        /**
         * A double as received; this class states no unit for it.
         */
        double _distance;
        AdInfo ad_info;
        String address;
        String category;
        String id;
        LatLng location;
        String title;

        public AdInfo getAd_info() {
            return ad_info;
        }

        public String getAddress() {
            return address;
        }

        public String getCategory() {
            return category;
        }

        public String getId() {
            return id;
        }

        public LatLng getLocation() {
            return location;
        }

        public String getTitle() {
            return title;
        }

        public String get_dir_desc() {
            return _dir_desc;
        }

        public double get_distance() {
            return _distance;
        }
    }

    /**
     * This package's own coordinate pair, not a map SDK type, so it cannot be passed where an SDK
     * LatLng is expected.
     */
    public class LatLng {
        double lat;
        double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    /**
     * Package-private, so only code in com.caltevan.base.data.tmap can name this type or use its
     * getters.
     */
    class FormattedAddress {
        private String recommend;
        private String rough;

        public String getRecommend() {
            return recommend;
        }

        public String getRough() {
            return rough;
        }
    }
}
