/*
 * Implements the binding for the change_phone layout. It locates the title, edit and next views by
 * id, passes them to the parent constructor, and keeps one dirty-flag word guarded by this
 * object's monitor. No variables or observed fields exist, so a rebind only clears the word;
 * construction marks it dirty and requests one rebind.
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
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public class ActivityLibChangePhoneBindingImpl extends ActivityLibChangePhoneBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    public long dirtyFlags;

    static {
        // Slot 0 holds the root, and these ids take slots 1 to 3, so mapBindings is asked for 4
        // slots.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.change_phone_lib_title, 1);
        viewIdIndexMap.put(R.id.change_phone_lib_edit, 2);
        viewIdIndexMap.put(R.id.change_phone_lib_next, 3);
    }

    public ActivityLibChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }

    public ActivityLibChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes slot 2 (edit) first, then slot 3 (next), then slot 1 (title). The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (ClearEditText) bindings[2], (TextView) bindings[3], (TitleView) bindings[1]);
        // This value is overwritten by invalidateAll below, which leaves it at 1.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = (long) 1;
        }
        // The rebind is requested after the lock is released, once the flag is set.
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
        // With no variables, every id is treated as handled and the value is discarded.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The rebind consists only of clearing the flag; hasPendingBindings then returns
                // false until the next invalidateAll.
                this.dirtyFlags = 0;
        }
    }
}
