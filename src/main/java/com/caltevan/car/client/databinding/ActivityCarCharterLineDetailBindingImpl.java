/*
 * Finds the seven views of activity_car_charter_line_detail by id and passes them to the abstract
 * binding's constructor, keeping the FrameLayout root in slot 0. A single dirty flag tracks
 * pending work: the constructor sets it through invalidateAll, and executeBindings clears it
 * without touching any view.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityCarCharterLineDetailBindingImpl extends ActivityCarCharterLineDetailBinding  {

    /**
     * Null, so mapBindings expands no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id a slot from 1 to 7. The array size passed to mapBindings must stay above the
     * highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charter_line_detail_coordinator_layout, 1);
        sViewsWithIds.put(R.id.charter_line_detail_appbar, 2);
        sViewsWithIds.put(R.id.charter_line_detail_banner, 3);
        sViewsWithIds.put(R.id.charter_line_detail_price, 4);
        sViewsWithIds.put(R.id.charter_line_detail_name, 5);
        sViewsWithIds.put(R.id.charter_line_detail_slider, 6);
        sViewsWithIds.put(R.id.charter_line_detail_button, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The size 8 is the 7 id slots plus the root at slot 0.
     */
    public ActivityCarCharterLineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's order, not slot order. For example, the name from
     * bindings[5] is passed before the price from bindings[4]. A cast that does not match the
     * layout's widget throws ClassCastException.
     */
    private ActivityCarCharterLineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.caltevan.client.car.charter.widget.CharterInfiniteBanner) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.client.car.charter.widget.CharterLineTabScroll) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, so a plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones start value before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view values are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
