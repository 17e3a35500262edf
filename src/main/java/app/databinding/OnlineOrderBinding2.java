/*
 * Binds the online order amount section to its views: the amount layout, pay amount, unit,
 * discount, refund amount, a show toggle with text and icon, and a list. No expressions are bound.
 * mapBindings fills ten slots from the viewIds table, with the root LinearLayout at slot 0. The
 * private constructor passes slots 1 to 9 to the parent in its parameter order and keeps the root
 * to clear its tag. invalidateAll schedules a rebind, and that rebind only resets the dirty mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public class OnlineOrderBinding2 extends UserInfoBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Kept only to clear its inflation tag; the LinearLayout at slot 6 is a different view and
     * goes to the parent.
     */
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public OnlineOrderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine listed ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private OnlineOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The discount at slot 4 is the second argument, ahead of the pay amount at slot 2, and
        // the list at slot 9 is passed before the refund amount at slot 5. These casts must track
        // the parent's parameter order, not the table order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1],
                (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], (MostRecyclerView) bindings[9],
                (TextView) bindings[5], (LinearLayout) bindings[6],
                (ImageView) bindings[8], (TextView) bindings[7]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's inflation tag.
        this.rootLayout.setTag(null);

        // Stores the binding on the root so it can be retrieved from the view.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so a pass just marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the scheduled pass has cleared the mark set by invalidateAll.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Leaves the actual pass to the framework's scheduling.
        this.requestRebind();
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slot 0 is omitted because mapBindings assigns it to the root.
        viewIds.put(R.id.online_order_amount_layout, 1);
        viewIds.put(R.id.online_order_pay_amount, 2);
        viewIds.put(R.id.online_order_price_unit, 3);
        viewIds.put(R.id.online_order_discount, 4);
        viewIds.put(R.id.online_order_refund_amount, 5);
        viewIds.put(R.id.online_order_show, 6);
        viewIds.put(R.id.online_order_show_text, 7);
        viewIds.put(R.id.online_order_show_icon, 8);
        viewIds.put(R.id.online_order_recycler, 9);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, with the value discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change triggers a rebind.
        return false;
    }
}
