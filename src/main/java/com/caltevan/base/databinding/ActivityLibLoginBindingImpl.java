/*
 * Connects the login layout to typed view fields. A static table gives five view ids the slots 1
 * to 5. The two-argument constructor has mapBindings fill a six-element array from the view tree,
 * and the three-argument constructor casts each slot and passes the views to the superclass. The
 * layout has no variables, so one dirty flag is the only state: construction sets it and
 * executeBindings clears it.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class ActivityLibLoginBindingImpl extends ActivityLibLoginBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root LinearLayout, which is why mapBindings is asked for 6
        // entries when only five ids are listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_lib_phone_title, 1);
        sViewsWithIds.put(R.id.login_lib_register_phone, 2);
        sViewsWithIds.put(R.id.login_lib_phone_edit, 3);
        sViewsWithIds.put(R.id.login_lib_phone_next, 4);
        sViewsWithIds.put(R.id.login_lib_secret, 5);
    }

    public ActivityLibLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public ActivityLibLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the superclass constructor takes them, not in slot order;
        // for example slot 3, the phone edit field, comes first.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ClearEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.base.account.widget.ProtocolSecret) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // After this call mDirtyFlags is 1, so hasPendingBindings reports true until the scheduled
        // executeBindings sets it back to 0.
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
