/*
 * Connects the inflated online detail layout to typed view references: the static table gives
 * sixteen views slots 1 to 16, mapBindings fills a seventeen-slot array from the view tree with
 * the root RelativeLayout at slot 0, and the private constructor casts the slots into the
 * superclass fields. The layout has no variables, so the dirty flag is the only state.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityCarOnlineDetailBindingImpl extends ActivityCarOnlineDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's value is the slot the private constructor reads, e.g. online_detail_advent at
        // 14 becomes the TxAdventWidget.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_detail_layout, 1);
        sViewsWithIds.put(R.id.online_detail_title, 2);
        sViewsWithIds.put(R.id.online_detail_order_no_layout, 3);
        sViewsWithIds.put(R.id.online_detail_order_no_title, 4);
        sViewsWithIds.put(R.id.online_detail_order_no, 5);
        sViewsWithIds.put(R.id.online_detail_copy, 6);
        sViewsWithIds.put(R.id.online_detail_address, 7);
        sViewsWithIds.put(R.id.online_detail_driver, 8);
        sViewsWithIds.put(R.id.online_detail_state_layout, 9);
        sViewsWithIds.put(R.id.online_detail_member, 10);
        sViewsWithIds.put(R.id.online_detail_evaluate, 11);
        sViewsWithIds.put(R.id.online_detail_button, 12);
        sViewsWithIds.put(R.id.online_detail_pay_other, 13);
        sViewsWithIds.put(R.id.online_detail_advent, 14);
        sViewsWithIds.put(R.id.online_detail_tel, 15);
        sViewsWithIds.put(R.id.online_detail_report, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Begins with all bits set, so a binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCarOnlineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the sixteen mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCarOnlineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The casts follow the superclass parameter order, not slot
        // order, so bindings[7] comes first and bindings[2] last.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.widget.OrderAddress) bindings[7]
            , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.client.car.online.widget.OnlineDriver) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[1]
            , (com.caltevan.base.member.widget.MemberShiftDetailView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.caltevan.lib.widget.TextImage) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (com.caltevan.lib.widget.TextImage) bindings[15]
            , (com.caltevan.lib.widget.TitleView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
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
        // With no variables declared, any id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag under the lock is the whole
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
