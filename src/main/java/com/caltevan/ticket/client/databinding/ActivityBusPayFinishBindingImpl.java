/*
 * Implements the pay-finish binding. A static table maps three view ids to array slots,
 * mapBindings fills a four-slot array from the root tree, and the constructor hands those views to
 * the parent. A synchronized long of dirty flags tracks whether a rebind is pending. invalidateAll
 * raises it and executeBindings lowers it, without touching any view, since no variables or
 * observed fields exist.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityBusPayFinishBindingImpl extends ActivityBusPayFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 belongs to the root, so the title, code view and banner take 1, 2 and 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pay_finish_title, 1);
        sViewsWithIds.put(R.id.pay_finish_code, 2);
        sViewsWithIds.put(R.id.bus_pay_finish_banner, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityBusPayFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 covers the root plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBusPayFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // busPayFinishBanner is passed first but read from bindings[3], which matches its position
        // in the id table.
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[3]
            , (com.caltevan.ticket.expand.pay.widget.PayFinishCodeView) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This ties the binding to the root view so the runtime can look it up from that view.
        setRootTag(root);
        // This sets the pending flag, so a rebind follows construction.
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
        // The method returns true from invalidateAll until executeBindings resets the flags to 0.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
