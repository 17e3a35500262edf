/*
 * Fills the search binding by locating the title, the map choice widget and the frame layout under
 * a linear layout root. The constructor maps the tree once, passes the views up, tags the root and
 * marks everything dirty so the first pass runs. The views never change after that, so
 * executeBindings only clears the dirty flag under this object's lock.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCarNetCitySearchBindingImpl extends ActivityCarNetCitySearchBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 here decide where mapBindings stores each view; slot 0 stays for the root.
        viewIndexes.put(com.caltevan.car.client.R.id.car_net_search_title, 1);
        viewIndexes.put(com.caltevan.car.client.R.id.car_net_search_choice, 2);
        viewIndexes.put(com.caltevan.car.client.R.id.car_net_search_map, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCarNetCitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 4 holds the root and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }
    private ActivityCarNetCitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is choice, map, title, so the slots go 2, 3, 1.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.netcity.widget.CarMapChoice) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once so the first pass calls executeBindings.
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
        // True from construction until executeBindings runs: for example, the flags are 0x1 after
        // invalidateAll and 0 afterwards.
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is registered, since the local field count is 0, so no change ever
        // asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
