/*
 * Builds the tab widget binding from an inflated widget_lib_tab_layout tree. mapBindings fills a
 * six-slot array with the root LinearLayout at 0 and the five views in the static table at 1 to 5.
 * The private constructor then casts these into the superclass fields in slot order. No variables
 * are declared, so the dirty flag only records whether a rebind is pending.
 */
package com.caltevan.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.lib.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of widget_lib_tab_layout.
 */
public class WidgetLibTabLayoutBinding2 extends WidgetLibTabLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // tab_more_widget_bg lands in slot 1 and so becomes maskView; each slot number must match
        // the cast and argument position in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_more_widget_bg, 1);
        sViewsWithIds.put(R.id.tab_widget_layout, 2);
        sViewsWithIds.put(R.id.tab_widget_line, 3);
        sViewsWithIds.put(R.id.tab_widget_more, 4);
        sViewsWithIds.put(R.id.tab_widget_pager, 5);
    }

    @NonNull
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1;

    public WidgetLibTabLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WidgetLibTabLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (TabLayout) bindings[2]
                , (View) bindings[3]
                , (ImageView) bindings[4]
                , (ViewPager2) bindings[5]);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's own tag and stores this binding on it, then marks everything dirty so
        // that the first binding pass runs.
        this.mRoot.setTag(null);
        setRootTag(root);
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
