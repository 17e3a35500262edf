/*
 * Connects the member right detail layout to its four typed view fields. Ids map to slots 1 to 4,
 * and slot 0 holds the root LinearLayout, so mapBindings fills five entries. The second
 * constructor casts each slot and passes it on. With no variables, a dirty flag set at
 * construction and cleared by executeBindings is all the binding tracks.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.base.R;

public class ActivityLibMemberRightDetailBindingImpl extends ActivityLibMemberRightDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_right_title, 1);
        sViewsWithIds.put(R.id.member_right_image, 2);
        sViewsWithIds.put(R.id.member_right_text_1, 3);
        sViewsWithIds.put(R.id.member_right_text_2, 4);
    }

    /**
     * Connects the member right detail layout to its four typed view fields. Ids map to slots 1 to
     * 4, and slot 0 holds the root LinearLayout, so mapBindings fills five entries. The second
     * constructor casts each slot and passes it on. With no variables, a dirty flag set at
     * construction and cleared by executeBindings is all the binding tracks.
     */
    public ActivityLibMemberRightDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ActivityLibMemberRightDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image in slot 2 leads, and the title in slot 1 comes last, matching the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so data changes never request
        // a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
