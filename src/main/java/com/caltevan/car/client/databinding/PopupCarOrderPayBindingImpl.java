/*
 * Binds the order-pay popup layout to its views. A static table maps layout ids to slots,
 * mapBindings fills those slots, and the slots are cast and passed to the superclass constructor.
 * A single dirty flag records whether a rebind is pending. No variables or observable fields are
 * bound, so a rebind only clears that flag.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarOrderPayBindingImpl extends PopupCarOrderPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id gets a slot in the bindings array. Slot 0 is kept for the root, so the
        // six ids take 1 to 6 and mapBindings is sized 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_online_pay_root, 1);
        sViewsWithIds.put(R.id.popup_online_pay_close, 2);
        sViewsWithIds.put(R.id.popup_online_pay_amount, 3);
        sViewsWithIds.put(R.id.popup_online_pay_member, 4);
        sViewsWithIds.put(R.id.popup_online_pay_button, 5);
        sViewsWithIds.put(R.id.popup_online_pay_other, 6);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public PopupCarOrderPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array from sViewsWithIds. For
        // example, the view with popup_online_pay_amount lands in bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupCarOrderPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[3] goes first
        // and bindings[1] goes last. Passing zero local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.widget.OrderAmountView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.caltevan.base.member.widget.MemberShiftDetailView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clear the root frame's tag, then record this binding on the root view through
        // setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. requestRebind then schedules executeBindings, which clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so this pass only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
