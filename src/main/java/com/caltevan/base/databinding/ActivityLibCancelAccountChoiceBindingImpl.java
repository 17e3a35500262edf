/*
 * Builds the concrete binding for the cancel_account_choice layout. It maps three view ids to
 * fixed slots, resolves them from the inflated tree, and passes the views to its superclass
 * constructor. It then keeps a single dirty-flag word under this object's lock. No variables or
 * observed fields exist, so binding work reduces to setting and clearing that word.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public class ActivityLibCancelAccountChoiceBindingImpl extends app.binding.AbstractTitleRecyclerBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    public long dirtyFlags;

    static {
        // Slot 0 is the root, and these ids occupy slots 1 to 3, which matches the array size of 4
        // requested from mapBindings.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.cancel_choice_title, 1);
        viewIdIndexMap.put(R.id.cancel_choice_recycler, 2);
        viewIdIndexMap.put(R.id.cancel_choice_next, 3);
    }

    public ActivityLibCancelAccountChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }

    public ActivityLibCancelAccountChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the constructor: slot 3 (next) comes first, slot 2
        // (recycler) second, and slot 1 (title) last. The 0 means no observable fields.
        super(bindingComponent, root, 0, (TextView) bindings[3], (RecyclerView) bindings[2], (TitleView) bindings[1]);
        // This value is overwritten at once by invalidateAll, which leaves it at 1.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = (long) 1;
        }
        // Called after the lock is released, so the flag is already set when the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean hasPending;
            if (this.dirtyFlags != 0) {
                hasPending = true;
            } else {
                hasPending = false;
            }
            return hasPending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The only rebind work is clearing the flag; after this, hasPendingBindings
                // returns false until invalidateAll runs again.
                this.dirtyFlags = 0;
        }
    }
}
