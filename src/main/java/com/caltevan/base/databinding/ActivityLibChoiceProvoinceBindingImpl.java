/*
 * Fills the province-choice binding's four view fields from the slots found by mapBindings and
 * keeps a single dirty flag, since the layout binds no variables or observables. Construction maps
 * the views, clears the root's tag, stores this binding on the root and then calls invalidateAll,
 * which sets the flag to 1 and requests a rebind; executeBindings only resets it to 0.
 */
package com.caltevan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class ActivityLibChoiceProvoinceBindingImpl extends ActivityLibChoiceProvoinceBinding {

    /**
     * Slot 1 is the title, 2 the search view, 3 the main list and 4 the search-result list; the
     * constructor casts the slots in the parent's order 3, 2, 4, 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.choice_province_title, 1);
        sViewsWithIds.put(R.id.choice_province_search, 2);
        sViewsWithIds.put(R.id.choice_province_recycler, 3);
        sViewsWithIds.put(R.id.choice_province_search_recycler, 4);
    }
    // Nonzero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ActivityLibChoiceProvoinceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ActivityLibChoiceProvoinceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.caltevan.lib.widget.SearchView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Reports any variable id as set while storing nothing.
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
