/*
 * Connects the views of the other-contact layout to the typed fields of
 * ActivityTrainOtherContactBinding. A static table gives eight view ids one slot each. mapBindings
 * fills a nine-entry array from the inflated tree, with the root in slot 0, and the private
 * constructor casts each slot into the superclass constructor. The class has no variables or
 * observed fields, so a rebind only clears the dirty flag.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainOtherContactBindingImpl extends ActivityTrainOtherContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every slot must stay below the count of 9 passed to mapBindings, because slot 0 is kept
        // for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.train_other_title, 1);
        sViewsWithIds.put(R.id.train_other_name, 2);
        sViewsWithIds.put(R.id.train_other_name_rule, 3);
        sViewsWithIds.put(R.id.train_other_name_edit, 4);
        sViewsWithIds.put(R.id.train_other_type, 5);
        sViewsWithIds.put(R.id.train_other_no, 6);
        sViewsWithIds.put(R.id.train_other_phone, 7);
        sViewsWithIds.put(R.id.train_other_save, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrainOtherContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object array indexed by the slot numbers in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrainOtherContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass constructor's parameter order, not slot order. For
        // example, train_other_save is slot 8 and goes in as the sixth view, a TextView. A layout
        // whose view type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.caltevan.lib.layout.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.caltevan.lib.widget.TextEdit) bindings[6]
            , (com.caltevan.lib.widget.TextEdit) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.lib.widget.TextLabel) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root, then setRootTag records this binding on
        // root.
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
