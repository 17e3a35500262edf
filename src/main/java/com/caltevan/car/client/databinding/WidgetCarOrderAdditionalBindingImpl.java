/*
 * Concrete binding for widget_car_order_additional, which only finds views and never evaluates
 * binding expressions. Construction fills a 13-slot array from the view tree, passes each slot to
 * the parent's constructor, tags the root and requests a first rebind. One bit in mDirtyFlags,
 * read and written under the lock on this, tracks whether a rebind is pending, and executeBindings
 * only clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.CarExtraRightAlter;

public class WidgetCarOrderAdditionalBindingImpl extends WidgetCarOrderAdditionalBinding  {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the binding array, starting at 1 because the root takes
        // slot 0. Changing a number here also means changing the matching bindings index in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_order_additional_layout, 1);
        sViewsWithIds.put(R.id.car_order_additional_down, 2);
        sViewsWithIds.put(R.id.car_order_package_detail_layout, 3);
        sViewsWithIds.put(R.id.car_order_package_layout, 4);
        sViewsWithIds.put(R.id.car_order_package_name_layout, 5);
        sViewsWithIds.put(R.id.car_order_package_name, 6);
        sViewsWithIds.put(R.id.car_order_package_detail, 7);
        sViewsWithIds.put(R.id.car_order_package_right, 8);
        sViewsWithIds.put(R.id.car_order_member_layout, 9);
        sViewsWithIds.put(R.id.car_order_member_name_layout, 10);
        sViewsWithIds.put(R.id.car_order_member_name, 11);
        sViewsWithIds.put(R.id.car_order_member_right, 12);
    }

    public WidgetCarOrderAdditionalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 12 ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WidgetCarOrderAdditionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot map, so carOrderAdditionalDown reads bindings[2] and
        // carOrderAdditionalLayout reads bindings[1]. The local field count of 0 means there is
        // nothing to observe.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[10]
            , (CarExtraRightAlter) bindings[12]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[5]
            , (CarExtraRightAlter) bindings[8]
            );
        // The root's tag is cleared here, then setRootTag records this binding on the root view.
        this.carOrderAdditionalRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first executeBindings call is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false only once executeBindings has cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
