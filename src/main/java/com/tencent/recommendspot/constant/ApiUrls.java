/*
 * Joins a base URL, from system property api.map or a default, with service paths to form fixed
 * endpoint URLs.
 */
package com.tencent.recommendspot.constant;

public class ApiUrls {
    /**
     * Read once at class load, so setting the property later leaves the URLs unchanged.
     */
    static String  baseUrl = System.getProperty("api.map", "https://apis.map.qq.com/");

    public static final String poiSearchUrl = baseUrl + "ws/tpp/v1/search";

    //获取电子围栏的url
    public static final String fencesUrl = baseUrl + "ws/tls/v1/tpp/fences";

    public static final String tppSearchUrl = baseUrl + "ws/tls/v1/tpp/search";
}
