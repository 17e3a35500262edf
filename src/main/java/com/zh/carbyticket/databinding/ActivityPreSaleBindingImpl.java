/*
 * Builds the activity_pre_sale binding. The public constructor collects the RelativeLayout root
 * and seven id-tagged views into an eight-slot array with one mapBindings walk, and the private
 * constructor casts each slot to its widget type and passes them to the parent in field order. No
 * variables or observables exist, so later passes do no view updates and only clear the dirty
 * flag.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityPreSaleBindingImpl extends ActivityPreSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 7 to the seven view ids; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pre_sale_title, 1);
        sViewsWithIds.put(R.id.pre_sale_title_detail_info, 2);
        sViewsWithIds.put(R.id.pre_sale_notice, 3);
        sViewsWithIds.put(R.id.pre_sale_price_explain, 4);
        sViewsWithIds.put(R.id.pre_shift_time_dec, 5);
        sViewsWithIds.put(R.id.pre_sale_time_explain, 6);
        sViewsWithIds.put(R.id.pre_sale_click, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPreSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: one root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPreSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: slot 7 (pre_sale_click) is the first argument and slot 3
        // (pre_sale_notice) the second. The TextView slots then go 4, 6, 5 for price explain, time
        // explain and shift time. The casts must match the layout's widget types, or they throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.caltevan.ticket.expand.bus.widget.NoticeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag from the root; setRootTag below then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone records a pending pass; requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Synchronized with the writers so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id is accepted, nothing is stored, and true is
            // returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means each invalidateAll is consumed by exactly
        // one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
