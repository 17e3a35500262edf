/*
 * Binds the e-ticket layout's 27 identified views, which are text, image and container views for
 * the ticket number, codes, stations, schedule, passenger and rules sections and an invoice block.
 * It hands all of them to ETicketBindingBase. mapBindings walks the FrameLayout root once to fill
 * a 28-slot array, and the private constructor casts each slot into the superclass order. It then
 * tags the root and requests the first rebind. With no variables, dirtyFlags only says whether
 * that rebind has run.
 */
package app.ticket.binding;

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

import com.caltevan.ticket.client.R;

public class ETicketBinding extends ETicketBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags;

    static {
        // Ids map to slots 1 through 27 and slot 0 stays for the root, so mapBindings is called
        // with 28 slots. Adding a view here means raising that count and extending the constructor
        // call below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_eticket_no, 1);
        sViewsWithIds.put(R.id.iv_eticket_barcode, 2);
        sViewsWithIds.put(R.id.tv_eticket_notice, 3);
        sViewsWithIds.put(R.id.iv_eticket_qrcode, 4);
        sViewsWithIds.put(R.id.tv_station, 5);
        sViewsWithIds.put(R.id.v_ticket_schedule, 6);
        sViewsWithIds.put(R.id.tv_ticket_schedule, 7);
        sViewsWithIds.put(R.id.tv_destination, 8);
        sViewsWithIds.put(R.id.tv_start_station, 9);
        sViewsWithIds.put(R.id.tv_dest_station, 10);
        sViewsWithIds.put(R.id.v_passenger_info_head, 11);
        sViewsWithIds.put(R.id.tv_passenger_hint, 12);
        sViewsWithIds.put(R.id.tv_passenger_hint_desc, 13);
        sViewsWithIds.put(R.id.iv_passenger_hint_arrow, 14);
        sViewsWithIds.put(R.id.v_passenger_info, 15);
        sViewsWithIds.put(R.id.v_passenger_info_line, 16);
        sViewsWithIds.put(R.id.widget_eticket_passenger_info, 17);
        sViewsWithIds.put(R.id.v_rules_info_head, 18);
        sViewsWithIds.put(R.id.tv_rules_hint, 19);
        sViewsWithIds.put(R.id.tv_rules_hint_desc, 20);
        sViewsWithIds.put(R.id.iv_rules_hint_arrow, 21);
        sViewsWithIds.put(R.id.v_rules_info, 22);
        sViewsWithIds.put(R.id.v_rules_info_line, 23);
        sViewsWithIds.put(R.id.tv_rules, 24);
        sViewsWithIds.put(R.id.v_invoice_code, 25);
        sViewsWithIds.put(R.id.tv_invoice_code_hint, 26);
        sViewsWithIds.put(R.id.iv_invoice_qrcode, 27);
    }

    public ETicketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ETicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ETicketBindingBase, grouped by type rather than by slot. For
        // example, slot 2 (barcode image) comes first, slot 27 (invoice QR image) third, and slot
        // 17 (passenger info widget) last. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[27], (ImageView) bindings[14], (ImageView) bindings[21], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[26], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[24], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[7], (ConstraintLayout) bindings[25], (LinearLayout) bindings[15], (LinearLayout) bindings[11], (View) bindings[16], (ConstraintLayout) bindings[22], (LinearLayout) bindings[18], (View) bindings[23], (LinearLayout) bindings[6], (LinearLayout) bindings[17]);
        // Marks everything dirty before the first rebind request.
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the root tag that mapBindings used to find this view, leaving the tag free for
        // setRootTag.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings has cleared the flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Updated under the same lock that executeBindings and hasPendingBindings use, so the
            // three calls see a consistent value across threads.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout; any id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super call passed 0 bindings, so no
        // change ever asks for a rebind.
        return false;
    }
}
