/*
 * Builds the intercity create binding from an inflated tree. The constructor collects the root
 * RelativeLayout and four id-tagged views into a five-slot array, passes the typed views up, and
 * queues a full rebind. No variable or observable field is bound, so the only state is the
 * dirty-flag word that invalidateAll sets and executeBindings clears.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarCreateIntercityBindingImpl extends ActivityCarCreateIntercityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings, with 0 kept for the root.
        sViewsWithIds.put(R.id.intercity_create_title, 1);
        sViewsWithIds.put(R.id.intercity_create_layout, 2);
        sViewsWithIds.put(R.id.intercity_create_pay, 3);
        sViewsWithIds.put(R.id.intercity_map_widget, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCarCreateIntercityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the four ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCarCreateIntercityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, so slot 2 goes first and slot 1, the title,
        // goes third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.caltevan.lib.model.PriceView) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.client.widget.tmap.TxIntercityMap) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock; hasPendingBindings stays true until executeBindings zeroes
                // it.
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
        // Any id is accepted and the value is dropped.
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
