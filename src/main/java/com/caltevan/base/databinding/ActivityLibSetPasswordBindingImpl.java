/*
 * Binds the set-password screen. sViewsWithIds assigns slots 1 to 4 to the title, text, edit and
 * next views, and mapBindings fills an array of five with the root at slot 0. The array
 * constructor casts each slot to its field type before tagging the root. There are no variables or
 * observed fields, so the only binding state is mDirtyFlags, which every read and write here
 * guards with synchronized(this).
 */
package com.caltevan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class ActivityLibSetPasswordBindingImpl extends ActivityLibSetPasswordBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_lib_set_password_title, 1);
        sViewsWithIds.put(R.id.login_lib_set_password_text, 2);
        sViewsWithIds.put(R.id.login_lib_set_password_edit, 3);
        sViewsWithIds.put(R.id.login_lib_set_password_next, 4);
    }

    public ActivityLibSetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root plus one per mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ActivityLibSetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: slot 3 (edit) first, then slots 4, 2 and 1.
        // For example, the view with id login_lib_set_password_text sits in slot 2 and becomes
        // loginLibSetPasswordText.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ClearEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock used by invalidateAll and executeBindings, so it sees their
     * latest write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true whatever the id or value.
     */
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
