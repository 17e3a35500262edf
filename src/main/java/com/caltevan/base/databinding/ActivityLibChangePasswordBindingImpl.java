/*
 * Implements the binding for the change_password layout. It resolves five views by id into fixed
 * slots, passes them to its superclass constructor, and tracks pending work in a single dirty-flag
 * word. With no variables or observed fields, rebinding only clears that word, and construction
 * leaves it set with one rebind requested.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

public class ActivityLibChangePasswordBindingImpl extends app.binding.ChangePasswordBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    public long dirtyFlags;

    static {
        // Slot 0 is the root, and these ids fill slots 1 to 5, hence the 6 passed to mapBindings.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.login_lib_change_password_title, 1);
        viewIdIndexMap.put(R.id.login_lib_change_old_pwd, 2);
        viewIdIndexMap.put(R.id.login_lib_change_new_pwd, 3);
        viewIdIndexMap.put(R.id.login_lib_change_new_pwd_again, 4);
        viewIdIndexMap.put(R.id.login_lib_change_password_next, 5);
    }

    public ActivityLibChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }

    public ActivityLibChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the constructor: slot 3 (new password), slot 4 (repeat), slot 2
        // (old password), slot 5 (next), then slot 1 (title). Swapping two TextEdit slots would
        // still compile but wire the wrong fields. The 0 means no observable fields.
        super(bindingComponent, root, 0, (TextEdit) bindings[3], (TextEdit) bindings[4], (TextEdit) bindings[2], (TextView) bindings[5], (TitleView) bindings[1]);
        // invalidateAll below replaces this, leaving the flag at 1.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view for later lookups from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = (long) 1;
        }
        // The rebind is requested only after the flag is set and the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean hasPending;
            if (this.dirtyFlags != 0) {
                hasPending = true;
            } else {
                hasPending = false;
            }
            return hasPending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and the value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole rebind; hasPendingBindings then stays false until
                // invalidateAll runs again.
                this.dirtyFlags = 0;
        }
    }
}
