/*
 * Fills the abstract binding's view fields for activity_car_charter_line_create by finding each
 * view by id and casting it to its field type. A static table gives each id a slot from 1 to 14,
 * and slot 0 holds the RelativeLayout root. One dirty flag runs the rebind cycle: the constructor
 * sets it through invalidateAll, which also requests a rebind, and executeBindings only clears it
 * because nothing is bound to the views.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityCarCharterLineCreateBindingImpl extends ActivityCarCharterLineCreateBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots must be unique and below the array
     * size given to mapBindings (15), so adding an id needs a new slot and a larger size.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charter_line_create_title, 1);
        sViewsWithIds.put(R.id.charter_line_create_price_view, 2);
        sViewsWithIds.put(R.id.charter_line_create_info_name, 3);
        sViewsWithIds.put(R.id.charter_line_create_info_type, 4);
        sViewsWithIds.put(R.id.charter_line_create_info_time, 5);
        sViewsWithIds.put(R.id.charter_line_create_time, 6);
        sViewsWithIds.put(R.id.charter_line_create_address, 7);
        sViewsWithIds.put(R.id.charter_line_create_passenger, 8);
        sViewsWithIds.put(R.id.charter_line_create_passenger_info, 9);
        sViewsWithIds.put(R.id.charter_line_create_passenger_name, 10);
        sViewsWithIds.put(R.id.charter_line_create_passenger_phone, 11);
        sViewsWithIds.put(R.id.charter_line_create_passenger_button, 12);
        sViewsWithIds.put(R.id.charter_line_create_passenger_text, 13);
        sViewsWithIds.put(R.id.charter_line_create_protocol, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The size 15 is the 14 id slots plus the root at slot 0.
     */
    public ActivityCarCharterLineCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers follow the static table, but the argument order follows the parent constructor.
     * For example, the address label is the first argument yet comes from bindings[7]. A widget
     * whose class differs from its cast throws ClassCastException here.
     */
    private ActivityCarCharterLineCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextLabel) bindings[7]
            , (com.caltevan.lib.widget.TextImage) bindings[3]
            , (com.caltevan.lib.widget.TextImage) bindings[5]
            , (com.caltevan.lib.widget.TextImage) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.caltevan.lib.model.PriceView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.caltevan.lib.widget.TextLabel) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's existing tag before setRootTag stores this binding on the root view,
        // so the binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value that is in place before
            // the constructor reaches invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag and writes no view, so hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
