/*
 * Binds the ticket web screen, passing the web widget, an error view and a retry text to
 * WebWidgetBinding. mapBindings fills four slots from the LinearLayout root, the private
 * constructor casts them in the superclass order, and then it tags the root and queues a first
 * rebind. No variables are bound, so dirtyFlags only shows whether that rebind has run.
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

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.ticket.client.R;

public class TicketWebBinding extends WebWidgetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags;

    static {
        // Three ids take slots 1 to 3 and the root takes slot 0, so 4 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticket_web_view_widget, 1);
        sViewsWithIds.put(R.id.ticket_web_error_view, 2);
        sViewsWithIds.put(R.id.ticket_web_retry, 3);
    }

    public TicketWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TicketWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts the error RelativeLayout, slot 2, first and the web widget, slot
        // 1, last. Mismatched view types throw ClassCastException here.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (TextView) bindings[3], (BstWebWidget) bindings[1]);
        // All bits start set; invalidateAll then reduces this to 1 and queues a rebind.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag mapBindings used on the root so it is not mapped again as a bound view.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root for later lookup through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so the pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports work pending from construction or invalidateAll until the next
            // executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the super call registered 0 bindings.
        return false;
    }
}
