/*
 * Builds the binding for a layout with a ConstraintLayout root and sixteen child views that carry
 * ids. The public constructor maps the views into an array of seventeen slots. The private
 * constructor casts each slot and passes it to CouponBinding in that class's parameter order. No
 * variables or observable fields are bound, so the dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public class TicketCouponMemberBindingImpl extends CouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids with the ticket_coupon_member prefix take slots 1 to 7, and ids with the lib_coupon
        // prefix take slots 8 to 16. Slot 0 is the root.
        sViewsWithIds.put(R.id.ticket_coupon_member_top, 1);
        sViewsWithIds.put(R.id.ticket_coupon_member_title, 2);
        sViewsWithIds.put(R.id.ticket_coupon_member_layout, 3);
        sViewsWithIds.put(R.id.ticket_coupon_member_tip_layout, 4);
        sViewsWithIds.put(R.id.ticket_coupon_member_dec, 5);
        sViewsWithIds.put(R.id.ticket_coupon_member_button_layout, 6);
        sViewsWithIds.put(R.id.ticket_coupon_member_button, 7);
        sViewsWithIds.put(R.id.lib_coupon_recommend_when_has_data, 8);
        sViewsWithIds.put(R.id.lib_coupon_recommend_title_top, 9);
        sViewsWithIds.put(R.id.lib_coupon_recommend_buy_top, 10);
        sViewsWithIds.put(R.id.lib_coupon_rule, 11);
        sViewsWithIds.put(R.id.lib_coupon_recycle, 12);
        sViewsWithIds.put(R.id.lib_coupon_no_data, 13);
        sViewsWithIds.put(R.id.lib_coupon_recommend_when_no_data, 14);
        sViewsWithIds.put(R.id.lib_coupon_recommend_title_bottom, 15);
        sViewsWithIds.put(R.id.lib_coupon_recommend_buy_bottom, 16);
    }

    public TicketCouponMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is the root plus sixteen ids. An id placed at slot 17 or higher would not
        // fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TicketCouponMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order, not slot order. Slot 13 (lib_coupon_no_data,
        // a DefaultPage) comes first, followed by 16, 10, 15, 9, 8, 14, 12, 11, 7, 6, 5, 3 and 4,
        // then slot 2 (TitleView), with slot 1 (LinearLayout) last. A cast that does not match the
        // layout throws ClassCastException.
        super(bindingComponent, root, 0, (DefaultPage) bindings[13], (TextView) bindings[16],
                (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[9],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[14], (RecyclerView) bindings[12],
                (TextImage) bindings[11], (TextView) bindings[7], (LinearLayout) bindings[6],
                (TextView) bindings[5], (ConstraintLayout) bindings[3], (LinearLayout) bindings[4],
                (TitleView) bindings[2], (LinearLayout) bindings[1]);
        // Starts with every bit set. invalidateAll at the end sets the flag to 1 and schedules the
        // first rebind.
        mDirtyFlags = -1;
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag on the root slot. setRootTag then records this binding on the view passed
        // in, so the binding can be found from that view.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here. Clearing the flag ends the pending state that invalidateAll
            // set.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }
}
