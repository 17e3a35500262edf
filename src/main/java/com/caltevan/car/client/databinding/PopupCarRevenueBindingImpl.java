/*
 * Connects the revenue popup layout to its binding fields. mapBindings uses the static id table to
 * gather six views plus the LinearLayout root into a 7-slot array, and the private constructor
 * casts them into the superclass. A dirty flag shared by invalidateAll, hasPendingBindings and
 * executeBindings tracks a pending rebind under this object's monitor. No data is bound, so a
 * rebind only resets the flag.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarRevenueBindingImpl extends PopupCarRevenueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the ids' listing order from 1 up, with slot 0 kept for the root:
        // popup_revenue_bg is 1 and popup_revenue_ensure is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_revenue_bg, 1);
        sViewsWithIds.put(R.id.popup_revenue_close, 2);
        sViewsWithIds.put(R.id.popup_revenue_title, 3);
        sViewsWithIds.put(R.id.popup_revenue_recycler, 4);
        sViewsWithIds.put(R.id.popup_revenue_cancel, 5);
        sViewsWithIds.put(R.id.popup_revenue_ensure, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PopupCarRevenueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupCarRevenueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in field-name order: bg (1), cancel (5), close (2), ensure (6), recycler
        // (4), title (3).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root LinearLayout has no field in the superclass, so it is kept here so its tag can
        // be cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so hasPendingBindings stays true
        // until that pass.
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
        synchronized(this) {
            // Only the flag is reset; no view is written to.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
