/*
 * Keeps references to three views, a LocationIcon, a TxBusMap and a TitleView, as public final
 * fields that callers use directly. A concrete subclass finds the views in the inflated layout and
 * passes them through the protected constructor, which forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.LocationIcon;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public abstract class BusMapBinding2 extends ViewDataBinding {
    @NonNull
    public final LocationIcon locationIcon;
    @NonNull
    public final TxBusMap txBusMap;
    @NonNull
    public final TitleView titleView;

    protected BusMapBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LocationIcon locationIcon
        , TxBusMap txBusMap
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationIcon = locationIcon;
        this.txBusMap = txBusMap;
        this.titleView = titleView;
    }
}
