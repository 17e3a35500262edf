/*
 * Implements the binding for the cancel_account layout. It finds the title, phone and next views
 * by id, hands them to the parent constructor, and tracks pending work in one dirty-flag word. The
 * layout has no variables or observed fields, so a rebind does nothing but clear that word.
 * Construction sets the word to 1 and requests one rebind.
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
import com.caltevan.lib.widget.TitleView;

public class ActivityLibCancelAccountBindingImpl extends ActivityLibCancelAccountBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    /**
     * A nonzero value means a rebind is pending. It is read and written only while holding this
     * object's monitor.
     */
    public long dirtyFlags;

    static {
        // Slot 0 of the bindings array holds the root view, and these ids fill slots 1 to 3; that
        // is why mapBindings is asked for 4 slots.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.cancel_account_title, 1);
        viewIdIndexMap.put(R.id.cancel_account_phone, 2);
        viewIdIndexMap.put(R.id.cancel_account_next, 3);
    }

    public ActivityLibCancelAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }

    public ActivityLibCancelAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 3, the next view, is passed first, and slot
        // 1, the title, is passed last. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TitleView) bindings[1]);
        // invalidateAll below overwrites this, so the flag is 1 when the constructor returns.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, so that later lookups on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = (long) 1;
        }
        // The rebind is requested outside the lock, after the flag is already visible as set.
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
        // No variables exist, so any id is accepted and its value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing needs to be evaluated, so clearing the flag is the whole rebind;
                // hasPendingBindings then reports false until the next invalidateAll.
                this.dirtyFlags = 0;
        }
    }
}
