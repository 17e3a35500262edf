/*
 * Fills in the price-rule dialog binding by mapping the inflated tree into a five-slot view array
 * and handing the slots to the parent constructor. The layout declares no variables and no
 * observed fields. The dirty-flag cycle therefore only records that one rebind is pending and
 * clears it when the pass runs. invalidateAll sets the flag and schedules the pass,
 * executeBindings resets it, and hasPendingBindings reads it, all under the instance lock.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TabWidget;

public class DialogCarPriceRuleV2BindingImpl extends DialogCarPriceRuleV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the array slot that mapBindings fills. Slot 0 is reserved for the
        // root, so the ids take slots 1 to 4 and the array size passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_rule_layout, 1);
        sViewsWithIds.put(R.id.online_rule_title, 2);
        sViewsWithIds.put(R.id.online_rule_title_tab, 3);
        sViewsWithIds.put(R.id.online_rule_close, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogCarPriceRuleV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the slots in the table: the close icon is 4, the layout 1, the title 2
     * and the tab 3. A mismatch would fail with a ClassCastException here.
     */
    private DialogCarPriceRuleV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TabWidget) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried while it was mapped; setRootTag then stores this binding
        // on the root, so the view can be resolved back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; this call
        // overwrites that with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, since no variable or field adds bits of its own.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because nothing is bound. Trace: after construction
        // mDirtyFlags is 1 and hasPendingBindings is true; after this runs it is 0 and the answer
        // is false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
