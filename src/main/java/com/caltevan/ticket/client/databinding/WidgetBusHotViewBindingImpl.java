/*
 * Builds the hot-view binding from one walk over the inflated tree that finds seven views by id
 * plus the root. It hands them, cast to their types, to the base constructor in its parameter
 * order. The only state is a flag word: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it, each under the lock on this
 * object. The layout binds no variables and observes no fields.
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
import com.google.android.material.tabs.TabLayout;

public class WidgetBusHotViewBindingImpl extends WidgetBusHotViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_hot_tab_layout, 1);
        sViewsWithIds.put(R.id.bus_station_layout, 2);
        sViewsWithIds.put(R.id.bus_station_recycler, 3);
        sViewsWithIds.put(R.id.bus_station_line, 4);
        sViewsWithIds.put(R.id.bus_station_more, 5);
        sViewsWithIds.put(R.id.bus_line_recycler, 6);
        // Slots 1 to 7 come from these ids and slot 0 is the root, which is why mapBindings below
        // gets a count of 8.
        sViewsWithIds.put(R.id.bus_hot_default_page, 7);
    }

    public WidgetBusHotViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetBusHotViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: for example,
        // bus_hot_default_page sits at slot 7 yet is the first view passed. A view of another type
        // at a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LinearLayout) bindings[0]
            , (TabLayout) bindings[1]
            , (MostRecyclerView) bindings[6]
            , (LinearLayout) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (MostRecyclerView) bindings[3]
            );
        // Slot 0 is the root, so busHotRoot serves as the root layout and clearing its tag needs
        // no extra field; setRootTag then stores this binding on the root view.
        this.busHotRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 in place of its all-ones starting value and schedules the first pass.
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
            // No variable field exists, so the value is discarded and true comes back for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
