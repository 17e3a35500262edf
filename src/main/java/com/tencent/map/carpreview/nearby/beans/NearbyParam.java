/*
 * Supplies the keys, search radius, car count and types, city, time delta and flags that a
 * nearby-cars request reads.
 */
package com.tencent.map.carpreview.nearby.beans;

import java.util.List;

public interface NearbyParam {
    String getKey();

    String getWebServiceKey();

    boolean isWebServiceKey();

    int getRadius();

    public int getCarsCount();

    List<String> getCarsType();

    int getCity();

    int getTimeDelta();

    boolean isNearByShow();

    boolean mock();
}
