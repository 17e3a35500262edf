/*
 * Stand-in for the old Baidu map SDK's map controller: nothing is drawn, so an animated move
 * ends at once and sends the message the app passes.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    MapController() {
    }

    public void animateTo(GeoPoint point, Message message) {
        if (message != null && message.getTarget() != null) {
            message.sendToTarget();
        }
    }

    /** Returns the zoom level kept, within 3..19. */
    public float setZoom(float zoom) {
        return Math.max(3, Math.min(19, zoom));
    }

    public void enableClick(boolean enable) {
    }
}
