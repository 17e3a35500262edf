/*
 * Concrete binding for include_lib_add_adult_view that finds six id views through mapBindings and
 * hands them, with the root, to app.binding.AbstractFormBinding. Its dirty state is a single bit:
 * construction and invalidateAll set it and request a rebind, and executeBindings clears it
 * without touching any view. Field changes are not observed, since onFieldChange always returns
 * false.
 */
package com.caltevan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class IncludeLibAddAdultViewBindingImpl extends app.binding.AbstractFormBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 6 point into the mapBindings array. Index 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.add_adult_name, 1);
        sViewsWithIds.put(R.id.add_adult_phone, 2);
        sViewsWithIds.put(R.id.add_adult_recycler, 3);
        sViewsWithIds.put(R.id.add_id_type, 4);
        sViewsWithIds.put(R.id.add_disable_tip, 5);
        sViewsWithIds.put(R.id.add_adult_train_tip, 6);
    }

    public IncludeLibAddAdultViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six id views. It must match the number of entries in sViewsWithIds
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public IncludeLibAddAdultViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed to the parent constructor in slot order 1, 2, 3, 6, 5, 4, so the
        // add_adult_train_tip view (slot 6) comes before add_disable_tip (5) and add_id_type (4).
        // Changing a slot here changes which view the parent receives in that position.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextEdit) bindings[1]
            , (com.caltevan.lib.widget.TextEdit) bindings[2]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the views are assigned, so the first requested rebind sees a fully
        // built binding.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
