/*
 * Stand-in for the Tencent map SDK's marker animation set (see Animation: nothing is drawn).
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
}
