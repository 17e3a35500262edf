/*
 * Abstract data binding that holds final, typed references to six views: a MaxHeightRecyclerView,
 * a TextView label, a divider, a ShadowLayout, a TxBusMap and a TitleView. A generated subclass
 * finds the views by id and passes them into the constructor. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding, then stores each view once.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.MaxHeightRecyclerView;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public abstract class BusLineBinding extends ViewDataBinding {
    @NonNull
    public final MaxHeightRecyclerView list;

    @NonNull
    public final TextView label;

    @NonNull
    public final View divider;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TxBusMap map;

    @NonNull
    public final TitleView titleView;

    /**
     * The six views arrive already looked up and cast by the subclass, and _localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected BusLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             MaxHeightRecyclerView list, TextView label, View divider, ShadowLayout shadowLayout,
                             TxBusMap map, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.label = label;
        this.divider = divider;
        this.shadowLayout = shadowLayout;
        this.map = map;
        this.titleView = titleView;
    }
}
