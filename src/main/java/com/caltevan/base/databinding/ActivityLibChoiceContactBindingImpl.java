/*
 * Holds the contact-choice screen's views for its parent binding and tracks whether a rebind is
 * pending, since the layout has no variables. The second constructor casts the views found by
 * mapBindings from their slots and passes them in the parent's parameter order, then marks itself
 * dirty. invalidateAll sets the flag and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reads it, each under the object's lock.
 */
package com.caltevan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class ActivityLibChoiceContactBindingImpl extends ActivityLibChoiceContactBinding {

    /**
     * Slot index of each view id in the array that mapBindings fills; slot 0 holds the root, so
     * the five ids use slots 1 to 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_contact_bg, 1);
        sViewsWithIds.put(R.id.activity_contact_title, 2);
        sViewsWithIds.put(R.id.activity_add_customer, 3);
        sViewsWithIds.put(R.id.activity_contact_recycler, 4);
        sViewsWithIds.put(R.id.popup_contact_ensure, 5);
    }
    // Nonzero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ActivityLibChoiceContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public ActivityLibChoiceContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flag goes from -1 to 1 here and then to 0 once executeBindings runs.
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
}
