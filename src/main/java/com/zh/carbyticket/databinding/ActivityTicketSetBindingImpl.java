/*
 * Locates the seven id-bearing views of activity_ticket_set in one pass, passes them to the parent
 * class, and tracks a single pending-rebind flag. mapBindings fills an array whose slots come from
 * the static id table, with slot 0 holding the root LinearLayout. The private constructor reads
 * the slots in the parent's parameter order. With no variables or observed fields, executeBindings
 * only resets the flag.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.SwitchView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public class ActivityTicketSetBindingImpl extends ActivityTicketSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 index the array read in the constructor. Renumbering one means changing the
        // matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.set_ticket_title, 1);
        sViewsWithIds.put(R.id.set_ticket_clear, 2);
        sViewsWithIds.put(R.id.set_ticket_account_security, 3);
        sViewsWithIds.put(R.id.set_ticket_account_security_line, 4);
        sViewsWithIds.put(R.id.set_ticket_push, 5);
        sViewsWithIds.put(R.id.set_ticket_push_switch, 6);
        sViewsWithIds.put(R.id.set_ticket_system_permission, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTicketSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: seven mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTicketSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order. For example, setTicketAccountSecurity
        // comes first and reads bindings[3], and the line view reads bindings[4] cast only to
        // View.
        super(bindingComponent, root, 0
            , (TextLabel) bindings[3]
            , (View) bindings[4]
            , (TextLabel) bindings[2]
            , (TextLabel) bindings[5]
            , (SwitchView) bindings[6]
            , (TextLabel) bindings[7]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock, so hasPendingBindings sees 1 until executeBindings
                // clears it.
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
