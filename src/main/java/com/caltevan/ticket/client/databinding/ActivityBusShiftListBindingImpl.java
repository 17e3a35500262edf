/*
 * Concrete binding for the bus shift list layout. It finds the title and calendar views by id,
 * hands them to its superclass and tracks rebinding with a single dirty flag. No variables or
 * observable fields are bound, so executeBindings only clears the flag and setVariable ignores
 * both of its arguments.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar;

public class ActivityBusShiftListBindingImpl extends app.ticket.binding.BusCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root:
        // bus_shift_title lands at 1 and bus_shift_calendar at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_shift_title, 1);
        sViewsWithIds.put(R.id.bus_shift_calendar, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBusShiftListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots, one more than the two mapped ids, because index 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBusShiftListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (BusCalendarBar) bindings[2]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        // invalidateAll then marks the flag dirty and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one bit this binding uses.
                // hasPendingBindings reports true until executeBindings resets the flag to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
