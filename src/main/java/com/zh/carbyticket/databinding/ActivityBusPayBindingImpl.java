/*
 * Binds the pay screen's layout to typed view fields. The public constructor walks the inflated
 * tree with mapBindings, and viewsWithIds tells it which array slot each identified view goes
 * into. The private constructor hands those slots to the base class and keeps slot 0 as the root
 * RelativeLayout. The layout has no variables or observed fields, so the rebind cycle only moves
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityBusPayBindingImpl extends ActivityBusPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slots start at 1 because
        // slot 0 holds the root, so adding a view needs a new slot, a larger count below and a
        // matching cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pay_title, 1);
        viewsWithIds.put(R.id.layout_pay_bottom, 2);
        viewsWithIds.put(R.id.pay_time_limit, 3);
        viewsWithIds.put(R.id.pay_ticket_info, 4);
        viewsWithIds.put(R.id.pay_info_ticket, 5);
        viewsWithIds.put(R.id.pay_choice_model, 6);
        viewsWithIds.put(R.id.pay_tip_layout, 7);
        viewsWithIds.put(R.id.layout_pay_call_service_phone, 8);
        viewsWithIds.put(R.id.pay_call_service, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityBusPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the nine ids in viewsWithIds plus slot 0 for the root, so it must stay
        // above the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ActivityBusPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: the first view
        // argument is slot 2, the view with id layout_pay_bottom.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.model.PriceView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[5]
            , (com.caltevan.ticket.expand.pay.widget.PayInfo) bindings[4]
            , (com.caltevan.lib.widget.TimeView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried so it could be found during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later lookup of that view's binding returns
        // this object.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing happen in one locked step, so a rebind requested after this
            // point sets the flag again rather than being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
