/*
 * Fills the cancel reason binding by finding the submit button, title bar, reason list and edit
 * box under a relative layout root. The public constructor runs mapBindings once over the tree,
 * passes the views up in the parent's order, tags the root and schedules a first pass. No
 * variables or observed fields exist, so the lock-guarded mDirtyFlags is the only state, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCarOnlineCancelReasonBindingImpl extends ActivityCarOnlineCancelReasonBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();
    static {
        // The slots follow this put order, with submit first, so the slot numbers do not match the
        // parent's parameter order.
        viewIndexes.put(com.caltevan.car.client.R.id.cancel_reason_submit, 1);
        viewIndexes.put(com.caltevan.car.client.R.id.cancel_reason_title, 2);
        viewIndexes.put(com.caltevan.car.client.R.id.cancel_reason_list, 3);
        viewIndexes.put(com.caltevan.car.client.R.id.cancel_reason_edit, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityCarOnlineCancelReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the four ids above at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }
    private ActivityCarOnlineCancelReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Edit is slot 4, list slot 3, submit slot 1 and title slot 2, passed in the parent's
        // field order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (com.caltevan.client.widget.MostExpandableListView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.caltevan.lib.widget.TitleView) bindings[2]
            );
        // Slot 0 is the root; clearing its tag and calling setRootTag links the root view to this
        // binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, so any invalidation means one full, empty pass.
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
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are written; clearing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
