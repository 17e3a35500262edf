/*
 * Concrete binding for activity_bus_shift_detail. mapBindings walks the inflated tree into a
 * 13-slot array, with slot 0 for the root RelativeLayout and slots 1 to 12 following
 * sViewsWithIds. The private constructor casts each slot into one of the parent's fields. Nothing
 * is observed and no variable is bound, so mDirtyFlags only records whether executeBindings has
 * run since the last invalidateAll.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityBusShiftDetailBindingImpl extends ActivityBusShiftDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each index must match the bindings[n] cast below. For example, bus_shift_detail_coupon
        // goes to slot 11, and bindings[11] becomes busShiftDetailCoupon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bus_shift_detail_title, 1);
        sViewsWithIds.put(R.id.bus_shift_detail_price, 2);
        sViewsWithIds.put(R.id.bus_shift_detail_layout, 3);
        sViewsWithIds.put(R.id.bus_shift_important_tip, 4);
        sViewsWithIds.put(R.id.bus_shift_detail_info, 5);
        sViewsWithIds.put(R.id.bus_shift_detail_passenger, 6);
        sViewsWithIds.put(R.id.bus_shift_detail_member, 7);
        sViewsWithIds.put(R.id.bus_shift_detail_add_phone, 8);
        sViewsWithIds.put(R.id.bus_shift_detail_insurance, 9);
        sViewsWithIds.put(R.id.bus_shift_free_insurance, 10);
        sViewsWithIds.put(R.id.bus_shift_detail_coupon, 11);
        sViewsWithIds.put(R.id.bus_shift_protocol_tip, 12);
    }

    public ActivityBusShiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root plus the 12 ids, so the highest index, 12, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBusShiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes straight into busShiftDetailRoot, which is why no separate private root
        // field exists.
        super(bindingComponent, root, 0
            , (com.caltevan.ticket.expand.bus.widget.TicketAddPhone) bindings[8]
            , (com.caltevan.lib.widget.TextLabel) bindings[11]
            , (com.caltevan.ticket.expand.bus.widget.BusShiftInfoView) bindings[5]
            , (com.caltevan.ticket.expand.bus.widget.BusShiftDetailInsurance) bindings[9]
            , (android.widget.ScrollView) bindings[3]
            , (com.caltevan.base.member.widget.MemberShiftDetailView) bindings[7]
            , (com.caltevan.ticket.expand.bus.widget.BusShiftDetailPassenger) bindings[6]
            , (com.caltevan.lib.model.PriceView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.ticket.expand.bus.widget.BusShiftFreeInsurance) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.ticket.expand.bus.widget.BusShiftTipView) bindings[12]
            );
        // busShiftDetailRoot is assigned by the super call, so the marker tag from mapBindings can
        // be cleared through it.
        this.busShiftDetailRoot.setTag(null);
        // Stores this binding on the root, so a later bind on that view returns this instance.
        setRootTag(root);
        // Sets one dirty bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value under the lock that hasPendingBindings
                // and executeBindings also take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings runs.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id is not inspected and the value is dropped, yet true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the pass does; the views keep whatever the layout gave
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
