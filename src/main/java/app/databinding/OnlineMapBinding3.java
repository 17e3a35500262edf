/*
 * Hands a RelativeLayout root and 14 views found by id to OnlineCarBinding, which holds all of
 * them, so this class keeps only dirtyFlags. Construction maps the views into a 15-slot array,
 * casts and forwards them in the superclass's parameter order, and clears the tag of the inherited
 * topLayout. It then stores the binding on the root and schedules a first pass, which just resets
 * the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnlineMapBinding3 extends OnlineCarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 14 in the order listed; the root fills slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_old_float, 1);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_coordinator_layout, 2);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_point_behavior, 3);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_scroll, 4);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_main_layout, 5);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_notice, 6);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_main, 7);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_resource_layout, 8);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_resource, 9);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_location_layout, 10);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_free_insure, 11);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_order, 12);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_location, 13);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_map_sos, 14);
    }
    private long dirtyFlags = -1L;

    public OnlineMapBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OnlineMapBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the first argument, and the rest follow superclass order, for
        // example slot 2 and then slots 11, 13 and 10. A cast that does not match the view throws
        // during construction.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.caltevan.client.car.online.widget.FreeInsureView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.caltevan.client.car.online.widget.OnlineChoicePoint) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.caltevan.client.car.online.widget.PointNotice) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (com.caltevan.client.car.online.widget.ResourceView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            );
        // topLayout is a superclass field filled by the super call. Its tag is cleared before
        // setRootTag attaches this binding to the root.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the binding dirty; requestRebind then schedules executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so that a flag written on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true without storing anything, since this class has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
