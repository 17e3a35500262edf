/*
 * Creates the driver location binding from an inflated tree. mapBindings fills a five-slot array
 * with the root RelativeLayout in slot 0 and the four id-tagged views in slots 1 to 4. The
 * constructor casts them into the superclass fields and queues a first rebind. No data is bound,
 * so the dirty flags only record whether that pass is still pending.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarDriverLocationBindingImpl extends ActivityCarDriverLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is slot 1 and the map is slot 2; the constructor reads them back by these
        // numbers.
        sViewsWithIds.put(R.id.intercity_driver_title, 1);
        sViewsWithIds.put(R.id.intercity_driver_a_map, 2);
        sViewsWithIds.put(R.id.intercity_driver_up, 3);
        sViewsWithIds.put(R.id.intercity_driver_down, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCarDriverLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCarDriverLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots: map (2), down (4), title (1), up
        // (3).
        super(bindingComponent, root, 0
            , (com.caltevan.client.widget.tmap.TxIntercityMap) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the scheduled pass runs.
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
        // Nothing is stored, and true is returned for any id.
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
            // Clears the flags under the lock; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
