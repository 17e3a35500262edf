/*
 * Concrete binding for the e-ticket fragment layout. One mapBindings pass fills a 28-slot array
 * from the FrameLayout root and 27 mapped ids, and the constructor casts each slot to the type the
 * parent expects before handing all but the root to it. The layout declares no variables or
 * expressions, so after construction the binding only toggles mDirtyFlags: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it. Adding or moving a view means keeping the
 * id map, the array size and the cast list in step.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class FragmentEticketBindingImpl extends FragmentEticketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 27 come from this map; slot 0 is kept for the root, which is why the last id
        // lands on 27 and the array size is 28.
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
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentEticketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludedLayouts, sViewsWithIds));
    }
    private FragmentEticketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not the slots: slot 2
        // (iv_eticket_barcode) goes first, slot 27 (iv_invoice_qrcode) third, and slot 1
        // (tv_eticket_no) only eighth. Thirteen arguments are TextViews, so a misplaced slot among
        // them compiles and runs but wires the wrong view to a field.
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
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so a lookup from the
        // root view returns this instance.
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
            // True until the first executeBindings after construction or after any invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing, as the layout has no variables to bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
