/*
 * Concrete binding for activity_sellers_login: one mapBindings pass finds the root LinearLayout
 * and six id-tagged views and stores them in the parent's fields. A dirty flag drives rebinding.
 * No variables or observed fields are bound, so executeBindings has nothing to apply and only
 * clears the flag.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zh.carbyticket.R;

public class ActivitySellersLoginBindingImpl extends ActivitySellersLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these slots run 1 to 6 and the array size passed below is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sellers_merchant_login_title, 1);
        sViewsWithIds.put(R.id.sellers_merchant_input_phone, 2);
        sViewsWithIds.put(R.id.sellers_merchant_input_code, 3);
        sViewsWithIds.put(R.id.sellers_merchant_get_code, 4);
        sViewsWithIds.put(R.id.sellers_merchant_check, 5);
        sViewsWithIds.put(R.id.sellers_merchant_login, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySellersLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySellersLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor's parameters. For example,
        // sellers_merchant_check sits in slot 5 but is passed first. Local field count 0 matches
        // onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (com.caltevan.app.sellers.widget.SellersProtocol) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.layout.ClearEditText) bindings[3]
            , (com.caltevan.lib.layout.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag before setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses, and any nonzero value means a rebind
                // is pending.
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
        // Accepts any variable id and reports success without storing the value.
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
            // Clearing the flag is all a rebind does here, which makes hasPendingBindings false
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
