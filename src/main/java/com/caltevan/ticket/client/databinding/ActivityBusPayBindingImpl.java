/*
 * Implements the pay-screen binding by finding views through a static id-to-slot table and passing
 * them to the parent's fields. Construction maps the root tree into a ten-slot array, keeps the
 * root container, tags the root with this binding, and requests a first bind. One long of dirty
 * flags, guarded by synchronizing on this, records whether a rebind is pending. invalidateAll sets
 * it and executeBindings clears it; no views are updated in between, because the binding has no
 * variables or observed fields.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityBusPayBindingImpl extends ActivityBusPayBinding {

    /**
     * There are no included layouts, so mapBindings only resolves the plain ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its index in the bindings array. Index 0 is kept for the root,
     * so the nine ids take 1 through 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pay_title, 1);
        sViewsWithIds.put(R.id.layout_pay_bottom, 2);
        sViewsWithIds.put(R.id.pay_time_limit, 3);
        sViewsWithIds.put(R.id.pay_info_dec, 4);
        sViewsWithIds.put(R.id.pay_info_ticket, 5);
        sViewsWithIds.put(R.id.pay_choice_model, 6);
        sViewsWithIds.put(R.id.pay_tip_layout, 7);
        sViewsWithIds.put(R.id.layout_pay_call_service_phone, 8);
        sViewsWithIds.put(R.id.pay_call_service, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityBusPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is the root at slot 0 plus the nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBusPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot, not by parameter order. For example, layoutPayBottom is the
        // first parameter, but it comes from bindings[2] because layout_pay_bottom was put at 2.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.model.PriceView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[5]
            , (com.caltevan.lib.widget.TimeView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the runtime can find it from that view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables exist here, so nothing is stored and every id returns true.
     */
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
