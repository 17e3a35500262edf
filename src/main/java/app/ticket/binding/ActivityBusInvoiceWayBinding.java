/*
 * Gives the invoice way screen typed access to its nine views through BusOrderDetailBinding2.
 * mapBindings walks the root once and fills ten slots from sViewsWithIds. The private constructor
 * casts slots 1 to 9 into the superclass and keeps slot 0, the root LinearLayout, in mRoot. The
 * layout has no variables, so the only state is mDirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads, all under the object's lock.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

/**
 * Binding of activity_bus_invoice_way, the ways to get an invoice (link or code), as
 * BusInvoiceWayActivity reads them through BusOrderDetailBinding2.
 */
public class ActivityBusInvoiceWayBinding extends BusOrderDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order, and most are TextView casts, so moving an id still compiles but
        // wires the wrong text into the superclass.
        sViewsWithIds.put(R.id.bus_invoice_way_link, 1);
        sViewsWithIds.put(R.id.bus_invoice_way_link_tip, 2);
        sViewsWithIds.put(R.id.bus_invoice_way_open, 3);
        sViewsWithIds.put(R.id.bus_invoice_way_copy_link, 4);
        sViewsWithIds.put(R.id.bus_invoice_way_qrcode, 5);
        sViewsWithIds.put(R.id.bus_invoice_way_code, 6);
        sViewsWithIds.put(R.id.bus_invoice_way_copy_code, 7);
        sViewsWithIds.put(R.id.bus_invoice_way_code_tip, 8);
        sViewsWithIds.put(R.id.bus_invoice_way_title, 9);
    }

    @NonNull
    private final LinearLayout mRoot;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityBusInvoiceWayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine mapped ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityBusInvoiceWayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TitleView) bindings[9]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 alone marks the whole layout dirty, and requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 1;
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
