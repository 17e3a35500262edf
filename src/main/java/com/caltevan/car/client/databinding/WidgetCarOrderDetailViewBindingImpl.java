/*
 * Builds the concrete binding for the detail layout. A static table assigns slot numbers to 26
 * view ids, mapBindings fills a 27-slot array from the inflated tree in one walk, and the
 * constructor casts each slot into the parent's fields. It also keeps the root in a private field.
 * No variables or observables exist, so the dirty flag only marks whether the initial empty pass
 * has run.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class WidgetCarOrderDetailViewBindingImpl extends WidgetCarOrderDetailViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are array indices: R.id.online_order_address maps to 7, so bindings[7] is
        // cast to OrderAddress and becomes onlineOrderAddress, the first constructor argument.
        // Slot 0 is not listed and holds the root.
        sViewsWithIds.put(R.id.online_order_state, 1);
        sViewsWithIds.put(R.id.online_order_brand, 2);
        sViewsWithIds.put(R.id.online_order_brand_icon, 3);
        sViewsWithIds.put(R.id.online_order_num, 4);
        sViewsWithIds.put(R.id.online_order_copy, 5);
        sViewsWithIds.put(R.id.online_order_price_layout, 6);
        sViewsWithIds.put(R.id.online_order_address, 7);
        sViewsWithIds.put(R.id.online_order_offline, 8);
        sViewsWithIds.put(R.id.online_order_offline_tip, 9);
        sViewsWithIds.put(R.id.online_order_amount, 10);
        sViewsWithIds.put(R.id.online_order_btn_layout, 11);
        sViewsWithIds.put(R.id.online_order_driver_layout, 12);
        sViewsWithIds.put(R.id.online_order_head, 13);
        sViewsWithIds.put(R.id.online_order_name, 14);
        sViewsWithIds.put(R.id.online_order_car_num, 15);
        sViewsWithIds.put(R.id.online_order_car_dec, 16);
        sViewsWithIds.put(R.id.online_order_trip_layout, 17);
        sViewsWithIds.put(R.id.online_order_trip_icon, 18);
        sViewsWithIds.put(R.id.online_order_trip_name, 19);
        sViewsWithIds.put(R.id.online_order_trip_dec, 20);
        sViewsWithIds.put(R.id.online_order_trip_type, 21);
        sViewsWithIds.put(R.id.online_order_invoice, 22);
        sViewsWithIds.put(R.id.online_order_call_driver, 23);
        sViewsWithIds.put(R.id.online_order_call_server, 24);
        sViewsWithIds.put(R.id.online_order_problem_report, 25);
        sViewsWithIds.put(R.id.online_order_cost_questions, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetCarOrderDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 listed ids plus slot 0; a smaller count would leave no room for index 26,
        // the cost-questions view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private WidgetCarOrderDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, while the indices follow
        // the table. For example, onlineOrderState comes twenty-first but reads slot 1. Both this
        // list and the table must change together when a view is added.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.widget.OrderAddress) bindings[7]
            , (com.caltevan.client.car.online.widget.OrderAmountView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.caltevan.lib.widget.TextTopImage) bindings[23]
            , (com.caltevan.lib.widget.TextTopImage) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.widget.TextTopImage) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.caltevan.lib.widget.TextTopImage) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[6]
            , (com.caltevan.lib.widget.TextTopImage) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        // The root ConstraintLayout comes from slot 0 and is kept privately, because the parent
        // class declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on it, so a later
        // lookup on the root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true right after
        // construction.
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
        // The lock matches the one used when the flag is written, so the check sees either the
        // pending or the cleared value, never a torn long.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything, since the class holds no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, resetting the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
