/*
 * Holds the reverse-geocoding response that Gson builds from JSON: a status, message and request
 * id, with address details and nearby POIs under result. Gson matches fields by their JSON key
 * names, so renaming a field stops it from being filled.
 */
package com.caltevan.base.data.tmap;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;

import java.util.List;

public class TxMapNearPoi {

    /**
     * Null when the response JSON has no result object.
     */
    private NearPoiInfo result;
    private int status;
    private String message;
    private String request_id;

    public String getMessage() {
        return message;
    }

    public String getRequest_id() {
        return request_id;
    }

    public int getStatus() {
        return status;
    }

    public NearPoiInfo getResult() {
        return result;
    }

    /**
     * Mixes this file's own classes with result types from the lbssearch library for ad_info,
     * address_component and address_reference, which Gson fills by their own field names.
     */
    public class NearPoiInfo{
        private String address;

        private AdInfo ad_info;

        private FormattedAddress formatted_addresses;

        private AddressComponent address_component;

        private Geo2AddressResultObject.ReverseAddressResult.AddressReference address_reference;

        /**
         * Null when the response has no pois array; poi_count is read separately and is not
         * derived from this list's size.
         */
        private List<TxMapPoi> pois;

        private int poi_count;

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

        public List<TxMapPoi> getPois() {
            return pois;
        }
    }

    /**
     * One nearby POI; _distance and _dir_desc keep their leading underscores so that they match
     * keys of the same spelling.
     */
    public class TxMapPoi{
        AdInfo ad_info;
        String address;
        String category;
        String id;
        LatLng location;
        String title;
        double _distance;
        String _dir_desc;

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

    class FormattedAddress{
        private String rough;

        private String recommend;

        public String getRecommend() {
            return recommend;
        }

        public String getRough() {
            return rough;
        }
    }

    /**
     * Primitive coordinates, so a key missing from the JSON reads as 0.
     */
    public class LatLng{
        double lat;
        double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

}
