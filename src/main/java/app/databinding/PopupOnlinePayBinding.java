/*
 * Maps a FrameLayout-rooted tree of six identified views onto OnlineOrderBinding. mapBindings
 * fills a 7-slot array from the id-to-slot table, the private constructor casts slots 1 to 6 into
 * the parent's order, and slot 0 stays here as rootLayout. The only state is a lock-guarded dirty
 * flag that construction sets, hasPendingBindings reports and executeBindings clears, since no
 * variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupOnlinePayBinding extends OnlineOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root in slot 0.
        sViewsWithIds.put(R.id.popup_online_pay_root, 1);
        sViewsWithIds.put(R.id.popup_online_pay_close, 2);
        sViewsWithIds.put(R.id.popup_online_pay_amount, 3);
        sViewsWithIds.put(R.id.popup_online_pay_member, 4);
        sViewsWithIds.put(R.id.popup_online_pay_button, 5);
        sViewsWithIds.put(R.id.popup_online_pay_other, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public PopupOnlinePayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is six listed ids plus the root slot. Ids missing from the inflated layout leave null
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Trace: popup_online_pay_amount maps to 3, and bindings[3] is cast to OrderAmountView as the
     * first view argument. Slots 5 and 6 are both TextViews, so swapping them compiles but binds
     * the wrong view. A view of another class in any slot throws ClassCastException here.
     */
    private PopupOnlinePayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not passed to the parent; it is kept here as rootLayout. The remaining
        // arguments follow OnlineOrderBinding's parameter order.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.widget.OrderAmountView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.caltevan.base.member.widget.MemberShiftDetailView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once mapBindings has placed the root in slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        this.setRootTag(root);
        // Leaves one pending bind and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-bits-set initializer, which ran right after super() returned.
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
            // There is nothing to bind, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so nothing marks the binding dirty.
        return false;
    }
}
