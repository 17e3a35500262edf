/*
 * Fills the abstract search button binding from an inflated widget_lib_search_button tree.
 * mapBindings puts the root FrameLayout in slot 0 and the title, button and tag views in slots 1
 * to 3, and the private constructor hands these to the superclass in that order. With no layout
 * variables, executeBindings only clears the dirty flag.
 */
package com.caltevan.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.R;

/**
 * Binding of widget_lib_search_button.
 */
public class WidgetLibSearchButtonBinding2 extends WidgetLibSearchButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers fix the argument order below: slot 1 becomes buttonTitle, slot 2
        // buttonView and slot 3 tagTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_button_title, 1);
        sViewsWithIds.put(R.id.search_button, 2);
        sViewsWithIds.put(R.id.search_button_tag, 3);
    }

    @NonNull
    private final FrameLayout mRoot;

    private long mDirtyFlags = -1;

    public WidgetLibSearchButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WidgetLibSearchButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[3]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
