/*
 * Wires a FrameLayout root and six views found by id into RecyclerPageBinding: an ImageView, three
 * TextViews, a MostRecyclerView and a LinearLayout. After handing them over, it keeps the root in
 * its own field, clears its tag, stores the binding on the root and schedules a pass. That pass
 * only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupOnlineRefundBinding extends RecyclerPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 6; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.caltevan.car.client.R.id.popup_online_refund_root, 1);
        sViewsWithIds.put(com.caltevan.car.client.R.id.popup_online_refund_close, 2);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_pay_all_price, 3);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_refund_all_price, 4);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_refund_dis_dec, 5);
        sViewsWithIds.put(com.caltevan.car.client.R.id.online_refund_recycler, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public PopupOnlineRefundBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = the six ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupOnlineRefundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three TextViews in slots 3, 4 and 5 come first and the LinearLayout in slot 1 comes
        // last, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root from slot 0 is stored in this class's own field, and its tag is then cleared.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for every id; the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
