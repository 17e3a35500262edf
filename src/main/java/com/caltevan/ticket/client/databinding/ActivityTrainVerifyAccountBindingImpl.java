/*
 * Builds the account verification binding: mapBindings places the root and five id-carrying views
 * in a six-slot array, and the constructor casts each slot to its type and passes it to the
 * parent. The root in slot 0 becomes the public field trainVerifyAccountRoot, so no private root
 * field is kept. A single dirty bit, guarded by this instance's lock, marks a pending rebind, and
 * with no variables or observed fields executeBindings only clears it.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainVerifyAccountBindingImpl extends ActivityTrainVerifyAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so title, name, tip, edit box and submit take slots 1 to 5 in that
        // order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.train_verify_account_title, 1);
        sViewsWithIds.put(R.id.train_verify_account_name, 2);
        sViewsWithIds.put(R.id.train_verify_account_tip, 3);
        sViewsWithIds.put(R.id.train_verify_account_edit, 4);
        sViewsWithIds.put(R.id.train_verify_account_submit, 5);
    }

    public ActivityTrainVerifyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTrainVerifyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent parameters, e.g. the edit box in slot 4 is the
        // first view argument and the root in slot 0 is the third.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ClearEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // Uses the parent's root field, since the root comes in slot 0 and has no separate field
        // here; its old tag is cleared before setRootTag stores this binding.
        this.trainVerifyAccountRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single dirty bit; it replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any id and returns true while keeping nothing, as there is no variable field
            // to assign.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
