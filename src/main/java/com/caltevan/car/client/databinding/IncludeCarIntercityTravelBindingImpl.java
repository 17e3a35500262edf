/*
 * Builds the intercity travel binding from an inflated include_car_intercity_travel tree. A single
 * mapBindings pass returns 11 views indexed by the slots in sViewsWithIds, with 0 being the root
 * LinearLayout. The private constructor casts each slot to the field type its parent expects. With
 * no variables and no observed fields, executeBindings only resets mDirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class IncludeCarIntercityTravelBindingImpl extends IncludeCarIntercityTravelBinding {

    /**
     * Null: mapBindings receives no included layouts to bind in this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots are read back by index in the private constructor, so both must change
        // together.
        sViewsWithIds.put(R.id.intercity_travel_change, 1);
        sViewsWithIds.put(R.id.intercity_travel_time, 2);
        sViewsWithIds.put(R.id.intercity_travel_time_line, 3);
        sViewsWithIds.put(R.id.intercity_travel_start, 4);
        sViewsWithIds.put(R.id.intercity_travel_start_navi, 5);
        sViewsWithIds.put(R.id.intercity_travel_end, 6);
        sViewsWithIds.put(R.id.intercity_travel_time_layout, 7);
        sViewsWithIds.put(R.id.intercity_travel_time_icon, 8);
        sViewsWithIds.put(R.id.intercity_travel_time_text, 9);
        sViewsWithIds.put(R.id.intercity_travel_time_tip, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public IncludeCarIntercityTravelBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeCarIntercityTravelBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Order follows the parent constructor: intercityTravelStart comes from slot 4 and
        // intercityTravelEnd from slot 6, as put above, and slot 3 is cast only to View.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.caltevan.lib.widget.TextImage) bindings[6]
            , (com.caltevan.lib.widget.TextImage) bindings[4]
            , (com.caltevan.client.car.intercity.widget.CarNaviView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root view's tag is cleared here, and setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than calling it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a rebind has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps nothing.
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
