/*
 * Concrete binding for widget_car_online_home_choice. It finds the layout's views once, at
 * construction, and has no variables or expressions to evaluate. The public constructor maps the
 * view tree into a 14-slot array, and the private one casts the slots into the parent's
 * constructor, tags the root and marks the binding dirty. After that, the rebind cycle only tracks
 * one dirty bit in mDirtyFlags, guarded by synchronizing on this, and executeBindings just clears
 * that bit.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.FreeInsureView;
import com.caltevan.client.car.online.widget.OnlineChoicePoint;
import com.caltevan.client.car.online.widget.PointNotice;
import com.caltevan.client.car.online.widget.ResourceView;

public class WidgetCarOnlineHomeChoiceBindingImpl extends WidgetCarOnlineHomeChoiceBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
        // root, so numbering starts at 1. If a view moves to another slot here, it must also move
        // in the private constructor's cast list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_map_old_float, 1);
        sViewsWithIds.put(R.id.online_map_coordinator_layout, 2);
        sViewsWithIds.put(R.id.online_map_point_behavior, 3);
        sViewsWithIds.put(R.id.online_map_scroll, 4);
        sViewsWithIds.put(R.id.online_map_main_layout, 5);
        sViewsWithIds.put(R.id.online_map_notice, 6);
        sViewsWithIds.put(R.id.online_map_main, 7);
        sViewsWithIds.put(R.id.online_map_resource_layout, 8);
        sViewsWithIds.put(R.id.online_map_resource, 9);
        sViewsWithIds.put(R.id.online_map_location_layout, 10);
        sViewsWithIds.put(R.id.online_map_free_insure, 11);
        sViewsWithIds.put(R.id.online_map_order, 12);
        sViewsWithIds.put(R.id.online_map_location, 13);
    }

    public WidgetCarOnlineHomeChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: 13 id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WidgetCarOnlineHomeChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given above. For example,
        // onlineMapCoordinatorLayout reads bindings[2] because online_map_coordinator_layout is
        // put at 2. A local field count of 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (CoordinatorLayout) bindings[2]
            , (FreeInsureView) bindings[11]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[10]
            , (OnlineChoicePoint) bindings[7]
            , (LinearLayout) bindings[5]
            , (PointNotice) bindings[6]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[3]
            , (ResourceView) bindings[9]
            , (LinearLayout) bindings[8]
            , (NestedScrollView) bindings[4]
            );
        // Clears the root view's tag before setRootTag stores this binding on the root, so a
        // lookup on the root view finds this object.
        this.onlineMapAddressMiddleRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so executeBindings runs on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings has run, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value for any id and reports every id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, clearing the flag is the only work, and it makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
