/*
 * Stand-in for the Tencent map SDK's LocationSource: the map activates it when its my-location
 * layer is enabled, and the source reports positions to the listener it gets.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
