/*
 * Stand-in for the Tencent search SDK's address parts.
 */
package com.tencent.lbssearch.object.result;

public class AddressComponent {
    public String nation;
    public String province;
    public String city;
    public String district;
    public String street;
    public String street_number;
}
