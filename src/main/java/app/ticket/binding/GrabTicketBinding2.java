/*
 * Binds a RelativeLayout-rooted screen with a title, a clickable text, a change icon, start and
 * end texts, three ChoiceNoticeText fields and an end-time row, and hands them to
 * GrabChoiceBinding. The public constructor has mapBindings place the nine id-mapped views in
 * slots 1 to 9 of a ten-slot array. The private constructor casts them into the parent's parameter
 * order, clears the root's tag, tags the root with this binding and schedules the first rebind.
 * There are no variables, so the dirty flag only marks that a rebind is pending.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.grab.widget.ChoiceNoticeText;

public class GrabTicketBinding2 extends GrabChoiceBinding {

    // ######################################################################
    // ### Variables
    // ######################################################################

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes     = null;
    @Nullable
    private static final SparseIntArray                 sViewsWithIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;


    // ######################################################################
    // ### Initialize
    // ######################################################################
    static {
        // The slot numbers here must agree with the indices in the private constructor; for
        // example, R.id.click_grab_train_ticket lands in slot 2, which is cast to TextView as the
        // parent's first view.
        GrabTicketBinding2.sViewsWithIds.put(R.id.title_grab_train_ticket, 1);
        GrabTicketBinding2.sViewsWithIds.put(R.id.click_grab_train_ticket, 2);
        GrabTicketBinding2.sViewsWithIds.put(R.id.grab_train_ticket_change, 3);
        GrabTicketBinding2.sViewsWithIds.put(R.id.grab_train_ticket_start, 4);
        GrabTicketBinding2.sViewsWithIds.put(R.id.grab_train_ticket_end, 5);
        GrabTicketBinding2.sViewsWithIds.put(R.id.grab_train_ticket_time, 6);
        GrabTicketBinding2.sViewsWithIds.put(R.id.grab_train_ticket_shift, 7);
        GrabTicketBinding2.sViewsWithIds.put(R.id.grab_train_ticket_sit, 8);
        GrabTicketBinding2.sViewsWithIds.put(R.id.layout_grab_ticket_end_time, 9);
    }

    public GrabTicketBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root at 0 and the ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, GrabTicketBinding2.sIncludes,
            GrabTicketBinding2.sViewsWithIds));
    }

    private GrabTicketBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the order 2, 3, 5, 7, 8, 4, 6, 9, 1 to match the parent's parameters,
        // and slots 6, 7 and 8 must hold ChoiceNoticeText views or the cast fails.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[5],
            (ChoiceNoticeText) bindings[7], (ChoiceNoticeText) bindings[8], (TextView) bindings[4],
            (ChoiceNoticeText) bindings[6], (LinearLayout) bindings[9], (TitleView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first rebind runs on a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction or invalidateAll until executeBindings clears the
                // flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Nothing observable is tracked, so field changes never schedule a rebind.
        return false;
    }
}
