/*
 * Builds the train shift list binding by locating its five id-carrying views once, handing them to
 * the parent constructor and keeping a dirty flag that tells whether a rebind is pending. The
 * class stores no variables and observes no fields, so a rebind only clears that flag.
 * Construction runs mapBindings, clears the root's tag, stores this binding on the root through
 * setRootTag and then schedules a first rebind with invalidateAll.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainShiftListBindingImpl extends ActivityTrainShiftListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a slot in the bindings array; slot 0 is kept for the root, so these
        // ids take slots 1 to 5.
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

    public ActivityTrainShiftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root in slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTrainShiftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent parameters, e.g. the calendar is in slot 2 but is
        // the first view argument; 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.CalendarBar) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.lib.widget.DefaultPage) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.caltevan.ticket.expand.train.widget.TrainSort) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears whatever tag the root carried before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single dirty bit and replaces the all-ones value from the field
                // initializer.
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
            // Answers true for any id while storing nothing, because the class has no variable
            // fields to set.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here; clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
