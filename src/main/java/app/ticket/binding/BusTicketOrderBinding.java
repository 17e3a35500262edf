/*
 * Connects a layout rooted at a LinearLayout to the six view fields of PageListBinding, among them
 * a RecyclerView, a SwipeRefreshLayout and a DefaultPage, with no variables or observed fields.
 * mapBindings fills a seven-slot array whose slot 0 is the root and whose other slots are numbered
 * by the static id table. The private constructor casts each slot into the parent's fields before
 * tagging the root. The three lifecycle overrides share only mDirtyFlags, under the object's lock.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class BusTicketOrderBinding extends PageListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    /**
     * -1 makes hasPendingBindings() true until executeBindings() stores 0; invalidateAll() stores 1.
     */
    private long mDirtyFlags = -1;

    public BusTicketOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers the root slot plus the six ids put in sViewsWithIds, the highest of which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BusTicketOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6], the R.id.bus_ticket_order_contact_service view, is passed first as an
        // AppCompatImageView because the parent's parameter order differs from slot order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.caltevan.lib.widget.DefaultPage) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.caltevan.lib.widget.TitleView) bindings[1]
                , (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it; setRootTag then attaches this
        // binding to the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll(), which sets the flag to 1, after every field is assigned.
        invalidateAll();
    }

    // Clears the dirty flags once the bindings have run.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bus_ticket_order_title, 1);
        sViewsWithIds.put(R.id.order_refresh, 2);
        sViewsWithIds.put(R.id.order_refresh_hint, 3);
        sViewsWithIds.put(R.id.bus_ticket_order_recycler, 4);
        sViewsWithIds.put(R.id.bus_ticket_order_no_data, 5);
        sViewsWithIds.put(R.id.bus_ticket_order_contact_service, 6);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
