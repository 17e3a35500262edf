/*
 * Concrete binding that finds the nine id-bearing views of the bus start city layout in one pass
 * and passes them to ActivityBusStartCityBinding. It keeps a dirty flag for the rebind cycle.
 * Because it has no variables and observes no fields, a rebind does nothing but clear that flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class ActivityBusStartCityBindingImpl extends ActivityBusStartCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 9 in the order the ids are listed. The private constructor reads back
        // these exact indices, so adding or moving a view means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_city_title, 1);
        sViewsWithIds.put(R.id.bus_city_search, 2);
        sViewsWithIds.put(R.id.bus_city_layout, 3);
        sViewsWithIds.put(R.id.bus_city_recycler, 4);
        sViewsWithIds.put(R.id.bus_city_side, 5);
        sViewsWithIds.put(R.id.bus_city_no_data, 6);
        sViewsWithIds.put(R.id.bus_city_search_layout, 7);
        sViewsWithIds.put(R.id.bus_city_search_recycler, 8);
        sViewsWithIds.put(R.id.bus_city_search_no_data, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBusStartCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 10 slots: the nine mapped ids plus index 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBusStartCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the views from slot order into the superclass's parameter order. For example,
        // bindings[3], the bus_city_layout frame, goes first, and bindings[1], the title, goes
        // last.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (DefaultPage) bindings[6]
            , (RecyclerView) bindings[4]
            , (SearchView) bindings[2]
            , (FrameLayout) bindings[7]
            , (DefaultPage) bindings[9]
            , (RecyclerView) bindings[8]
            , (SideBar) bindings[5]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to locate it. setRootTag then records this
        // binding on the root, and invalidateAll requests the first pass.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing either, and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the same lock that invalidateAll takes, so hasPendingBindings
        // sees a consistent value even when these run on different threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
