/*
 * Binds the grab-ticket screen's views. The constructor maps the inflated tree into a three-slot
 * array, passes the title and next-button views up to the base binding, tags the root with this
 * binding and marks it dirty. A rebind pass only swaps the pending flags for zero under the
 * object's lock, because setVariable stores nothing and onFieldChange reports no change, so
 * nothing feeds any view.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public class ActivityGrabTicketBindingImpl extends ActivityGrabTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.grab_ticket_title, 1);
        viewIdMap.put(R.id.grab_ticket_next, 2);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts as -1L with every bit set, so the binding reads as pending from construction;
     * invalidateAll then narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityGrabTicketBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // The count 3 is the highest slot in viewIdMap (2) plus one for the root at slot 0, so
        // adding a view id here means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ActivityGrabTicketBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TitleView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
