/*
 * Connects the rich-text screen's views. The short constructor collects the root and two id'd
 * views from the inflated tree, and the long one casts the mapped slots into the parent
 * constructor and tags the root. No variable or observable field feeds the layout, so each rebind
 * only clears the dirty flag.
 */
package com.caltevan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class ActivityLibRichBindingImpl extends app.binding.ActivityLibRichBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings reserves index 0 for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notice_ticket_title, 1);
        sViewsWithIds.put(R.id.notice_ticket_web_view, 2);
    }

    public ActivityLibRichBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root, the title and the web widget; a smaller count would leave
        // no room for slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ActivityLibRichBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.base.web.bridge.BstWebWidget) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just before this call; setting the root tag afterwards keeps
        // this binding's tag on the root.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, replacing the all-ones start value, then schedules executeBindings.
     */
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to a view, so the pass just resets the flag; hasPendingBindings turns false
     * afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
