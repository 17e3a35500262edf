/*
 * Connects the login password layout to typed view fields. Five view ids map to slots 1 to 5.
 * mapBindings fills a six-element array whose slot 0 is the root LinearLayout, and the second
 * constructor casts the slots and passes them in a fixed order to
 * app.binding.AbstractContentBinding. No layout variables exist, so the dirty flag alone records
 * whether a rebind is pending.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class ActivityLibLoginPasswordBindingImpl extends app.binding.AbstractContentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_lib_password_title, 1);
        sViewsWithIds.put(R.id.login_lib_password_edit, 2);
        sViewsWithIds.put(R.id.login_lib_password_forget, 3);
        sViewsWithIds.put(R.id.login_lib_password_code, 4);
        sViewsWithIds.put(R.id.login_lib_password_next, 5);
    }

    public ActivityLibLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public ActivityLibLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed as code, edit, forget, next, title, so slot 4 goes first and slot 1
        // goes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.caltevan.lib.layout.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call narrows it to 1
        // and schedules a rebind.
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
            // Only the flag is cleared; the layout has no expressions, so running a rebind changes
            // no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
