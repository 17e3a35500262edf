/*
 * Builds the concrete binding for activity_train_contact. The root is a RelativeLayout in slot 0,
 * and the five id-tagged views take slots 1 to 5 in the same order as the parent's parameters.
 * Construction stores them, links the binding to the root view and requests a first rebind.
 * Rebinding clears the dirty flags and touches no view.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.widget.TrainMobile;

public class ActivityTrainContactBindingImpl extends ActivityTrainContactBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots follow parameter order: next at 1, title at 2, account at 3, add at 4, and list at
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_contact_next, 1);
        sViewsWithIds.put(R.id.train_contact_title, 2);
        sViewsWithIds.put(R.id.train_other_account, 3);
        sViewsWithIds.put(R.id.train_other_add, 4);
        sViewsWithIds.put(R.id.train_other_recycle_view, 5);
    }

    public ActivityTrainContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slot 0 for the root plus slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTrainContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the slots match the parameter order, each cast takes the next index from 1 to 5.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TitleView) bindings[2], (TrainMobile) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5]);
        // The root here is a RelativeLayout, and this cast fails if the layout's root element has
        // another type.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending so its first executeBindings runs through the normal rebind
        // path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero after construction or invalidateAll, and zero once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id and value without storing anything.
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
            // Resetting to 0 ends the pending state; no view property is set.
            mDirtyFlags = 0;
        }
    }
}
