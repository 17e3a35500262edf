/*
 * Builds the concrete binding for activity_ticket_station. Construction maps the inflated tree
 * into a four-slot array, with the root LinearLayout in slot 0 and the title, map and location
 * icon in slots 1 to 3. These go to the parent's fields, and the binding is then marked for a
 * first rebind. No expression is evaluated, so the dirty flags only track whether a rebind is
 * pending.
 */
package com.caltevan.ticket.client.databinding;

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

public class ActivityTicketStationBindingImpl extends ActivityTicketStationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 3 belong to the title, map and location icon, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.station_ticket_title, 1);
        sViewsWithIds.put(R.id.station_ticket_map, 2);
        sViewsWithIds.put(R.id.station_ticket_location, 3);
    }

    public ActivityTicketStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one more than the highest slot, so the root and all three mapped views
        // fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTicketStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots cross over here: the location icon is slot 3 but the first view argument, and
        // the title is slot 1 but the last.
        super(bindingComponent, root, 0, (LocationIcon) bindings[3], (TxBusMap) bindings[2], (TitleView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags and schedules a rebind, so the binding reports pending work right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1L is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, keeps nothing, and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
