/*
 * Holds direct references to the bus refund screen's views and hands them to RecordListBinding in
 * one pass over the view tree. The public constructor has mapBindings fill a six-slot array. The
 * private constructor casts each slot into the superclass's parameter order, tags the root and
 * schedules a first rebind. The layout binds no variables or observable fields, so dirtyFlags only
 * records whether that scheduled pass has run yet.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class BusRefundBinding extends RecordListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // which is why numbering starts at 1 and mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_refund_title, 1);
        sViewsWithIds.put(R.id.bus_refund_recycler, 2);
        sViewsWithIds.put(R.id.bus_refund_service_call, 3);
        sViewsWithIds.put(R.id.bus_refund_service_phone, 4);
        sViewsWithIds.put(R.id.bus_refund_ensure, 5);
    }

    public BusRefundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BusRefundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order RecordListBinding's constructor expects, not in id order:
        // slot 5 goes first and slot 1, the TitleView, goes last. A layout whose view at one of
        // these ids has another type fails here with ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[5], (MostRecyclerView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (TitleView) bindings[1]);
        // Starts with every bit set; invalidateAll below narrows this to 1 and requests the first
        // rebind.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, so the root is not picked up as a
        // bound view again.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so resetting the flag is the whole pass;
            // afterwards hasPendingBindings reports false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag before requestRebind, so a hasPendingBindings check made in between
            // already sees pending work.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, because this layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
