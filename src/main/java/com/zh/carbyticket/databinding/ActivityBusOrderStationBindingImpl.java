/*
 * Concrete binding for activity_bus_order_station with a RelativeLayout root: mapBindings fills a
 * nine-slot array from the id table, the private constructor casts the slots into the parent's
 * fields, and invalidateAll marks the binding dirty and requests a rebind. The flag word is read
 * and reset under the instance lock.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityBusOrderStationBindingImpl extends ActivityBusOrderStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Table of view id to array slot, 1 to 8; slot 0 is taken by the root.
        sViewsWithIds.put(R.id.bus_order_station_title, 1);
        sViewsWithIds.put(R.id.bus_order_station_map, 2);
        sViewsWithIds.put(R.id.bus_order_station_address_layout, 3);
        sViewsWithIds.put(R.id.bus_order_station_tel, 4);
        sViewsWithIds.put(R.id.bus_order_station_name, 5);
        sViewsWithIds.put(R.id.bus_order_station_time, 6);
        sViewsWithIds.put(R.id.bus_order_station_address, 7);
        sViewsWithIds.put(R.id.bus_order_station_navigation, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBusOrderStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBusOrderStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must agree with the table: R.id.bus_order_station_address maps to 7, so
        // bindings[7] becomes busOrderStationAddress.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.caltevan.ticket.main.widget.amap.AMapWidget) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's plain tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending; the rebind request is made after leaving the
                // lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, as there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags in one step under the lock; hasPendingBindings then
            // reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
