/*
 * Implements the order-refund popup binding. A static id-to-slot table lets mapBindings collect
 * the six named views plus the root frame, which are cast into the superclass fields. A single
 * dirty flag, guarded by this object's monitor, records whether a rebind is pending. Since no
 * variables or observable fields are bound, executeBindings only clears it.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarOrderRefundBindingImpl extends PopupCarOrderRefundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root frame, so the ids take slots 1 to 6. The recycler, for
        // instance, is fetched as bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_online_refund_root, 1);
        sViewsWithIds.put(R.id.popup_online_refund_close, 2);
        sViewsWithIds.put(R.id.online_pay_all_price, 3);
        sViewsWithIds.put(R.id.online_refund_all_price, 4);
        sViewsWithIds.put(R.id.online_refund_dis_dec, 5);
        sViewsWithIds.put(R.id.online_refund_recycler, 6);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public PopupCarOrderRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupCarOrderRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3], bindings[4] and bindings[5] are all TextViews, so a wrong index still
        // compiles. The order must match the superclass's alphabetical parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attach this binding to the root view so it can be found from the view later, then mark
        // everything dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. requestRebind schedules executeBindings rather than running
                // it immediately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run.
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
        synchronized(this) {
            // No values are written to any view here; resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
