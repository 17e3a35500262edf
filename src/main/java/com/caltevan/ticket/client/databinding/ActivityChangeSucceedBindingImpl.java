/*
 * Concrete binding for the change succeed layout. It collects the title view and both text views
 * by id and marks itself for a rebind as soon as it is built. It binds no variables or observable
 * fields, so its flag handling only tracks whether a rebind is pending.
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

public class ActivityChangeSucceedBindingImpl extends ActivityChangeSucceedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the ids as listed: title is 1, to_main is 2 and to_detail is 3. The
        // constructor depends on these exact indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_change_title, 1);
        sViewsWithIds.put(R.id.train_change_to_main, 2);
        sViewsWithIds.put(R.id.train_change_to_detail, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChangeSucceedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 4 slots: the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChangeSucceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3], the to_detail text, comes before bindings[2], the to_main text, because the
        // superclass takes parameters in alphabetical order. Both are TextViews, so swapping them
        // would compile but would silently exchange the two fields.
        super(bindingComponent, root, 0
            , (TitleView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any non-zero flag counts as pending, including the initial all-ones value.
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
        // No fields are observed, since the constructor passed 0, so a change notification never
        // triggers a rebind.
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
