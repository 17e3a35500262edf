/*
 * Abstract binding holding one final reference to the map SDK's MapView, which a subclass passes
 * to the protected constructor along with the root and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class MapViewBinding2 extends ViewDataBinding {

    @NonNull
    public final MapView mapView;

    protected MapViewBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , MapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
    }

}
