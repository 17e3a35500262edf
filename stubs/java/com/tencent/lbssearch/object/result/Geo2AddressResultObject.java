/*
 * Stand-in for the Tencent search SDK's reverse-geocoding result.
 */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class Geo2AddressResultObject {
    public int status;
    public String message;
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public LatLng location;
        public String address;
        public FormattedAddresses formatted_addresses;
        public AddressComponent address_component;
        public AdInfo ad_info;
        public AddressReference address_reference;
        public int poi_count;
        public List<Poi> pois;

        public static class FormattedAddresses {
            public String recommend;
            public String rough;
        }

        /** Reference places of the address (the stand-in gives none). */
        public static class AddressReference {
        }
    }
}
