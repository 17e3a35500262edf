package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public class OrderListBinding extends RefreshListBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.order_title, 1);
        viewIds.put(R.id.order_invoice, 2);
        viewIds.put(R.id.order_refresh, 3);
        viewIds.put(R.id.order_refresh_hint, 4);
        viewIds.put(R.id.order_recycler, 5);
        viewIds.put(R.id.order_no_data, 6);
        viewIds.put(R.id.order_contact_service, 7);
    }

    public OrderListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots: the root at 0 plus the seven ids mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includes, viewIds));
    }

    private OrderListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots reach RefreshListBinding2 as 7, 2, 6, 5, 3, 4, 1: contact icon, invoice, no-data
        // page, recycler, refresh layout, hint, title. The invoice and hint are both TextViews, so
        // their positions must not be swapped.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[7], (TextView) bindings[2], (DefaultPage) bindings[6], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[3], (TextView) bindings[4], (TitleView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be found again later from its root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so executing bindings only resets the flag to clean.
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
            // Setting the flag to 1 before requestRebind makes hasPendingBindings report true
            // until the rebind runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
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
