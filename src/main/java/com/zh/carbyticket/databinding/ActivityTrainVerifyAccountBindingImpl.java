/*
 * Concrete binding for the train account verification layout. Unlike the bindings that keep their
 * root in a private field, it passes the root LinearLayout in slot 0 to the parent along with the
 * five mapped views. The constructor clears the root's tag, tags the root with this binding and
 * marks it dirty. With no variables or expressions, executeBindings only clears that mark, and
 * setVariable returns true for any id without storing the value.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityTrainVerifyAccountBindingImpl extends ActivityTrainVerifyAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.train_verify_account_title, 1);
        sViewsWithIds.put(R.id.train_verify_account_name, 2);
        sViewsWithIds.put(R.id.train_verify_account_tip, 3);
        sViewsWithIds.put(R.id.train_verify_account_edit, 4);
        sViewsWithIds.put(R.id.train_verify_account_submit, 5);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityTrainVerifyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityTrainVerifyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit field in slot 4 is the first view argument and the root in slot 0 is the third.
        // If the view type at any slot changes in the layout, its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ClearEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.trainVerifyAccountRoot.setTag(null);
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
        // No observable fields are tracked (the local field count is 0), so there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
