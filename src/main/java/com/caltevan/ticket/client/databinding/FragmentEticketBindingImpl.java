/*
 * Concrete binding for fragment_eticket that finds the layout's views by id but binds no variables
 * to them. A static table assigns each view id a slot number; mapBindings walks the root view and
 * fills a 28-slot array, slot 0 being the root FrameLayout. The private constructor passes slots 1
 * to 27 to the parent's fields by position. A dirty-flag long starts fully set, is set to 1 by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reads it under the same
 * lock on this.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

public class FragmentEticketBindingImpl extends FragmentEticketBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other binding layouts are included, so mapBindings gets no include table.
        sIncludes = null;
        // Slots run from 1 to 27 because slot 0 is kept for the root; that is why the array size
        // passed to mapBindings is 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_eticket_no, 1);
        sViewsWithIds.put(R.id.iv_eticket_barcode, 2);
        sViewsWithIds.put(R.id.tv_eticket_notice, 3);
        sViewsWithIds.put(R.id.iv_eticket_qrcode, 4);
        sViewsWithIds.put(R.id.tv_station, 5);
        sViewsWithIds.put(R.id.v_ticket_schedule, 6);
        sViewsWithIds.put(R.id.tv_ticket_schedule, 7);
        sViewsWithIds.put(R.id.tv_destination, 8);
        sViewsWithIds.put(R.id.tv_start_station, 9);
        sViewsWithIds.put(R.id.tv_dest_station, 10);
        sViewsWithIds.put(R.id.v_passenger_info_head, 11);
        sViewsWithIds.put(R.id.tv_passenger_hint, 12);
        sViewsWithIds.put(R.id.tv_passenger_hint_desc, 13);
        sViewsWithIds.put(R.id.iv_passenger_hint_arrow, 14);
        sViewsWithIds.put(R.id.v_passenger_info, 15);
        sViewsWithIds.put(R.id.v_passenger_info_line, 16);
        sViewsWithIds.put(R.id.widget_eticket_passenger_info, 17);
        sViewsWithIds.put(R.id.v_rules_info_head, 18);
        sViewsWithIds.put(R.id.tv_rules_hint, 19);
        sViewsWithIds.put(R.id.tv_rules_hint_desc, 20);
        sViewsWithIds.put(R.id.iv_rules_hint_arrow, 21);
        sViewsWithIds.put(R.id.v_rules_info, 22);
        sViewsWithIds.put(R.id.v_rules_info_line, 23);
        sViewsWithIds.put(R.id.tv_rules, 24);
        sViewsWithIds.put(R.id.v_invoice_code, 25);
        sViewsWithIds.put(R.id.tv_invoice_code_hint, 26);
        sViewsWithIds.put(R.id.iv_invoice_qrcode, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings returns one Object per slot; an id not found in the view tree leaves its slot
     * null.
     */
    public FragmentEticketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentEticketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index here must equal the number put for that id in the static block, for example
        // R.id.tv_eticket_no is put as 1 and bindings[1] becomes tvEticketNo; a mismatch gives a
        // ClassCastException or the wrong view. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Slot 0 is the root, so the layout's root element must be a FrameLayout for this cast to
        // succeed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings read from the root, and setRootTag then stores this binding
        // on the root view so a later bind call on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit 1, which still makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings rather than running it at once, so several
        // invalidations before the next frame cause one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; the lock keeps this read consistent with writes
            // from invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps no reference to the value.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written, because there are no bound expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
