/*
 * Binds a layout whose root is a ConstraintLayout to 19 typed child views plus the root.
 * mapBindings fills a 20-slot array using the id table. The private constructor casts each slot to
 * its widget type and passes them in the parent's parameter order, then tags the root so the
 * binding can be looked up from it. No variables are bound: invalidateAll marks the binding dirty
 * and requests a rebind, and executeBindings only clears that mark.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class OrderInfoBinding extends OrderPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets its own slot from 1 to 19; slot 0 is the root, which the constructor passes
        // as a ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_info_tag, 1);
        sViewsWithIds.put(R.id.v_order_info_top, 2);
        sViewsWithIds.put(R.id.tv_order_info_time, 3);
        sViewsWithIds.put(R.id.tv_order_show_pass, 4);
        sViewsWithIds.put(R.id.tv_order_info_use_time, 5);
        sViewsWithIds.put(R.id.v_order_show_address, 6);
        sViewsWithIds.put(R.id.iv_order_show_start, 7);
        sViewsWithIds.put(R.id.tv_order_show_start, 8);
        sViewsWithIds.put(R.id.v_order_start_nav, 9);
        sViewsWithIds.put(R.id.iv_order_start_nav, 10);
        sViewsWithIds.put(R.id.tv_order_start_nav, 11);
        sViewsWithIds.put(R.id.tv_order_start_dec, 12);
        sViewsWithIds.put(R.id.v_shift_start_bottom, 13);
        sViewsWithIds.put(R.id.iv_order_show_end, 14);
        sViewsWithIds.put(R.id.tv_order_show_end, 15);
        sViewsWithIds.put(R.id.v_order_end_nav, 16);
        sViewsWithIds.put(R.id.iv_order_end_nav, 17);
        sViewsWithIds.put(R.id.tv_order_end_nav, 18);
        sViewsWithIds.put(R.id.tv_order_end_dec, 19);
    }

    public OrderInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the 19 mapped ids plus the root; it has to grow with the table, or the reads in
        // the private constructor go past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OrderInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example, slot
        // 17 goes first as an image view, and slot 0, the root, goes seventh. Slot 2 is taken as a
        // plain View and slot 13 as a Barrier.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[10]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[16]
                , (View) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (Barrier) bindings[13]
        );
        // Clears the tag on the parent's contentLayout view, then setRootTag stores this binding
        // on the root so it can be retrieved from that view later.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to apply, so the pass only resets the flag that
        // hasPendingBindings checks.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
