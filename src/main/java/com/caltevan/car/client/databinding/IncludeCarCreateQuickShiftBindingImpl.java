/*
 * Finds the ten views of include_car_create_quick_shift in one pass over the tree and passes them
 * to the abstract binding in its parameter order. sViewsWithIds gives each view id a slot from 1
 * to 10, and mapBindings fills an 11-entry array with slot 0 holding the root FrameLayout. The
 * binding keeps no variables or observed fields. As a result, mDirtyFlags only records whether a
 * rebind is pending, and executeBindings writes nothing to the views.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class IncludeCarCreateQuickShiftBindingImpl extends IncludeCarCreateQuickShiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the private constructor, or the casts
        // pick the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_shift_time, 1);
        sViewsWithIds.put(R.id.create_start_to_end, 2);
        sViewsWithIds.put(R.id.create_refund_time, 3);
        sViewsWithIds.put(R.id.create_invoice, 4);
        sViewsWithIds.put(R.id.create_shift_count_layout, 5);
        sViewsWithIds.put(R.id.create_marking_price, 6);
        sViewsWithIds.put(R.id.create_amount, 7);
        sViewsWithIds.put(R.id.create_amount_extra, 8);
        sViewsWithIds.put(R.id.create_hire_shift_time, 9);
        sViewsWithIds.put(R.id.create_count, 10);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public IncludeCarCreateQuickShiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 covers slot 0 for the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeCarCreateQuickShiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count; after it, e.g., createAmount takes slot 7 because
        // R.id.create_amount was put at 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root after the root layout's own tag is cleared, so a later
        // lookup on the same view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; bit 0 is the only one used.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view receives a value here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
