/*
 * Builds the concrete binding for activity_car_order. The constructor has mapBindings walk the
 * inflated tree once into an eight-slot array, using sViewsWithIds to choose each view's slot. It
 * then casts those slots into the parent's alphabetical field order and keeps the root
 * LinearLayout. With no variables or observed fields, binding reduces to a dirty-flag long that
 * invalidateAll sets and executeBindings clears.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarOrderBindingImpl extends ActivityCarOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_title, 1);
        sViewsWithIds.put(R.id.order_invoice, 2);
        sViewsWithIds.put(R.id.order_refresh, 3);
        sViewsWithIds.put(R.id.order_refresh_hint, 4);
        sViewsWithIds.put(R.id.order_recycler, 5);
        sViewsWithIds.put(R.id.order_no_data, 6);
        // Slot numbers follow registration order from 1, with slot 0 kept for the root. For
        // example, order_contact_service gets 7, so bindings[7] becomes the first constructor
        // argument, orderContactService.
        sViewsWithIds.put(R.id.order_contact_service, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root slot plus seven mapped ids, and adding an id without raising it would
        // overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCarOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on each id sitting on a view of the listed class. The two TextView slots,
        // 2 and 4, must stay matched to orderInvoice and orderRefreshHint.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.lib.widget.DefaultPage) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, so bind can find it again.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit used.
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
        // No variables are declared, so any id is ignored and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
