/*
 * Concrete binding for the bus ticket fragment layout, rooted in a ScrollView, that fills a
 * 15-slot array in one mapBindings pass and passes the 14 mapped views to the parent in its
 * parameter order. There are no variables or expressions, so the constructor's invalidateAll only
 * starts a rebind whose executeBindings clears mDirtyFlags. Later setVariable calls store nothing.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class FragmentTicketBusBindingImpl extends FragmentTicketBusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 14, leaving slot 0 for the ScrollView root, which gives the size
        // 15 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.bus_station_next, 11);
        sViewsWithIds.put(R.id.bus_station_recycle, 12);
        sViewsWithIds.put(R.id.bus_station_more, 13);
        sViewsWithIds.put(R.id.bus_bottom_banner, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentTicketBusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludedLayouts, sViewsWithIds));
    }
    private FragmentTicketBusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is the first argument and slot 1 the second. The two InfiniteBanner slots (1 and
        // 14) and the three TextImage slots (6, 4 and 3) share types, so swapping two of them
        // compiles and runs but binds the wrong view. A slot whose view changes type makes its
        // cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[9]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[1]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (com.caltevan.lib.widget.TextImage) bindings[6]
            , (com.caltevan.lib.widget.TextImage) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.caltevan.lib.widget.NotifyRectView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.caltevan.lib.widget.TextImage) bindings[3]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root tag before setRootTag leaves the ScrollView tagged with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 under the lock makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
