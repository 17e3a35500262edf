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

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

/**
 * Binding of widget_ticket_shift_detail_passenger, the passenger block of a shift's detail: the ids
 * that BusShiftDetailPassenger reads.
 */
public class WidgetTicketShiftDetailPassengerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_add_contact_top, 1);
        sViewsWithIds.put(R.id.shift_detail_add_child, 2);
        sViewsWithIds.put(R.id.shift_detail_add_child_layout, 3);
        sViewsWithIds.put(R.id.shift_detail_add_contact, 4);
        sViewsWithIds.put(R.id.shift_detail_add_contact_notice, 5);
        sViewsWithIds.put(R.id.shift_detail_add_contact_tip, 6);
        sViewsWithIds.put(R.id.shift_detail_add_normal, 7);
        sViewsWithIds.put(R.id.shift_detail_contact_list, 8);
        sViewsWithIds.put(R.id.shift_layout_add_contact_next, 9);
    }

    @NonNull
    public final LinearLayout layoutAddContactTop;

    @NonNull
    public final TextView shiftDetailAddChild;

    @NonNull
    public final LinearLayout shiftDetailAddChildLayout;

    @NonNull
    public final LinearLayout shiftDetailAddContact;

    @NonNull
    public final TextView shiftDetailAddContactNotice;

    @NonNull
    public final TextView shiftDetailAddContactTip;

    @NonNull
    public final TextView shiftDetailAddNormal;

    @NonNull
    public final MostRecyclerView shiftDetailContactList;

    @NonNull
    public final ImageView shiftLayoutAddContactNext;

    @NonNull
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1;

    public WidgetTicketShiftDetailPassengerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WidgetTicketShiftDetailPassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutAddContactTop = (LinearLayout) bindings[1];
        this.shiftDetailAddChild = (TextView) bindings[2];
        this.shiftDetailAddChildLayout = (LinearLayout) bindings[3];
        this.shiftDetailAddContact = (LinearLayout) bindings[4];
        this.shiftDetailAddContactNotice = (TextView) bindings[5];
        this.shiftDetailAddContactTip = (TextView) bindings[6];
        this.shiftDetailAddNormal = (TextView) bindings[7];
        this.shiftDetailContactList = (MostRecyclerView) bindings[8];
        this.shiftLayoutAddContactNext = (ImageView) bindings[9];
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
