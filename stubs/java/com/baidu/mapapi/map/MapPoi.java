/*
 * Stand-in for the old Baidu map SDK's map POI (the stand-in map has none to click).
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
