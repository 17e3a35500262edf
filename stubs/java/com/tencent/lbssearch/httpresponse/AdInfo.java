/*
 * Stand-in for the Tencent search SDK's administrative-area info.
 */
package com.tencent.lbssearch.httpresponse;

public class AdInfo {
    public String adcode;
    public String name;
    public String nation;
    public String province;
    public String city;
    public String district;
}
