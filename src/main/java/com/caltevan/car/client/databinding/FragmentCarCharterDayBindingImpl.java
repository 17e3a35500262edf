/*
 * Fills in the charter-day binding. It maps the inflated tree into ten slots: the LinearLayout
 * root in slot 0 and nine views with ids in slots 1 to 9. It then casts each slot into the parent
 * constructor. No variables are declared, so the dirty-flag cycle only records a pending pass:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it under the instance lock.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.car.client.R;

public class FragmentCarCharterDayBindingImpl extends FragmentCarCharterDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's order, not the constructor's: the address row takes 1 and 2,
        // the time row 3 and 4, the step row 5 to 7, the button 8 and the banner 9. Adding an id
        // means adding a slot and raising the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_day_address_layout, 1);
        sViewsWithIds.put(R.id.charter_day_address, 2);
        sViewsWithIds.put(R.id.charter_day_time_layout, 3);
        sViewsWithIds.put(R.id.charter_day_time, 4);
        sViewsWithIds.put(R.id.charter_day_step_layout, 5);
        sViewsWithIds.put(R.id.charter_day_step_tip, 6);
        sViewsWithIds.put(R.id.charter_day_step, 7);
        sViewsWithIds.put(R.id.charter_day_button, 8);
        sViewsWithIds.put(R.id.charter_day_advent_banner, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCarCharterDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument picks its slot from the table. The first parameter, the address text, reads
     * slot 2, and the address layout reads slot 1; the banner comes from slot 9.
     */
    private FragmentCarCharterDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TxAdventWidget) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 over the all-ones value left by the field initializer, then schedules
                // the first pass.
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
        synchronized(this) {
            // With nothing to apply, resetting to 0 is the whole pass and makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
