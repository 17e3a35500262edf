/*
 * Fills the six view fields of PopupCarIntercityMustBinding from the inflated
 * popup_car_intercity_must layout and runs an empty rebind cycle. mapBindings places the views by
 * id into a six-slot array, and the private constructor casts each one in superclass order. After
 * that, the root tag is set and invalidateAll requests a rebind. executeBindings only clears the
 * dirty flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarIntercityMustBindingImpl extends PopupCarIntercityMustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings, even
     * before invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 5, and slot 0 is the root FrameLayout (intercityMustLayout).
        // That gives the array size 6 below.
        sViewsWithIds.put(R.id.intercity_must_content, 1);
        sViewsWithIds.put(R.id.intercity_must_recycler, 2);
        sViewsWithIds.put(R.id.intercity_must_check, 3);
        sViewsWithIds.put(R.id.intercity_must_protocol, 4);
        sViewsWithIds.put(R.id.intercity_must_button, 5);
    }

    public PopupCarIntercityMustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupCarIntercityMustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the button, is passed first because arguments follow field order. The CheckLeft
        // from slot 3 and the MostRecyclerView from slot 2 must be those exact classes, or these
        // casts fail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.widget.CheckLeft) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[2]
            );
        // Takes the layout tag off the root FrameLayout and then stores this binding as the root
        // tag.
        this.intercityMustLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No observable fields are registered (count 0), so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the only work, since the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
}
