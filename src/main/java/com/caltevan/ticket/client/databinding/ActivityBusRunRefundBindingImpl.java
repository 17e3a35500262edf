/*
 * Concrete binding for activity_bus_run_refund that finds its views by id and hands them to the
 * abstract parent's constructor. The public constructor asks mapBindings to walk the inflated tree
 * into a 19-slot array. Slot 0 holds the root RelativeLayout, and slots 1 to 18 follow
 * sViewsWithIds. The private constructor then casts each slot into its field. No variables are
 * bound: mDirtyFlags only records whether executeBindings has run since the last invalidateAll.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityBusRunRefundBindingImpl extends ActivityBusRunRefundBinding  {

    /**
     * A null value tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each index here must match the bindings[n] cast in the private constructor. For example,
        // run_refund_banner_recycler goes to slot 4, and bindings[4] becomes
        // runRefundBannerRecycler.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.run_refund_title, 1);
        sViewsWithIds.put(R.id.run_refund_pay, 2);
        sViewsWithIds.put(R.id.run_refund_banner_title, 3);
        sViewsWithIds.put(R.id.run_refund_banner_recycler, 4);
        sViewsWithIds.put(R.id.run_refund_ticket_title, 5);
        sViewsWithIds.put(R.id.run_refund_ticket_recycler, 6);
        sViewsWithIds.put(R.id.run_refund_price_detail, 7);
        sViewsWithIds.put(R.id.run_refund_price_title, 8);
        sViewsWithIds.put(R.id.run_refund_price_amount, 9);
        sViewsWithIds.put(R.id.run_refund_price_tip, 10);
        sViewsWithIds.put(R.id.run_refund_price_dec_layout, 11);
        sViewsWithIds.put(R.id.run_refund_price_dec, 12);
        sViewsWithIds.put(R.id.run_refund_price_dec_icon, 13);
        sViewsWithIds.put(R.id.run_refund_price_detail_layout, 14);
        sViewsWithIds.put(R.id.run_refund_price_detail_recycler, 15);
        sViewsWithIds.put(R.id.run_refund_check_img, 16);
        sViewsWithIds.put(R.id.run_refund_check_text, 17);
        sViewsWithIds.put(R.id.run_refund_check_protocol, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBusRunRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are one for the root plus the 18 ids above, so the count must reach past the
        // highest index, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBusRunRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.caltevan.lib.model.PriceView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // Slot 0 is the root, and it is kept here because no public field refers to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to recognize the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call on that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, under the same lock that
                // hasPendingBindings reads and executeBindings clears.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value set before the
            // constructor's invalidateAll.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable id is never checked and the value is discarded, yet every call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
