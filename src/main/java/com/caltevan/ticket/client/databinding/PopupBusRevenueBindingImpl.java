/*
 * Builds PopupBusRevenueBinding from the popup_bus_revenue view tree and keeps a dirty flag for
 * the rebind cycle. The public constructor has mapBindings put the root LinearLayout in slot 0 and
 * the eight id-tagged views in slots 1 to 8. The private constructor reorders those slots into the
 * superclass parameter order. invalidateAll sets mDirtyFlags and calls requestRebind;
 * executeBindings clears it; hasPendingBindings reports whether it is still set.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

/**
 * mDirtyFlags is all ones from creation, so hasPendingBindings is true before the first rebind.
 */
@SuppressWarnings("unchecked")
public class PopupBusRevenueBindingImpl extends PopupBusRevenueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexById;
    static {
        includedLayouts = null;
        viewIndexById = new android.util.SparseIntArray();
        // Slot numbers follow the view ids here, from background (1) to ensure (8), and slot 0
        // stays with the root.
        viewIndexById.put(R.id.popup_revenue_bg, 1);
        viewIndexById.put(R.id.popup_revenue_close, 2);
        viewIndexById.put(R.id.popup_revenue_title, 3);
        viewIndexById.put(R.id.popup_revenue_rapid, 4);
        viewIndexById.put(R.id.popup_revenue_service, 5);
        viewIndexById.put(R.id.popup_revenue_insure, 6);
        viewIndexById.put(R.id.popup_revenue_cancel, 7);
        viewIndexById.put(R.id.popup_revenue_ensure, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearRoot;

    public PopupBusRevenueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 is the root plus eight ids, so it must rise with every id added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexById));
    }
    private PopupBusRevenueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the superclass parameter order. For example, the second argument is
        // slot 7 (popup_revenue_cancel) and the third is slot 2 (popup_revenue_close), so changing
        // one list without the other misassigns views or fails a cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.caltevan.lib.widget.TextImage) bindings[6]
            , (com.caltevan.lib.widget.TextImage) bindings[4]
            , (com.caltevan.lib.widget.TextImage) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.linearRoot.setTag(null);
        // Records this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        // Runs after all fields are assigned, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough to mark work as pending. The lock orders this write
                // with the other threads' reads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has not yet run since the last invalidation.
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
        // The local field count is 0, so no observable field exists and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flag and leaves every view as it was.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
