/*
 * Builds the activity_special_traffic binding. One mapBindings walk fills a seven-slot array with
 * the RelativeLayout root and six views looked up by id, and the private constructor casts and
 * forwards those views to the abstract parent. The layout has no variables or observed fields, so
 * the dirty flag only tracks whether a pass is pending.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivitySpecialTrafficBindingImpl extends ActivitySpecialTrafficBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are 1 to 6 for the six ids; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.special_traffic_title, 1);
        sViewsWithIds.put(R.id.special_traffic_pay_layout, 2);
        sViewsWithIds.put(R.id.special_traffic_pay, 3);
        sViewsWithIds.put(R.id.special_traffic_tip, 4);
        sViewsWithIds.put(R.id.special_traffic_start_recycler, 5);
        sViewsWithIds.put(R.id.special_traffic_end_recycler, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySpecialTrafficBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialTrafficBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (end recycler) is the first argument and slot 5 (start recycler) the fourth. The
        // pay layout (slot 2) is cast to FrameLayout and the pay view (slot 3) to PriceView; each
        // cast must match the layout's widget type.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
            , (com.caltevan.lib.model.PriceView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag left on the root, before this binding is recorded as the root's
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so the first pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable has its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is accepted and ignored, and the method returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen in one locked step, so an invalidation cannot slip in
        // between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
