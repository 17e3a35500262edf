/*
 * Connects the pay-finish layout's two identified views to the base class's fields. mapBindings
 * fills a three-slot array from the view tree, with the root FrameLayout in slot 0. The
 * constructor then marks the binding dirty and requests a rebind. With no variables or observed
 * fields, a rebind only reads and clears the single dirty flag under the instance lock.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityBusPayFinishBindingImpl extends ActivityBusPayFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers here are indexes into the mapBindings array; slot 0 stays reserved for the
        // root view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pay_finish_code, 1);
        viewsWithIds.put(R.id.bus_pay_finish_banner, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityBusPayFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are two identified views plus the root; a new id in viewsWithIds means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ActivityBusPayFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the base constructor, so the banner comes from slot 2 ahead
        // of the code view in slot 1.
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[2]
            , (com.caltevan.ticket.expand.pay.widget.PayFinishCodeView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so later lookups from the view return it.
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
        // The layout declares no variables, so this stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to and no
        // rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears under the lock, so hasPendingBindings reports false once this
            // pass has started.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
