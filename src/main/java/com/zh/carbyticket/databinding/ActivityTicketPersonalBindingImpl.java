/*
 * Locates the eight id-bearing views of activity_ticket_personal in one pass, passes them to the
 * parent class, and tracks a single pending-rebind flag. The static table assigns each view id a
 * slot in the array filled by mapBindings, with slot 0 holding the root LinearLayout. The private
 * constructor reads the slots in the parent's parameter order. With no variables or observed
 * fields, executeBindings only resets the flag.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public class ActivityTicketPersonalBindingImpl extends ActivityTicketPersonalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 index the array read in the constructor. Renumbering one means changing the
        // matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personal_ticket_title, 1);
        sViewsWithIds.put(R.id.personal_ticket_head, 2);
        sViewsWithIds.put(R.id.personal_ticket_next, 3);
        sViewsWithIds.put(R.id.personal_ticket_head_icon, 4);
        sViewsWithIds.put(R.id.personal_ticket_mobile_number, 5);
        sViewsWithIds.put(R.id.personal_ticket_real_name, 6);
        sViewsWithIds.put(R.id.personal_ticket_sex, 7);
        sViewsWithIds.put(R.id.personal_ticket_exit_login, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTicketPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: eight mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTicketPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example,
        // personalTicketExitLogin comes first and reads bindings[8], while personalTicketTitle
        // comes last and reads bindings[1]. The 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[4]
            , (TextLabel) bindings[5]
            , (TextView) bindings[3]
            , (TextLabel) bindings[6]
            , (TextLabel) bindings[7]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock, so hasPendingBindings sees 1 until executeBindings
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
            // Returns true for any id and stores nothing, since there is no variable to hold.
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
