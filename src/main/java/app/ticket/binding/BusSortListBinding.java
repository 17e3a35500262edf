/*
 * Holds the list, page-state, sort and title views of one data-binding layout as final public
 * fields; a concrete subclass resolves them from the inflated layout and hands them to the
 * protected constructor.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.ticket.expand.bus.widget.BusSort;

public abstract class BusSortListBinding extends ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView epoxyList;

    @NonNull
    public final DefaultPage pageView;

    @NonNull
    public final BusSort sortView;

    @NonNull
    public final TextView titleText;

    /**
     * The superclass is initialised with the root and the observed-field count before the four
     * views are stored.
     */
    protected BusSortListBinding(Object bindingComponent, View root, int localFieldCount,
            DefaultPage pageView, TextView titleText, EpoxyRecyclerView epoxyList, BusSort sortView) {
        super(bindingComponent, root, localFieldCount);
        this.pageView = pageView;
        this.titleText = titleText;
        this.epoxyList = epoxyList;
        this.sortView = sortView;
    }
}
