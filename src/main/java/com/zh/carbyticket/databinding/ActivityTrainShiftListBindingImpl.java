/*
 * Concrete binding for the train shift list layout: the constructor finds the root and five views
 * in one pass and hands the five to the parent. The layout declares no variables or expressions,
 * so setVariable stores nothing, onFieldChange ignores changes, and executeBindings only clears
 * the flag that invalidateAll sets. mDirtyFlags is the only mutable state and is read and written
 * under the instance lock.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityTrainShiftListBindingImpl extends ActivityTrainShiftListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 holds the root, so
        // ids start at 1 and the size passed is 6: the root plus five views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.train_shift_list_title, 1);
        sViewsWithIds.put(R.id.train_shift_list_calendar, 2);
        sViewsWithIds.put(R.id.train_shift_recycler, 3);
        sViewsWithIds.put(R.id.train_shift_no, 4);
        sViewsWithIds.put(R.id.train_shift_sort, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityTrainShiftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityTrainShiftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the calendar in slot 2
        // comes before the title in slot 1.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.CalendarBar) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.lib.widget.DefaultPage) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.caltevan.ticket.expand.train.widget.TrainSort) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later lookup on the root view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
}
