/*
 * Exposes four views as final fields: two TextViews, a TxBusMap and a TitleView. A concrete
 * subclass supplies them after resolving them from the root's view tree.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public abstract class BusMapBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TxBusMap busMap;
    @NonNull
    public final TitleView titleView;

    protected BusMapBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText, TxBusMap busMap, TitleView titleView
    ) {
        // The root and the observed-field count go to ViewDataBinding before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.busMap = busMap;
        this.titleView = titleView;
    }

}
