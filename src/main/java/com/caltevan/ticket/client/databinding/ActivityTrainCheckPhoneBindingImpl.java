/*
 * Builds the concrete binding for activity_train_check_phone. Its constructor has mapBindings
 * collect the root LinearLayout and eight id-tagged views into a nine-slot array, then casts each
 * slot into the parent's alphabetically ordered parameters. Afterwards the binding marks itself
 * dirty and asks for a rebind. executeBindings only resets the dirty flags, so no view is changed
 * by binding.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class ActivityTrainCheckPhoneBindingImpl extends ActivityTrainCheckPhoneBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers run 1 to 8 in the order the ids are listed; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_check_phone_title, 1);
        sViewsWithIds.put(R.id.train_check_phone_tip_top, 2);
        sViewsWithIds.put(R.id.train_check_phone_captcha, 3);
        sViewsWithIds.put(R.id.train_check_phone_copy, 4);
        sViewsWithIds.put(R.id.train_check_phone_tip_bottom, 5);
        sViewsWithIds.put(R.id.train_check_state_title, 6);
        sViewsWithIds.put(R.id.train_check_phone_state, 7);
        sViewsWithIds.put(R.id.train_check_state_refresh, 8);
    }

    public ActivityTrainCheckPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers the root in slot 0 plus eight mapped views, so the highest slot, 8, fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityTrainCheckPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter positions map to slots as follows: captcha from slot 3, copy from 4, state
        // from 7, bottom tip from 5, top tip from 2, title from 1, refresh from 8, and state title
        // from 6.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[2], (TitleView) bindings[1], (TextView) bindings[8], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks all work pending and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Writing 0x1L makes mDirtyFlags nonzero, which is all hasPendingBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every call reports success, whatever the id or value, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so changes reported for any field never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
