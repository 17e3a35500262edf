/*
 * Concrete binding for a coupon screen with a member section: a tip area with text, a button area,
 * a rule item, a recycler view and an empty page. The constructor maps eight id-tagged views plus
 * the LinearLayout root and passes the eight to ActivityTicketCouponBinding in its parameter
 * order. It keeps the root locally and schedules a rebind. That rebind only clears dirtyFlags,
 * since there are no variables or observed fields.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;

public class TicketCouponMemberBinding extends com.caltevan.ticket.client.databinding.ActivityTicketCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 5 are the member views and slots 6 to 8 are the rule, recycler and empty
        // page. Slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ticket_coupon_member_layout, 1);
        viewIds.put(R.id.ticket_coupon_member_tip_layout, 2);
        viewIds.put(R.id.ticket_coupon_member_dec, 3);
        viewIds.put(R.id.ticket_coupon_member_button_layout, 4);
        viewIds.put(R.id.ticket_coupon_member_button, 5);
        viewIds.put(R.id.lib_coupon_rule, 6);
        viewIds.put(R.id.lib_coupon_recycle, 7);
        viewIds.put(R.id.lib_coupon_no_data, 8);
    }

    /**
     * Root from slot 0. The parent constructor never receives it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Pending mask read and written inside synchronized blocks. Its value goes from -1 to 1 in the
     * constructor and to 0 after a binding pass.
     */
    private long dirtyFlags = -1L;

    public TicketCouponMemberBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The length of 9 is eight ids plus the root.
        this(component, view, mapBindings(component, view, 9, includes, viewIds));
    }

    private TicketCouponMemberBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments run mostly backwards through the slots: 8, 7, 6, 5, 4, 3, then 1 and 2. A
        // mismatch between an index and the view's real type throws ClassCastException here.
        super(component, view, 0, (DefaultPage) bindings[8], (RecyclerView) bindings[7], (TextImage) bindings[6], (TextView) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[3], (RelativeLayout) bindings[1], (LinearLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag before setRootTag records this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Scheduling happens after the flag is set, so a pass cannot start before the mask marks
        // work as pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0 and nothing is observed.
        return false;
    }
}
