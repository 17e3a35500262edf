/*
 * Locates the online take views in an inflated include_car_online_take tree and gives them to the
 * abstract binding. mapBindings visits the tree once and returns 11 slots: 0 is the root
 * LinearLayout, and 1 to 10 follow sViewsWithIds. Nothing is bound from data. The dirty flag goes
 * nonzero in invalidateAll and back to zero in executeBindings, and hasPendingBindings reports
 * which state it is in.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class IncludeCarOnlineTakeBindingImpl extends IncludeCarOnlineTakeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is the view id and value the slot in the array mapBindings returns; the
        // constructor's indexes depend on these values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_driver_sos, 1);
        sViewsWithIds.put(R.id.map_take_free_insure, 2);
        sViewsWithIds.put(R.id.online_driver_service, 3);
        sViewsWithIds.put(R.id.online_driver_notify, 4);
        sViewsWithIds.put(R.id.online_driver_view, 5);
        sViewsWithIds.put(R.id.online_take_police, 6);
        sViewsWithIds.put(R.id.online_take_share, 7);
        sViewsWithIds.put(R.id.online_take_change, 8);
        sViewsWithIds.put(R.id.online_take_call_driver, 9);
        sViewsWithIds.put(R.id.online_take_cancel, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public IncludeCarOnlineTakeBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Array length 11: one root slot plus ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeCarOnlineTakeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments go in parent parameter order: e.g. onlineDriverSos is slot 1 and
        // mapTakeFreeInsure slot 2, matching the puts above, and the five TextTopImage views come
        // from slots 6 to 10.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.widget.FreeInsureView) bindings[2]
            , (com.caltevan.client.car.online.widget.TakeNotify) bindings[4]
            , (com.caltevan.client.car.online.widget.TakeService) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.caltevan.client.car.online.widget.OrderDriverView) bindings[5]
            , (com.caltevan.lib.widget.TextTopImage) bindings[9]
            , (com.caltevan.lib.widget.TextTopImage) bindings[10]
            , (com.caltevan.lib.widget.TextTopImage) bindings[8]
            , (com.caltevan.lib.widget.TextTopImage) bindings[6]
            , (com.caltevan.lib.widget.TextTopImage) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on root for later
        // lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only nonzero matters for hasPendingBindings; bit 0 is set.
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
        // Accepts any variableId by returning true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so returning false never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
