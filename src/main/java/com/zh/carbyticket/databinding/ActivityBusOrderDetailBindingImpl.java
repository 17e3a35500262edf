/*
 * Concrete binding for activity_bus_order_detail, whose root is a FrameLayout: the public
 * constructor locates the views with mapBindings, and the private one casts them into the parent's
 * fields and calls invalidateAll. With no variables, the only state is the dirty-flag word, read
 * and cleared under the instance lock by hasPendingBindings and executeBindings.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityBusOrderDetailBindingImpl extends ActivityBusOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the bindings array run 1 to 12; slot 0 is the root.
        sViewsWithIds.put(R.id.bus_order_detail_title, 1);
        sViewsWithIds.put(R.id.bus_order_detail_layout, 2);
        sViewsWithIds.put(R.id.bus_order_banner, 3);
        sViewsWithIds.put(R.id.bus_order_advent, 4);
        sViewsWithIds.put(R.id.bus_order_detail_submit, 5);
        sViewsWithIds.put(R.id.bus_order_detail_pay_layout, 6);
        sViewsWithIds.put(R.id.bus_order_detail_pay_price, 7);
        sViewsWithIds.put(R.id.bus_order_detail_pay_cancel, 8);
        sViewsWithIds.put(R.id.bus_order_detail_pay_submit, 9);
        sViewsWithIds.put(R.id.bus_order_detail_evaluate_layout, 10);
        sViewsWithIds.put(R.id.bus_order_detail_evaluate, 11);
        sViewsWithIds.put(R.id.bus_order_detail_evaluate_again, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityBusOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the 12 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBusOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table above: R.id.bus_order_advent is 4, so bindings[4] is cast to
        // TxAdventWidget and becomes busOrderAdvent.
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[4]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then records this binding on it for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means a rebind is pending; requestRebind then schedules one outside the
                // lock.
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
        // Accepts every id and stores nothing, since this binding holds no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 above), so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the lock, leaving hasPendingBindings false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
