/*
 * Concrete binding for an order-revenue layout of three text views inside a LinearLayout. The root
 * itself is passed to BusTipBinding as the container, so no separate root field is needed. After
 * mapping, the constructor schedules a rebind, and that pass only clears the dirty mask.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class BusOrderRevenueBinding extends BusTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Three text views occupy slots 1 to 3, and the root occupies slot 0.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bus_order_revenue_1, 1);
        viewIds.put(R.id.bus_order_revenue_2, 2);
        viewIds.put(R.id.bus_order_revenue_3, 3);
    }

    /**
     * Starts as -1, meaning every bit is pending. It becomes 1 on invalidateAll and 0 after
     * executeBindings, always under this object's lock.
     */
    private long dirtyFlags = -1L;

    public BusOrderRevenueBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The length of 4 is the three ids plus the root.
        this(component, view, mapBindings(component, view, 4, includes, viewIds));
    }

    private BusOrderRevenueBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0, the root LinearLayout, is passed as the last argument. The parent's container
        // field is therefore the root view itself.
        super(component, view, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (LinearLayout) bindings[0]);
        // The parent now holds the root in textContainer, so the mapping tag is cleared through
        // that field.
        this.textContainer.setTag(null);
        setRootTag(view);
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
        // Every id is accepted and discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never signals a change.
        return false;
    }
}
