/*
 * Builds the submission screen's binding for a RelativeLayout root. mapBindings collects the root
 * and sixteen identified views into a seventeen-slot array, and the private constructor casts each
 * slot to its widget type and hands it to the base class. The root is then untagged, tagged with
 * this binding and invalidated. From then on the instance lock guards one long of dirty flags,
 * which invalidateAll sets to 0x1, hasPendingBindings tests against zero and executeBindings
 * resets; no pass writes to any view.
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

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.expand.train.widget.TrainDetailMobileTicket;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;
import com.zh.carbyticket.R;

public class ActivityGrabTrainTicketSubmitBindingImpl extends ActivityGrabTrainTicketSubmitBinding {

    /**
     * No included layouts, so mapBindings walks only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot numbers 1 to 16 for the view ids; slot 0 is reserved for the root RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.grab_ticket_submit_title, 1);
        viewIdMap.put(R.id.grab_ticket_submit, 2);
        viewIdMap.put(R.id.grab_ticket_submit_info, 3);
        viewIdMap.put(R.id.grab_ticket_submit_date, 4);
        viewIdMap.put(R.id.grab_ticket_submit_shift, 5);
        viewIdMap.put(R.id.grab_ticket_submit_sit, 6);
        viewIdMap.put(R.id.grab_ticket_submit_mobile_ticket, 7);
        viewIdMap.put(R.id.grab_ticket_submit_add_passenger, 8);
        viewIdMap.put(R.id.grab_ticket_submit_add_phone, 9);
        viewIdMap.put(R.id.grab_ticket_submit_speed, 10);
        viewIdMap.put(R.id.layout_train_grab_service, 11);
        viewIdMap.put(R.id.train_grab_service, 12);
        viewIdMap.put(R.id.layout_train_grab_url, 13);
        viewIdMap.put(R.id.click_grab_agreement, 14);
        viewIdMap.put(R.id.icon_grab_agreement, 15);
        viewIdMap.put(R.id.click_grab_train_agreement, 16);
    }

    private final RelativeLayout rootLayout;

    /**
     * An initial value of -1L keeps hasPendingBindings true during construction; invalidateAll
     * replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityGrabTrainTicketSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        // 17 is the sixteen mapped ids plus the root. The count must be at least the largest slot
        // in viewIdMap plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }

    private ActivityGrabTrainTicketSubmitBindingImpl(DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
        // Arguments are in the base constructor's parameter order: clickGrabAgreement is slot 14,
        // clickGrabTrainAgreement 16, grabTicketSubmit 2, add passenger 8, add phone 9, date 4,
        // info 3, mobile ticket 7, shift 5, sit 6, speed 10, title 1, iconGrabAgreement 15,
        // layoutTrainGrabService 11, layoutTrainGrabUrl 13 and trainGrabService 12. Each cast must
        // match the view's type in the layout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[2]
                , (TrainDetailAddPassenger) bindings[8]
                , (TicketAddPhone) bindings[9]
                , (TextView) bindings[4]
                , (TrainDetailShiftInfo) bindings[3]
                , (TrainDetailMobileTicket) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextLabel) bindings[10]
                , (TitleView) bindings[1]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[12]);
        this.rootLayout = (RelativeLayout) bindings[0];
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
        // Accepts any variable id and value without keeping them.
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
