/*
 * Stand-in for the Tencent map SDK's marker animation set: ends in the end state of each part.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class AnimationSet extends Animation {
    private final List<Animation> parts = new ArrayList<>();

    public AnimationSet(boolean shareInterpolator) {
    }

    public boolean addAnimation(Animation animation) {
        return parts.add(animation);
    }

    @Override
    void finish(Marker marker) {
        for (Animation a : parts) {
            a.finish(marker);
        }
    }
}
