/*
 * Stand-in for the old Baidu map SDK's overlay base type.
 */
package com.baidu.mapapi.map;

public class Overlay {
}
