/*
 * Finds the views of activity_ticket_own in one pass and passes them to the parent class, then
 * keeps a dirty-flag word that records whether a rebind is pending. The static table maps each
 * view id to a slot in the array that mapBindings fills, with slot 0 holding the root
 * LinearLayout. The private constructor reads those slots back in the parent's parameter order. No
 * variables or observed fields exist, so executeBindings only clears the flag.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.carbyticket.R;

public class ActivityTicketOwnBindingImpl extends ActivityTicketOwnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 index the array built in the constructor. Renumbering one means changing
        // the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.own_ticket_login, 1);
        sViewsWithIds.put(R.id.own_ticket_head, 2);
        sViewsWithIds.put(R.id.own_ticket_name, 3);
        sViewsWithIds.put(R.id.own_member_layout, 4);
        sViewsWithIds.put(R.id.own_member_name, 5);
        sViewsWithIds.put(R.id.own_member_dec, 6);
        sViewsWithIds.put(R.id.own_member_next, 7);
        sViewsWithIds.put(R.id.own_member_button, 8);
        sViewsWithIds.put(R.id.own_ticket_recycler, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTicketOwnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: nine mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTicketOwnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, ownMemberButton
        // comes first and reads bindings[8] because own_member_button was mapped to 8. The 0 is
        // the observed-field count.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock makes hasPendingBindings report true until
                // executeBindings clears it, even when the two run on different threads.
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
            // Returns true for any id without storing anything, since this binding holds no
            // variables.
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
