/*
 * Concrete binding for the bus start city layout. A table gives each of the nine ids a slot from 1
 * to 9, mapBindings fills a ten-slot array from the inflated tree, and the private constructor
 * casts the slots into the parent's fields. The root LinearLayout from slot 0 is kept privately.
 * No variables are bound, so the dirty flag set at construction is simply cleared by
 * executeBindings.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityBusStartCityBindingImpl extends ActivityBusStartCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root view, which is why the ids start at 1 and the array size is
        // 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bus_city_title, 1);
        sViewsWithIds.put(R.id.bus_city_search, 2);
        sViewsWithIds.put(R.id.bus_city_layout, 3);
        sViewsWithIds.put(R.id.bus_city_recycler, 4);
        sViewsWithIds.put(R.id.bus_city_side, 5);
        sViewsWithIds.put(R.id.bus_city_no_data, 6);
        sViewsWithIds.put(R.id.bus_city_search_layout, 7);
        sViewsWithIds.put(R.id.bus_city_search_recycler, 8);
        sViewsWithIds.put(R.id.bus_city_search_no_data, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBusStartCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 to 9. Adding an id to the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBusStartCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same-typed slots must stay paired with the right field. Slot 3 is bus_city_layout and
        // slot 7 is bus_city_search_layout, and slot 6 is bus_city_no_data and slot 9 is
        // bus_city_search_no_data.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.caltevan.lib.widget.DefaultPage) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.caltevan.lib.widget.SearchView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (com.caltevan.lib.widget.DefaultPage) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.caltevan.lib.widget.SideBar) bindings[5]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, and requestRebind then schedules executeBindings.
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
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, this switch has no cases and always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the same lock as invalidateAll, so a rebind requested
            // during this call stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
