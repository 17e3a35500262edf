/*
 * Turns the refund layout's view tree into the base class's fields. mapBindings uses viewsWithIds
 * to put the five identified views in slots 1 to 5 and the root LinearLayout in slot 0. The
 * constructor then passes the views on, records the binding on the root and requests a first
 * rebind. There are no variables or observed fields, so each later rebind only reads and clears
 * the one dirty flag under the instance lock.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityBusRefundBindingImpl extends ActivityBusRefundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The numbers are indexes into the mapBindings array, from 1 upward because index 0 is the
        // root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bus_refund_title, 1);
        viewsWithIds.put(R.id.bus_refund_recycler, 2);
        viewsWithIds.put(R.id.bus_refund_service_call, 3);
        viewsWithIds.put(R.id.bus_refund_service_phone, 4);
        viewsWithIds.put(R.id.bus_refund_ensure, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityBusRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover five identified views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ActivityBusRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor, not the slots: the confirm text is slot 5, the
        // list slot 2, the service row slot 3, the phone text slot 4 and the title slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried during mapping.
        this.rootLayout.setTag(null);
        // Lets a later lookup on the root view find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit, as the layout has nothing else to track.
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
        boolean variableSet = true;
            // No variables exist here, so any id is accepted with nothing stored.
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
            // The local snapshot is taken and the field zeroed in one locked step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
