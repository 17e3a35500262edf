/*
 * Concrete binding for activity_lib_add_emergency, which has no layout variables. A static table
 * gives each view with an id a slot index; mapBindings fills an array with the root in slot 0 and
 * the views in their slots; the constructor casts those slots into the superclass fields. Because
 * nothing is bound, the dirty-flag cycle only sets and clears a single bit.
 */
package com.caltevan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class ActivityLibAddEmergencyBindingImpl extends ActivityLibAddEmergencyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the bindings indexes cast in the constructor; slot 0 is
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lib_add_emergency_title, 1);
        sViewsWithIds.put(R.id.lib_add_emergency_phone, 2);
        sViewsWithIds.put(R.id.lib_add_emergency_name, 3);
        sViewsWithIds.put(R.id.lib_add_emergency_share_title, 4);
        sViewsWithIds.put(R.id.lib_add_emergency_share, 5);
        sViewsWithIds.put(R.id.lib_add_emergency_line, 6);
        sViewsWithIds.put(R.id.lib_add_emergency_time, 7);
        sViewsWithIds.put(R.id.lib_add_emergency_ensure, 8);
    }

    public ActivityLibAddEmergencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityLibAddEmergencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (com.caltevan.lib.widget.TextImageEdit) bindings[3]
            , (com.caltevan.lib.widget.TextImageEdit) bindings[2]
            , (com.caltevan.lib.widget.SwitchView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TextLabel) bindings[7]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag, so a later bind call on that view can find
        // it.
        setRootTag(root);
        // Marks the binding dirty so that the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since there are no variable bits to set.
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
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that execution does, because the layout has no expressions
            // to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
