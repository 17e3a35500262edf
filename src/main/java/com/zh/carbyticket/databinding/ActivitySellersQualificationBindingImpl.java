/*
 * Concrete binding for activity_sellers_qualification: one mapBindings pass fills a 22-slot array,
 * with the root LinearLayout in slot 0 and the id-tagged views in slots 1 to 21. The private
 * constructor then hands those views to the parent. A single dirty bit tracks whether a rebind is
 * pending. With no variables or observed fields, executeBindings only resets that bit.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zh.carbyticket.R;

public class ActivitySellersQualificationBindingImpl extends ActivitySellersQualificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the entries here, from title at 1 to submit at 21. Each must
        // stay distinct and below the array size of 22 passed to mapBindings, or one view would
        // replace another or fall outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sellers_qualification_title, 1);
        sViewsWithIds.put(R.id.sellers_qualification_license, 2);
        sViewsWithIds.put(R.id.sellers_qualification_license_camera, 3);
        sViewsWithIds.put(R.id.sellers_qualification_name, 4);
        sViewsWithIds.put(R.id.sellers_qualification_credit_code, 5);
        sViewsWithIds.put(R.id.sellers_qualification_address, 6);
        sViewsWithIds.put(R.id.sellers_qualification_legal, 7);
        sViewsWithIds.put(R.id.sellers_qualification_legal_Id_Card, 8);
        sViewsWithIds.put(R.id.sellers_qualification_bank_name, 9);
        sViewsWithIds.put(R.id.sellers_qualification_bank_account, 10);
        sViewsWithIds.put(R.id.sellers_qualification_bank_address, 11);
        sViewsWithIds.put(R.id.sellers_qualification_taxpayer, 12);
        sViewsWithIds.put(R.id.sellers_qualification_business_logo, 13);
        sViewsWithIds.put(R.id.sellers_qualification_business_camera, 14);
        sViewsWithIds.put(R.id.sellers_qualification_business_name, 15);
        sViewsWithIds.put(R.id.sellers_qualification_business_nickname, 16);
        sViewsWithIds.put(R.id.sellers_qualification_business_tel, 17);
        sViewsWithIds.put(R.id.sellers_qualification_business_city, 18);
        sViewsWithIds.put(R.id.sellers_qualification_city_name, 19);
        sViewsWithIds.put(R.id.sellers_qualification_next, 20);
        sViewsWithIds.put(R.id.sellers_qualification_submit, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySellersQualificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the 21 mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySellersQualificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot for the parent parameter in that position. For example, the
        // first parameter, address, reads slot 6, and the last, title, reads slot 1. A cast whose
        // type does not match the view in that slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextEdit) bindings[6]
            , (com.caltevan.lib.widget.TextEdit) bindings[10]
            , (com.caltevan.lib.widget.TextEdit) bindings[11]
            , (com.caltevan.lib.widget.TextEdit) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.caltevan.lib.layout.RoundImageView) bindings[13]
            , (com.caltevan.lib.widget.TextEdit) bindings[15]
            , (com.caltevan.lib.widget.TextEdit) bindings[16]
            , (com.caltevan.lib.widget.TextEdit) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.caltevan.lib.widget.TextEdit) bindings[5]
            , (com.caltevan.lib.widget.TextEdit) bindings[7]
            , (com.caltevan.lib.widget.TextEdit) bindings[8]
            , (com.caltevan.lib.layout.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.caltevan.lib.widget.TextEdit) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.caltevan.lib.widget.TextEdit) bindings[12]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag, after which setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so executeBindings runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag in use, and any nonzero value counts as pending.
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
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false signals that no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no bound expression to evaluate, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
