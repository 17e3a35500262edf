/*
 * Concrete binding for the bus shift detail layout. A static table maps each view id to a slot in
 * a thirteen-slot array, mapBindings walks the inflated tree to fill that array, and the private
 * constructor casts each slot into the matching parent field. No variables or observable fields
 * are bound, so the rebind cycle tracks a single dirty flag. Construction calls invalidateAll,
 * which sets the flag and requests a rebind, and executeBindings later clears it without touching
 * any view. hasPendingBindings reports true between those two steps.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityBusShiftDetailBindingImpl extends ActivityBusShiftDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no other binding layouts through include tags.
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view. So twelve ids plus the root give
        // the array size of 13 used in the constructor.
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
        // 13 covers slots 0 to 12. It must stay one above the highest slot in sViewsWithIds, or
        // mapBindings has no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBusShiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout, or a ClassCastException is
        // thrown here. For example, slot 8 holds bus_shift_detail_add_phone and becomes
        // busShiftDetailAddPhone.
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
        // Clears the layout tag left on the root view. setRootTag then records this binding on the
        // root, so the library can find the binding from that view later.
        this.busShiftDetailRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty, and it is the only bit this class ever
                // sets.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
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
        // Returns true for any variableId and keeps nothing, since no variable fields exist here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed a local field count of 0, so no local field id can arrive, and
        // every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock invalidateAll uses. A flag set after
        // the clear therefore survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
