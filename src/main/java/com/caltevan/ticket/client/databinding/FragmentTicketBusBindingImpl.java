/*
 * Concrete binding for fragment_ticket_bus that looks up twelve views by id and binds no
 * variables. The static table gives each id a slot; mapBindings fills a 13-slot array whose slot 0
 * is the root ScrollView. The private constructor hands slots 1 to 12 to the parent's fields by
 * position. A dirty-flag long, guarded by this, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

public class FragmentTicketBusBindingImpl extends FragmentTicketBusBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because 0 is the root; 12 ids plus the root give the 13 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.bus_banner, 1);
        sViewsWithIds.put(R.id.bus_notify, 2);
        sViewsWithIds.put(R.id.bus_start, 3);
        sViewsWithIds.put(R.id.bus_end, 4);
        sViewsWithIds.put(R.id.bus_change, 5);
        sViewsWithIds.put(R.id.bus_date, 6);
        sViewsWithIds.put(R.id.bus_search, 7);
        sViewsWithIds.put(R.id.bus_history_recycle, 8);
        sViewsWithIds.put(R.id.bus_advent_banner, 9);
        sViewsWithIds.put(R.id.bus_station_layout, 10);
        sViewsWithIds.put(R.id.bus_hot_view, 11);
        sViewsWithIds.put(R.id.bus_bottom_banner, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Slots for ids not found under root stay null in the returned array.
     */
    public FragmentTicketBusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTicketBusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its put above, for example R.id.bus_banner is 1 so bindings[1]
        // becomes busBanner; bus_start 3 and bus_end 4 feed busStart and busEnd. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[9]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[1]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.caltevan.lib.widget.TextImage) bindings[6]
            , (com.caltevan.lib.widget.TextImage) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.caltevan.ticket.expand.bus.widget.BusHotView) bindings[11]
            , (com.caltevan.lib.widget.NotifyRectView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.caltevan.lib.widget.TextImage) bindings[3]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[10]
            );
        // The layout's root must be a ScrollView or this cast fails.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 1 is enough for hasPendingBindings to report true until the pass
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as a pending binding.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since nothing in the layout is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
