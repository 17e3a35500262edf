/*
 * Builds the concrete binding for the business layout. A static table gives each view id a slot
 * number, mapBindings walks the inflated tree once to fill a 12-slot array, and the constructor
 * casts each slot into the parent's fields. The class keeps no observables or variables, so its
 * dirty flag only records whether the first, empty binding pass is still pending.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class WidgetCarOrderBusinessViewBindingImpl extends WidgetCarOrderBusinessViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are fixed array indices: R.id.online_order_pay_btn maps to 11, so bindings[11] is
        // cast to TextView and becomes onlineOrderPayBtn. Slot 0 is not in the table; the
        // constructor reads the root RelativeLayout from it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_order_emergency, 1);
        sViewsWithIds.put(R.id.online_order_location, 2);
        sViewsWithIds.put(R.id.online_order_alpha, 3);
        sViewsWithIds.put(R.id.online_order_layout, 4);
        sViewsWithIds.put(R.id.online_order_behavior, 5);
        sViewsWithIds.put(R.id.online_order_scroll, 6);
        sViewsWithIds.put(R.id.online_business_layout, 7);
        sViewsWithIds.put(R.id.online_order_detail, 8);
        sViewsWithIds.put(R.id.online_order_evaluate, 9);
        sViewsWithIds.put(R.id.online_order_back, 10);
        sViewsWithIds.put(R.id.online_order_pay_btn, 11);
    }

    public WidgetCarOrderBusinessViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the eleven ids in the table plus slot 0. A smaller count would leave no
        // room for index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WidgetCarOrderBusinessViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 for the local field count, so no observable fields are tracked and
        // onFieldChange is never relevant.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.caltevan.client.car.online.widget.OrderDetailView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.caltevan.client.car.online.widget.OrderEvaluateView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        // Clears the root's own tag first; setRootTag then records this binding on the root so a
        // later lookup on that view finds this instance.
        this.onlineOrderRoot.setTag(null);
        setRootTag(root);
        // Setting the dirty flag and requesting a rebind here makes hasPendingBindings report true
        // until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, so a pass and a pending
        // check never see a half-updated value.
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
        // Accepts every variable id and reports it as set without storing anything; the class has
        // no variable fields to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass and
            // turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
