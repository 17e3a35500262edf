/*
 * Binds the views of popup_car_intercity_passing to the fields of PopupCarIntercityPassingBinding
 * through a five-slot lookup and keeps a dirty flag with nothing to apply. The constructor does
 * the lookup, casts each view, and tags the root, then calls invalidateAll to request a rebind.
 * executeBindings completes that rebind by clearing the flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarIntercityPassingBindingImpl extends PopupCarIntercityPassingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set at first, so the binding reads as pending until executeBindings runs, even
     * though invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four ids fill slots 1 to 4, and the root FrameLayout fills slot 0, so the array passed
        // to mapBindings has size 5.
        sViewsWithIds.put(R.id.intercity_passing_layout, 1);
        sViewsWithIds.put(R.id.intercity_passing_close, 2);
        sViewsWithIds.put(R.id.intercity_passing_count, 3);
        sViewsWithIds.put(R.id.intercity_passing_recycler, 4);
    }

    public PopupCarIntercityPassingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupCarIntercityPassingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. Slot 2 (the close ImageView) goes first,
        // and slot 0 (the root) goes last as intercityPassingRoot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the root's layout tag, then records this binding on the root so later lookups on
        // that view return it.
        this.intercityPassingRoot.setTag(null);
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
        // No observable fields exist (local field count 0), so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
