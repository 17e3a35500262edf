/*
 * Concrete binding for activity_car_cost_detail, built on OrderDetailBinding. The public
 * constructor has mapBindings fill a 36-slot array from the inflated root: slot 0 is the root
 * FrameLayout, and slots 1 to 35 hold the views whose ids sViewsWithIds lists. The private
 * constructor casts slots 1 to 35 in order into the superclass constructor and keeps the root as
 * mboundView0. It then clears the root's tag, calls setRootTag and marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OrderAmountView;
import com.caltevan.client.car.online.widget.OrderDriverView;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;

/**
 * Binds activity_car_cost_detail: the section tabs, the order, driver, trip and amount sections in
 * the scroll view and the feedback button. The layout declares no variables, so a rebind only
 * clears the dirty flag.
 */
public class ActivityCarCostDetailBinding extends OrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are array slots, not view ids; an id put twice would keep only its last slot,
        // because SparseIntArray.put replaces the old entry.
        sViewsWithIds.put(R.id.online_cost_amount_click, 1);
        sViewsWithIds.put(R.id.online_cost_amount_click_gap, 2);
        sViewsWithIds.put(R.id.online_cost_car_layout, 3);
        sViewsWithIds.put(R.id.online_cost_click_layout, 4);
        sViewsWithIds.put(R.id.online_cost_feedback, 5);
        sViewsWithIds.put(R.id.online_cost_driver_click, 6);
        sViewsWithIds.put(R.id.online_cost_driver_layout, 7);
        sViewsWithIds.put(R.id.online_cost_driver_line, 8);
        sViewsWithIds.put(R.id.online_cost_driver_recycler, 9);
        sViewsWithIds.put(R.id.online_cost_driver_title, 10);
        sViewsWithIds.put(R.id.online_cost_driver_view, 11);
        sViewsWithIds.put(R.id.online_cost_order_click, 12);
        sViewsWithIds.put(R.id.online_cost_pre_trip, 13);
        sViewsWithIds.put(R.id.online_cost_price_amount, 14);
        sViewsWithIds.put(R.id.online_cost_price_title, 15);
        sViewsWithIds.put(R.id.online_cost_price_layout, 16);
        sViewsWithIds.put(R.id.online_cost_price_offline, 17);
        sViewsWithIds.put(R.id.online_cost_price_online, 18);
        sViewsWithIds.put(R.id.online_cost_price_refund, 19);
        sViewsWithIds.put(R.id.online_cost_price_rule, 20);
        sViewsWithIds.put(R.id.online_cost_price_dec, 21);
        sViewsWithIds.put(R.id.online_cost_price_unit, 22);
        sViewsWithIds.put(R.id.online_cost_price_view, 23);
        sViewsWithIds.put(R.id.online_cost_provider, 24);
        sViewsWithIds.put(R.id.online_cost_provider_logo, 25);
        sViewsWithIds.put(R.id.online_cost_real_trip, 26);
        sViewsWithIds.put(R.id.online_cost_scroll, 27);
        sViewsWithIds.put(R.id.online_cost_state, 28);
        sViewsWithIds.put(R.id.online_cost_title, 29);
        sViewsWithIds.put(R.id.online_cost_trip_click, 30);
        sViewsWithIds.put(R.id.online_cost_trip_dec, 31);
        sViewsWithIds.put(R.id.online_cost_trip_map, 32);
        sViewsWithIds.put(R.id.online_cost_trip_type, 33);
        sViewsWithIds.put(R.id.online_cost_zoom, 34);
        // The highest slot, 35, plus the root's slot 0 gives the 36 passed to mapBindings; a new
        // id would need slot 36 and a size of 37.
        sViewsWithIds.put(R.id.online_order_offline_tip, 35);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityCarCostDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because the layout includes no other bound layouts, so only the root
        // and the ids in sViewsWithIds are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private ActivityCarCostDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order. Many
        // neighbouring slots are TextViews, so a shift by one between them compiles and shows only
        // as wrong content. A shift onto a different class throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (DraggableButton) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (View) bindings[8]
            , (MostRecyclerView) bindings[9]
            , (TextView) bindings[10]
            , (OrderDriverView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (OrderAmountView) bindings[23]
            , (TextView) bindings[24]
            , (ImageView) bindings[25]
            , (TextView) bindings[26]
            , (ScrollView) bindings[27]
            , (TextView) bindings[28]
            , (TitleView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (FrameLayout) bindings[32]
            , (TextView) bindings[33]
            , (ImageView) bindings[34]
            , (TextView) bindings[35]
            );
        // The root is kept in its own field because the superclass constructor takes only slots 1
        // to 35.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // By now the mDirtyFlags initializer at the end of the class has run, since Java runs
        // field initializers right after super(...) returns. invalidateAll replaces its all-ones
        // value with 1 and schedules executeBindings.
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
            // This is true from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
