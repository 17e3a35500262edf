/*
 * Builds the order-revenue binding by walking the inflated tree once, then casting the root and
 * three text views into the base class fields. With no variables or observed fields, the only
 * state is a flag word. invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it, all under the lock on this object.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class WidgetBusOrderRevenueViewBindingImpl extends WidgetBusOrderRevenueViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_order_revenue_1, 1);
        sViewsWithIds.put(R.id.bus_order_revenue_2, 2);
        // The three ids fill slots 1 to 3 and the root takes slot 0, so mapBindings gets 4 below.
        sViewsWithIds.put(R.id.bus_order_revenue_3, 3);
    }

    public WidgetBusOrderRevenueViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetBusOrderRevenueViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots line up with the numbered fields: slot 1 for the first text, slot 2 for the
        // second, slot 3 for the third, and slot 0 for the root, passed last.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // The root is a base class field, so its tag is cleared through busOrderRevenueRoot before
        // setRootTag stores this binding on the root view.
        this.busOrderRevenueRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // The value has nowhere to go; true is returned for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to bind, so clearing the flag is all it does, and
            // hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
