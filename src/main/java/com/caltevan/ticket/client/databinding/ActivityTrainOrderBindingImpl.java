/*
 * Finds the eight id-tagged views and the RelativeLayout root of activity_train_order in one pass
 * and passes them to the superclass as its typed fields. The constructor then tags the root with
 * this binding and calls invalidateAll, which marks a rebind as pending. executeBindings later
 * clears that mark and sets nothing on the views. All flag reads and writes lock on the instance,
 * so a flag write from one thread is seen by a read on another.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainOrderBindingImpl extends ActivityTrainOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.train_order_title, 1);
        sViewsWithIds.put(R.id.train_order_tip_view, 2);
        sViewsWithIds.put(R.id.train_order_bottom_view, 3);
        sViewsWithIds.put(R.id.train_order_scroll, 4);
        sViewsWithIds.put(R.id.train_order_recycler, 5);
        sViewsWithIds.put(R.id.train_order_other_view, 6);
        sViewsWithIds.put(R.id.train_order_banner, 7);
        sViewsWithIds.put(R.id.train_order_advent, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTrainOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 and the eight ids above in slots 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrainOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so slot 8 (the advent widget) comes first
        // and slot 1 (the title) last.
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[8]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[7]
            , (com.caltevan.ticket.expand.train.widget.TrainOrderBottom) bindings[3]
            , (com.caltevan.ticket.expand.train.widget.TrainOrderOther) bindings[6]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (com.caltevan.ticket.expand.train.widget.TrainOrderTip) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag mapBindings used to find the root, and setRootTag then stores this
        // binding on the root under a separate key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 replaces the all-ones start value, and requestRebind
                // schedules executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
