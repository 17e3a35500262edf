/*
 * Completes the train-ticket grab binding for a RelativeLayout root. Construction runs mapBindings
 * over the tree to fill a ten-slot array keyed by viewIdMap, hands slots 1 to 9 to the base class
 * with casts to their view types, then clears the root's tag, stores this binding on the root and
 * requests a first rebind. Because setVariable keeps nothing and onFieldChange reports no change,
 * a rebind pass only clears the dirty flags under the instance lock.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.grab.widget.ChoiceNoticeText;
import com.zh.carbyticket.R;

public class ActivityGrabTrainTicketBindingImpl extends ActivityGrabTrainTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_grab_train_ticket, 1);
        viewIdMap.put(R.id.click_grab_train_ticket, 2);
        viewIdMap.put(R.id.grab_train_ticket_change, 3);
        viewIdMap.put(R.id.grab_train_ticket_start, 4);
        viewIdMap.put(R.id.grab_train_ticket_end, 5);
        viewIdMap.put(R.id.grab_train_ticket_time, 6);
        viewIdMap.put(R.id.grab_train_ticket_shift, 7);
        viewIdMap.put(R.id.grab_train_ticket_sit, 8);
        viewIdMap.put(R.id.layout_grab_ticket_end_time, 9);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityGrabTrainTicketBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // An array length of 10 covers slot 0 for the root and slots 1 to 9 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private ActivityGrabTrainTicketBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // Slot order differs from parameter order: click is 2, change 3, end 5, shift 7, sit 8,
        // start 4, time 6, the end-time layout 9 and the title 1. A mismatched index fails the
        // cast at runtime.
        super(bindingComponent, root, 0, (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (ChoiceNoticeText) bindings[7]
                , (ChoiceNoticeText) bindings[8]
                , (TextView) bindings[4]
                , (ChoiceNoticeText) bindings[6]
                , (LinearLayout) bindings[9]
                , (TitleView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 marks the only tracked flag, so hasPendingBindings returns true
            // until executeBindings runs.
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
        // Reports every id as set without storing the value.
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
