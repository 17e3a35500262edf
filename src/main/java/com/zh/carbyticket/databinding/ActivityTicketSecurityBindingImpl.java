/*
 * Finds the four id-bearing views of activity_ticket_security in one pass and hands them to the
 * parent class, keeping one flag for a pending rebind. mapBindings fills an array whose slots come
 * from the static id table, with slot 0 holding the root LinearLayout. The private constructor
 * reads the slots in the parent's parameter order. No variables or observed fields exist, so
 * executeBindings just clears the flag.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public class ActivityTicketSecurityBindingImpl extends ActivityTicketSecurityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 index the array read in the constructor.
        sViewsWithIds.put(R.id.security_ticket_title, 1);
        sViewsWithIds.put(R.id.security_ticket_change_password, 2);
        sViewsWithIds.put(R.id.security_ticket_change_phone, 3);
        sViewsWithIds.put(R.id.security_ticket_off, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTicketSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: four mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTicketSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order, decides the casts. For example,
        // securityTicketChangePassword comes first and reads bindings[2]; securityTicketTitle
        // comes last and reads bindings[1].
        super(bindingComponent, root, 0
            , (TextLabel) bindings[2]
            , (TextLabel) bindings[3]
            , (TextLabel) bindings[4]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock, so hasPendingBindings reports true until executeBindings
                // resets it.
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
            // Returns true for any id without storing anything.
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
