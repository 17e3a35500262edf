/*
 * Concrete binding for a station-ticket map screen: a title bar, a map view and a location icon
 * inside a LinearLayout root. The constructor maps the three tagged views plus the root, passes
 * the three to BusMapBinding2 and keeps the root locally. It then schedules one rebind, and that
 * pass only clears the dirty mask.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.LocationIcon;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public class StationTicketBinding extends BusMapBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 3 are the title, map and location views. Slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.station_ticket_title, 1);
        viewIds.put(R.id.station_ticket_map, 2);
        viewIds.put(R.id.station_ticket_location, 3);
    }

    /**
     * Root from slot 0. The parent constructor receives only the three child views.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Rebind mask under this object's lock. It starts as -1, is set to 1 by invalidateAll and
     * returns to 0 after executeBindings.
     */
    private long dirtyFlags = -1L;

    public StationTicketBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The length of 4 is the three ids plus the root at index 0.
        this(component, view, mapBindings(component, view, 4, includes, viewIds));
    }

    private StationTicketBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The parent expects location, map and title in that order, which is the reverse of the
        // slot numbers 3, 2 and 1.
        super(component, view, 0, (LocationIcon) bindings[3], (TxBusMap) bindings[2], (TitleView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The mapping tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never request a rebind.
        return false;
    }
}
