/*
 * Binds the cost detail layout to typed view fields. The constructor maps the root FrameLayout and
 * 34 id-tagged views into one array, hands the views to the superclass, and queues a full rebind.
 * No variable is stored and no observable field is watched, so the only state after construction
 * is the dirty-flag word. invalidateAll sets that word, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarCostDetailBindingImpl extends ActivityCarCostDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the ids take slots 1 to 34; for example, online_cost_title in slot 1 reaches the
        // superclass as the TitleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_cost_title, 1);
        sViewsWithIds.put(R.id.online_cost_state, 2);
        sViewsWithIds.put(R.id.online_cost_click_layout, 3);
        sViewsWithIds.put(R.id.online_cost_order_click, 4);
        sViewsWithIds.put(R.id.online_cost_driver_click, 5);
        sViewsWithIds.put(R.id.online_cost_trip_click, 6);
        sViewsWithIds.put(R.id.online_cost_amount_click_gap, 7);
        sViewsWithIds.put(R.id.online_cost_amount_click, 8);
        sViewsWithIds.put(R.id.online_cost_scroll, 9);
        sViewsWithIds.put(R.id.online_cost_car_layout, 10);
        sViewsWithIds.put(R.id.online_cost_driver_recycler, 11);
        sViewsWithIds.put(R.id.online_cost_driver_layout, 12);
        sViewsWithIds.put(R.id.online_cost_driver_title, 13);
        sViewsWithIds.put(R.id.online_cost_trip_type, 14);
        sViewsWithIds.put(R.id.online_cost_provider_logo, 15);
        sViewsWithIds.put(R.id.online_cost_provider, 16);
        sViewsWithIds.put(R.id.online_cost_driver_line, 17);
        sViewsWithIds.put(R.id.online_cost_driver_view, 18);
        sViewsWithIds.put(R.id.online_cost_trip_dec, 19);
        sViewsWithIds.put(R.id.online_cost_trip_map, 20);
        sViewsWithIds.put(R.id.online_cost_real_trip, 21);
        sViewsWithIds.put(R.id.online_cost_pre_trip, 22);
        sViewsWithIds.put(R.id.online_cost_zoom, 23);
        sViewsWithIds.put(R.id.online_cost_price_layout, 24);
        sViewsWithIds.put(R.id.online_cost_price_offline, 25);
        sViewsWithIds.put(R.id.online_order_offline_tip, 26);
        sViewsWithIds.put(R.id.online_cost_price_online, 27);
        sViewsWithIds.put(R.id.online_cost_price_title, 28);
        sViewsWithIds.put(R.id.online_cost_price_rule, 29);
        sViewsWithIds.put(R.id.online_cost_price_view, 30);
        sViewsWithIds.put(R.id.online_cost_price_dec, 31);
        sViewsWithIds.put(R.id.online_cost_price_amount, 32);
        sViewsWithIds.put(R.id.online_cost_price_unit, 33);
        sViewsWithIds.put(R.id.online_cost_price_refund, 34);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCarCostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the highest slot, 34, plus one for the root; a smaller count would leave the array
        // too short for the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityCarCostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects at that position, so
        // argument order follows that constructor rather than slot order: slot 8 comes first and
        // slot 1 near the end. A view of another type at that id fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[17]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.caltevan.client.car.online.widget.OrderDriverView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (com.caltevan.client.car.online.widget.OrderAmountView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the inflated root carried, now that mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup of the view's binding
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is guarded by this object's lock, and 0x1 replaces the all-ones starting
        // value with the one bit in use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: any id and value, null included, are ignored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and this never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; there are no expressions to evaluate, so no view changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
