/*
 * Connects the popup_car_intercity_city layout to the fields of PopupCarIntercityCityBinding and
 * keeps a dirty flag for a rebind cycle that has nothing to apply. The constructor maps the views
 * by id into a seven-slot array, casts each one into its field, tags the root, and calls
 * invalidateAll. That call requests a rebind, and executeBindings then resets the flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarIntercityCityBindingImpl extends PopupCarIntercityCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Begins as all ones, so the binding counts as pending from construction. invalidateAll sets
     * it to 0x1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six ids take slots 1 to 6, and slot 0 holds the root FrameLayout. That gives the
        // array size 7 passed to mapBindings.
        sViewsWithIds.put(R.id.intercity_shift_city_layout, 1);
        sViewsWithIds.put(R.id.intercity_shift_city_title, 2);
        sViewsWithIds.put(R.id.intercity_shift_city_start, 3);
        sViewsWithIds.put(R.id.intercity_shift_city_change, 4);
        sViewsWithIds.put(R.id.intercity_shift_city_end, 5);
        sViewsWithIds.put(R.id.intercity_shift_city_ensure, 6);
    }

    public PopupCarIntercityCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupCarIntercityCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the superclass parameters, not the slots. For example, slot 4
        // (the change ImageView) comes first, and slot 2 (the TitleView) comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[2]
            );
        // Removing the root's layout tag and setting this binding as the root tag lets later
        // lookups on the root return this object.
        this.intercityShiftCityRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set inside the lock, but the rebind request happens outside it.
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
            // The layout has no bound expressions, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
