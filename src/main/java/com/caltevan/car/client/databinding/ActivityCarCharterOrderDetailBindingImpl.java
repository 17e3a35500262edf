/*
 * Builds the order detail binding by locating eighteen views through a static table of view ids to
 * slots 1 to 18, with the RelativeLayout root in slot 0. Each slot is cast to the type the
 * abstract constructor expects. A single dirty flag records pending work: the constructor sets it
 * through invalidateAll and schedules a rebind, and executeBindings resets it without writing to
 * any view.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityCarCharterOrderDetailBindingImpl extends ActivityCarCharterOrderDetailBinding  {

    /**
     * Null; this layout has no included layouts to expand during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers must be unique and smaller than the size given to mapBindings (19). A new view
     * id needs both a free slot and a larger size.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The size 19 is the 18 id slots plus slot 0 for the root.
     */
    public ActivityCarCharterOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The parent constructor's alphabetical parameter order differs from slot order. For example,
     * the banner comes first from bindings[16], and the button is third from bindings[18]. A cast
     * that does not match the layout's widget class throws ClassCastException before any field is
     * set.
     */
    private ActivityCarCharterOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[16]
            , (com.caltevan.lib.widget.TextLabel) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.caltevan.lib.widget.TextImage) bindings[9]
            , (com.caltevan.lib.widget.TextImage) bindings[5]
            , (com.caltevan.lib.widget.TextImage) bindings[6]
            , (com.caltevan.lib.widget.TextImage) bindings[8]
            , (com.caltevan.lib.widget.TextImage) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.caltevan.lib.widget.TextLabel) bindings[14]
            , (com.caltevan.lib.widget.TextLabel) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's tag so setRootTag can then attach this binding to the root view for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Direct assignment is enough because 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero value, including the all-ones value the field holds
            // before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and reports true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all executeBindings does, so hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
