/*
 * Builds FragmentTrainOrderListBinding from the fragment_train_order_list tree and runs an empty
 * rebind cycle. mapBindings places the root RelativeLayout in slot 0 and the four id-tagged views
 * in slots 1 to 4, and the private constructor hands them to the superclass. mDirtyFlags is shared
 * by invalidateAll, which sets it and calls requestRebind, and by executeBindings, which clears
 * it. hasPendingBindings reads the same field.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

/**
 * mDirtyFlags is all ones at creation, so the binding reports pending work until executeBindings
 * first runs.
 */
@SuppressWarnings("unchecked")
public class FragmentTrainOrderListBindingImpl extends FragmentTrainOrderListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexById;
    static {
        includedLayouts = null;
        viewIndexById = new android.util.SparseIntArray();
        // Slot 0 belongs to the root. The refresh layout takes slot 1 and the others follow up to
        // slot 4.
        viewIndexById.put(R.id.train_order_list_refresh_layout, 1);
        viewIndexById.put(R.id.train_order_list_hint_text, 2);
        viewIndexById.put(R.id.train_order_list_recycler, 3);
        viewIndexById.put(R.id.train_order_list_no, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeRoot;

    public FragmentTrainOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 equals the root plus four ids. Missing ids leave their slots null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexById));
    }
    private FragmentTrainOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters. The first argument is slot 2 (hint text)
        // and the last is slot 1 (refresh layout), so the slot numbers and this list must change
        // together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.lib.widget.DefaultPage) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[1]
            );
        this.relativeRoot = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag that mapBindings used to locate the root.
        this.relativeRoot.setTag(null);
        // Saves this binding as the root's tag so it can be found from the view.
        setRootTag(root);
        // Placed at the end so any rebind starts only once all fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit. The lock keeps this write in order with the reads on other
                // threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag remains set.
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
        // With no observable fields registered, there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind consists only of this reset; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
