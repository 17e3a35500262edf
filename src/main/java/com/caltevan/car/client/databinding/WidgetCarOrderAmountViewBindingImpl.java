/*
 * Concrete binding for widget_car_order_amount_view, which finds the layout's views and has no
 * expressions to run. A 10-slot array is filled from the view tree. Slots 1 to 9 go to the
 * parent's fields, and the root in slot 0 is kept privately in mboundView0. A single dirty bit in
 * mDirtyFlags, used under the lock on this, drives the rebind cycle, and executeBindings only
 * clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public class WidgetCarOrderAmountViewBindingImpl extends WidgetCarOrderAmountViewBinding  {

    /**
     * No included layouts are declared.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot from 1 to 9, with slot 0 held for the root. The private
        // constructor's casts must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_order_amount_layout, 1);
        sViewsWithIds.put(R.id.online_order_pay_amount, 2);
        sViewsWithIds.put(R.id.online_order_price_unit, 3);
        sViewsWithIds.put(R.id.online_order_discount, 4);
        sViewsWithIds.put(R.id.online_order_refund_amount, 5);
        sViewsWithIds.put(R.id.online_order_show, 6);
        sViewsWithIds.put(R.id.online_order_show_text, 7);
        sViewsWithIds.put(R.id.online_order_show_icon, 8);
        sViewsWithIds.put(R.id.online_order_recycler, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WidgetCarOrderAmountViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 9 id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetCarOrderAmountViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, onlineOrderDiscount reads bindings[4] because online_order_discount is
        // mapped to 4. A local field count of 0 registers no observers.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (MostRecyclerView) bindings[9]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            );
        // The parent has no field for the root, so it is kept here. The cast to LinearLayout
        // requires the layout's root to be a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and only bit 0 is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value for any id and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work a rebind does is resetting the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
