/*
 * Maps a view tree onto OrderDetailBaseBinding. mapBindings fills a 12-slot array from the
 * id-to-slot table, and the private constructor casts every slot, including the root
 * RelativeLayout in slot 0, into the parent's parameter order. This class keeps no view field of
 * its own. Its state is a dirty flag that invalidateAll, hasPendingBindings and executeBindings
 * share under the binding's lock, with no variables or observable fields to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class OnlineOrderBinding3 extends OrderDetailBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 index the array mapBindings builds. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.online_order_emergency, 1);
        sViewsWithIds.put(R.id.online_order_location, 2);
        sViewsWithIds.put(R.id.online_order_alpha, 3);
        sViewsWithIds.put(R.id.online_order_layout, 4);
        sViewsWithIds.put(R.id.online_order_behavior, 5);
        sViewsWithIds.put(R.id.online_order_scroll, 6);
        sViewsWithIds.put(R.id.online_business_layout, 7);
        sViewsWithIds.put(R.id.online_order_detail, 8);
        sViewsWithIds.put(R.id.online_order_evaluate, 9);
        sViewsWithIds.put(R.id.online_order_back, 10);
        sViewsWithIds.put(R.id.online_order_pay_btn, 11);
    }

    public OnlineOrderBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 equals the highest slot, 11, plus the root slot. An id missing from the layout leaves
        // a null slot that is passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OnlineOrderBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order, not slot order. Slot 0 goes in as the eleventh view argument,
        // cast to RelativeLayout. Three ImageViews (10, 1, 2) and two LinearLayouts (7, 5) share
        // types, so swapping any of them compiles but binds the wrong view. A slot whose view has
        // another class fails the cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.caltevan.client.car.online.widget.OrderDetailView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.caltevan.client.car.online.widget.OrderEvaluateView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        // The tag is cleared through the inherited contentRoot field, because no root field is
        // declared in this class.
        this.contentRoot.setTag(null);
        // Links this binding to the root view for later lookup from that view.
        this.setRootTag(root);
        // Sets the pending flag and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This write replaces the all-ones initializer, which Java runs right after
                // super() returns.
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
    protected void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so executing only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no observable field is registered and nothing here requests a
        // rebind.
        return false;
    }
}
