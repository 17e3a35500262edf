/*
 * Concrete binding for a grab-ticket order-detail screen. The constructor maps nine id-tagged
 * views plus a RelativeLayout root, gives the nine to GrabTicketOrderInfoBinding in its parameter
 * order and keeps the root locally. It marks the binding dirty so a rebind is scheduled. That pass
 * binds no variables and only zeroes dirtyFlags, so the views stay as the layout and callers set
 * them.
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

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView;

public class GrabTicketOrderDetailBinding extends GrabTicketOrderInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Assigns array slots 1 to 9 to the title, click area, cancel and click texts, info view
        // and the date, passenger, shift and seat texts. Slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_grab_ticket_order_detail, 1);
        viewIds.put(R.id.layout_grab_ticket_order_detail_click, 2);
        viewIds.put(R.id.grab_ticket_order_detail_cancel, 3);
        viewIds.put(R.id.grab_ticket_order_detail_click, 4);
        viewIds.put(R.id.grab_ticket_order_detail_info, 5);
        viewIds.put(R.id.grab_ticket_order_detail_date, 6);
        viewIds.put(R.id.grab_ticket_order_detail_passenger, 7);
        viewIds.put(R.id.grab_ticket_order_detail_shift, 8);
        viewIds.put(R.id.grab_ticket_order_detail_sit, 9);
    }

    /**
     * Root from slot 0. It is not passed to the parent, so this binding holds its only typed
     * reference.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Pending mask guarded by the monitor of this binding. The initial -1 is replaced by 1 during
     * construction.
     */
    private long dirtyFlags = -1L;

    public GrabTicketOrderDetailBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The length of 10 is nine ids plus the root.
        this(component, view, mapBindings(component, view, 10, includes, viewIds));
    }

    private GrabTicketOrderDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the id order. For example, slot 5
        // (the info view) is the fourth argument, between the date at slot 6 and the passenger at
        // slot 7.
        super(component, view, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (GrabTicketOrderInfoView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[2], (TitleView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag frees it for the binding reference that setRootTag stores on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the mask and schedules the first pass, so hasPendingBindings is true as soon as the
        // constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, that is, between invalidateAll and the next
            // executeBindings.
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
        // Reports success for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing ever triggers a rebind from here.
        return false;
    }
}
