/*
 * Wires the online map layout's inflated views into the binding fields. The static id table
 * assigns six views to slots 1 to 6, mapBindings collects them with the root LinearLayout at slot
 * 0, and the private constructor passes them to the superclass. The layout has no variables, so
 * the only state is the dirty flag that invalidateAll raises and executeBindings clears.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityCarOnlineMapBindingImpl extends ActivityCarOnlineMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes the private constructor reads, e.g. online_tab_view
        // at 5 is cast to TabLayout there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_map_title, 1);
        sViewsWithIds.put(R.id.online_map_layout, 2);
        sViewsWithIds.put(R.id.online_business, 3);
        sViewsWithIds.put(R.id.online_tab_shadow, 4);
        sViewsWithIds.put(R.id.online_tab_view, 5);
        sViewsWithIds.put(R.id.online_run_wifi_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityCarOnlineMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCarOnlineMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 3 comes first and slot 5 last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.client.car.online.widget.WifiView) bindings[6]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // True after construction or invalidateAll, until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
