/*
 * Concrete binding for the intercity shift layout with no data variables: slots 1 to 6 go to the
 * id'd views, mapBindings collects them into a 7-slot array with the root LinearLayout in slot 0,
 * and the constructor hands them to the superclass. A dirty-flag long drives the rebind cycle:
 * invalidateAll sets it and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings tests it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.CalendarBar;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarIntercityShiftBindingImpl extends ActivityCarIntercityShiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_shift_title, 1);
        sViewsWithIds.put(R.id.intercity_shift_calendar, 2);
        sViewsWithIds.put(R.id.intercity_shift_refresh, 3);
        sViewsWithIds.put(R.id.intercity_shift_refresh_hint, 4);
        sViewsWithIds.put(R.id.intercity_shift_recycler, 5);
        sViewsWithIds.put(R.id.intercity_shift_no, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarIntercityShiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCarIntercityShiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot numbers; 0 local fields means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (CalendarBar) bindings[2]
            , (DefaultPage) bindings[6]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[3]
            , (TextView) bindings[4]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags start all ones, so the binding is pending from construction; bit 0 alone
                // suffices with no variables.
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
        // With no variables, the value is discarded and true returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change dirties the binding.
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
