/*
 * Locates the LinearLayout root and eight id-tagged views of activity_train_other_childs in one
 * pass through mapBindings and hands them to the superclass. The constructor ends by tagging the
 * root with this binding and calling invalidateAll, so one rebind is pending. executeBindings
 * clears the flag and writes nothing to the views, and onFieldChange reports no change because no
 * observable fields are registered.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainOtherChildsBindingImpl extends ActivityTrainOtherChildsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.train_other_child_title, 1);
        sViewsWithIds.put(R.id.train_other_name, 2);
        sViewsWithIds.put(R.id.train_other_child_name_rule, 3);
        sViewsWithIds.put(R.id.train_other_child_name_edit, 4);
        sViewsWithIds.put(R.id.train_other_child_birthday, 5);
        sViewsWithIds.put(R.id.train_other_child_phone, 6);
        sViewsWithIds.put(R.id.train_other_child_desc, 7);
        sViewsWithIds.put(R.id.train_other_child_save, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrainOtherChildsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root and slots 1 to 8 for the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrainOtherChildsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Slot 7 (description) and slot 8 (save) are both TextViews, so only their position here
        // keeps each in its own field.
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextLabel) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.caltevan.lib.layout.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.caltevan.lib.widget.TextEdit) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending, and requestRebind then schedules executeBindings
                // rather than running it at once.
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
        // Returns true for any id and keeps no value.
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
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
