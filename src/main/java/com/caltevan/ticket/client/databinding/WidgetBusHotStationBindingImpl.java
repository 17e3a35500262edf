/*
 * Builds the hot-station binding by walking the inflated tree once and casting the found views
 * into the base class fields. The layout has no variables or observed fields, so the only state is
 * a flag word. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the lock on this object.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

public class WidgetBusHotStationBindingImpl extends WidgetBusHotStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_station_recycler, 1);
        // With the root at slot 0 and these two ids at slots 1 and 2, mapBindings below gets a
        // count of 3.
        sViewsWithIds.put(R.id.bus_station_more, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public WidgetBusHotStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetBusHotStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view is found at slot 2 but comes first in the base constructor, so each cast
        // picks its slot by id, not by argument position.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (MostRecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag on the root layout is cleared before setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 in place of its all-ones starting value and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Nothing is stored for any id; true is returned whatever variableId is.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field is registered, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
