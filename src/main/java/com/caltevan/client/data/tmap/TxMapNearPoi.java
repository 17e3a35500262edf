/*
 * Holds the reply of a nearby-POI lookup. An outer status, message and request id wrap one
 * NearPoiInfo, which carries address details and a list of TxMapPoi entries, each placed by the
 * nested LatLng. Only getters exist and nothing here assigns a field, so a new instance reports 0
 * or null everywhere. Field and getter names keep snake_case spellings such as request_id.
 */
package com.caltevan.client.data.tmap;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;

import java.util.List;

public class TxMapNearPoi {

    private int status;
    private String message;
    private String request_id;
    private NearPoiInfo result;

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

    /**
     * This is a non-static inner class, so constructing it with new needs an enclosing
     * TxMapNearPoi instance. It mixes Tencent search SDK types (AdInfo, AddressComponent and an
     * address reference) with this file's own FormattedAddress.
     */
    public class NearPoiInfo {

        private Geo2AddressResultObject.ReverseAddressResult.AddressReference address_reference;
        private AdInfo ad_info;
        private AddressComponent address_component;
        private FormattedAddress formatted_addresses;
        private int poi_count;
        private String address;
        /**
         * poi_count is stored separately from this list, and nothing here keeps the two in step.
         * getPois may return null rather than an empty list.
         */
        private List<TxMapPoi> pois;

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

    public class TxMapPoi {
        AdInfo ad_info;
        String address;
        String category;
        String id;
        /**
         * This LatLng is the nested class below, not a map SDK LatLng. Passing it to the map needs
         * an explicit conversion from getLat and getLng.
         */
        LatLng location;
        String title;
        String _dir_desc;
        double _distance;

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
