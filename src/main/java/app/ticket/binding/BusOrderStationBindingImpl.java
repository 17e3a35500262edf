/*
 * Concrete binding that collects eight views by id, plus a RelativeLayout root, and passes them to
 * BusOrderStationBinding. The static id table tells mapBindings which array slot each view goes
 * into, and the private constructor casts each slot to the type the parent expects. The layout
 * declares no variables and observes no fields, so the only state is a dirty flag. The constructor
 * and invalidateAll set that flag, and executeBindings clears it.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

public class BusOrderStationBindingImpl extends BusOrderStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each number is the array slot that the private constructor reads back, and slot 0 is the
        // root. A slot changed here must be changed in the matching cast there, or the cast fails
        // at runtime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_order_station_title, 1);
        sViewsWithIds.put(R.id.bus_order_station_map, 2);
        sViewsWithIds.put(R.id.bus_order_station_address_layout, 3);
        sViewsWithIds.put(R.id.bus_order_station_tel, 4);
        sViewsWithIds.put(R.id.bus_order_station_name, 5);
        sViewsWithIds.put(R.id.bus_order_station_time, 6);
        sViewsWithIds.put(R.id.bus_order_station_address, 7);
        sViewsWithIds.put(R.id.bus_order_station_navigation, 8);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starting at -1 sets every bit, so the binding counts as dirty until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    public BusOrderStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the length of the bindings array: the root at index 0 plus the eight mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BusOrderStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (LinearLayout) bindings[3],
                (TxBusMap) bindings[2], (TextView) bindings[5], (LinearLayout) bindings[8],
                (ImageView) bindings[4], (TextView) bindings[6], (TitleView) bindings[1]);
        mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then stores this binding on the root
        // view so the binding can be found from that view.
        mboundView0.setTag(null);
        setRootTag(root);

        // invalidateAll() marks the binding dirty with flag 1 once all views are stored.
        invalidateAll();
    }

    /**
     * Clears the flags. Access is synchronized on this, as in hasPendingBindings() and invalidateAll().
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 and the 1 written by
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind runs after the lock is released and asks the library for a pass, which
        // ends in executeBindings resetting the flag to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id is reported as handled while nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed a local field count of 0, so there are no observed fields and a
        // change never requests a rebind.
        return false;
    }
}
