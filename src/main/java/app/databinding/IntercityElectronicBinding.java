/*
 * Binds the intercity electronic ticket layout to the fields of CharterOrderDetailBinding.
 * mapBindings fills a 22-slot array with the root at slot 0 and 21 id-tagged views at slots 1 to
 * 21. The private constructor casts each slot and passes them in the parent's argument order, and
 * it keeps the root here as a RelativeLayout. With no variables, the rebind cycle only moves
 * mDirtyFlags: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it
 * under the same lock.
 */
package app.databinding;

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

import com.caltevan.car.client.R;
import com.caltevan.client.widget.ArcGradualView;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public class IntercityElectronicBinding extends CharterOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Ids take slots 1 to 21 in insertion order; adding a view needs a new slot number, a
        // larger count in the mapBindings call and a matching cast in the private constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_title, 1);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_gradual, 2);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_order_no, 3);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_bar_code, 4);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_qr_bg, 5);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_qr_code, 6);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_checked, 7);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_name, 8);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_card_no, 9);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_service_time, 10);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_inspect, 11);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_start, 12);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_end, 13);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_time, 14);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_address, 15);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_address_detail, 16);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_ticket_title, 17);
        VIEWS_WITH_IDS.put(R.id.intercity_el_ticket_recycler, 18);
        VIEWS_WITH_IDS.put(R.id.intercity_electronic_bottom, 19);
        VIEWS_WITH_IDS.put(R.id.intercity_el_ticket_previous, 20);
        VIEWS_WITH_IDS.put(R.id.intercity_el_ticket_next, 21);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout root;

    public IntercityElectronicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the 21 table entries; with a smaller count, the array would end
        // before the highest slots and the constructor's read of index 21 would fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    private IntercityElectronicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the parent's parameter order, so slots are picked out of sequence:
        // ticket-next (slot 21) and ticket-previous (slot 20) lead, and the title (slot 1) closes
        // the list.
        super(bindingComponent, root, 0, (TextView) bindings[21], (TextView) bindings[20], (MostRecyclerView) bindings[18], (TextView) bindings[15], (TextView) bindings[16], (ImageView) bindings[4], (LinearLayout) bindings[19], (TextView) bindings[9], (LinearLayout) bindings[7], (TextView) bindings[13], (ArcGradualView) bindings[2], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[17], (TextView) bindings[14], (TitleView) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same monitor that invalidateAll and executeBindings use to
        // write it, so a check sees the latest write from another thread.
        synchronized(this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
