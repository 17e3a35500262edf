/*
 * Receives either an AMap location result or an error message.
 */
package com.caltevan.base.widget.amap;

import com.amap.api.location.AMapLocation;

public interface OnLocationListener {

    void location(AMapLocation aMapLocation);

    void error(String error);
}
