/*
 * Fills the order detail binding for a RelativeLayout root. The public constructor asks
 * mapBindings for a ten-slot array, and the private one casts slots 1 to 9 into the base binding's
 * view fields. It then clears the root's tag, records this binding on the root and schedules a
 * first pass. The dirty flags are the only shared state: invalidateAll and executeBindings set and
 * clear them under the instance lock, and no view content is written during a pass.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView;
import com.zh.carbyticket.R;

public class ActivityGrabTicketOrderDetailBindingImpl extends ActivityGrabTicketOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_grab_ticket_order_detail, 1);
        viewIdMap.put(R.id.layout_grab_ticket_order_detail_click, 2);
        viewIdMap.put(R.id.grab_ticket_order_detail_cancel, 3);
        viewIdMap.put(R.id.grab_ticket_order_detail_click, 4);
        viewIdMap.put(R.id.grab_ticket_order_detail_info, 5);
        viewIdMap.put(R.id.grab_ticket_order_detail_date, 6);
        viewIdMap.put(R.id.grab_ticket_order_detail_passenger, 7);
        viewIdMap.put(R.id.grab_ticket_order_detail_shift, 8);
        viewIdMap.put(R.id.grab_ticket_order_detail_sit, 9);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityGrabTicketOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        // Ten slots hold the root at 0 plus the nine ids mapped above. A view id added to
        // viewIdMap needs this count raised to its slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private ActivityGrabTicketOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: cancel is slot
        // 3, click slot 4, date slot 6, info slot 5, passenger 7, shift 8 and sit 9. The title at
        // slot 1 comes last, and a wrong index fails its cast at runtime.
        super(bindingComponent, root, 0, (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (GrabTicketOrderInfoView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[2]
                , (TitleView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag after mapping keeps the layout's own marker off the root before
        // setRootTag stores this binding there, so the root can later resolve to this instance.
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
