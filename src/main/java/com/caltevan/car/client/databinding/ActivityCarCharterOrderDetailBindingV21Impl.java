/*
 * Binds the charter order detail layout to typed view fields without any data variables: a static
 * table gives each id'd view a slot, mapBindings fills a 19-slot array from the root, and the
 * private constructor casts those slots into the superclass fields. A single long of dirty flags
 * tracks pending work: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarCharterOrderDetailBindingV21Impl extends ActivityCarCharterOrderDetailBinding  {

    /**
     * There are no included layouts, so the includes table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_detail_title, 1);
        sViewsWithIds.put(R.id.order_charter_refresh, 2);
        sViewsWithIds.put(R.id.order_charter_refresh_hint, 3);
        sViewsWithIds.put(R.id.charter_detail_tip, 4);
        sViewsWithIds.put(R.id.charter_detail_info_name, 5);
        sViewsWithIds.put(R.id.charter_detail_info_product, 6);
        sViewsWithIds.put(R.id.charter_detail_info_type, 7);
        sViewsWithIds.put(R.id.charter_detail_info_time, 8);
        sViewsWithIds.put(R.id.charter_detail_info_address, 9);
        sViewsWithIds.put(R.id.charter_detail_time, 10);
        sViewsWithIds.put(R.id.charter_detail_address, 11);
        sViewsWithIds.put(R.id.charter_detail_passenger_name, 12);
        sViewsWithIds.put(R.id.charter_detail_passenger_phone, 13);
        sViewsWithIds.put(R.id.charter_detail_price, 14);
        sViewsWithIds.put(R.id.charter_detail_cancel_text, 15);
        sViewsWithIds.put(R.id.charter_advent_banner, 16);
        sViewsWithIds.put(R.id.charter_detail_button_layout, 17);
        sViewsWithIds.put(R.id.charter_detail_button, 18);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCarCharterOrderDetailBindingV21Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCarCharterOrderDetailBindingV21Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order rather than slot order, so each index must match the
        // type it is cast to or construction fails; 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (TxAdventWidget) bindings[16]
            , (TextLabel) bindings[11]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[15]
            , (TextImage) bindings[9]
            , (TextImage) bindings[5]
            , (TextImage) bindings[6]
            , (TextImage) bindings[8]
            , (TextImage) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextLabel) bindings[14]
            , (TextLabel) bindings[10]
            , (TextView) bindings[4]
            , (TitleView) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so it can be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, so the binding is pending from construction; only
                // bit 0 is set here since no variables need their own bits.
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
        // No variables exist, so the value is ignored and true is reported for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
