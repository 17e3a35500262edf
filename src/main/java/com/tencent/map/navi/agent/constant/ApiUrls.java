/*
 * Endpoint URLs for the map web services, each built once at class load from a host system
 * property plus a path ending in '?' for query parameters.
 */
package com.tencent.map.navi.agent.constant;

public class ApiUrls {

    public static String suggestionUrl = System.getProperty("api.map", "https://apis.map.qq.com/") + "ws/place/v1/suggestion?";

    public static String geocoderUrl = System.getProperty("api.map", "https://apis.map.qq.com/") + "ws/geocoder/v1/?";

    /**
     * Reads api.mapagent, not api.map.
     */
    public static String interfaceConfigUrl = System.getProperty("api.mapagent", "https://tspapi.map.qq.com/") + "agent/interface_config?";

    public static String drivingUrl = System.getProperty("api.map", "https://apis.map.qq.com/") + "ws/direction/v1/driving/?";

    public static String walkingUrl = System.getProperty("api.map", "https://apis.map.qq.com/") + "ws/direction/v1/walking/?";

}
