/*
 * Binds an order-creation layout inside a FrameLayout to typed fields, with no data variables and
 * no observable fields. The constructor finds eleven views through a fixed id-to-slot table and
 * passes them to CharterInfoBinding in that constructor's parameter order. It then registers this
 * binding on the root and requests a first bind. The dirty flag afterwards records only whether
 * that bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TextImage;

public class CreateOrderBindingImpl extends CharterInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    // we use the dirty flags to decide which fields/ids/this need to be updated
    // for a given state change.
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the root FrameLayout. The ids below fill slots 1 to 11, the number being the
        // index into the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_shift_time, 1);
        sViewsWithIds.put(R.id.create_start_to_end, 2);
        sViewsWithIds.put(R.id.create_refund_time, 3);
        sViewsWithIds.put(R.id.create_invoice, 4);
        sViewsWithIds.put(R.id.create_agreement, 5);
        sViewsWithIds.put(R.id.create_shift_count_layout, 6);
        sViewsWithIds.put(R.id.create_marking_price, 7);
        sViewsWithIds.put(R.id.create_amount, 8);
        sViewsWithIds.put(R.id.create_hire_shift_time, 9);
        sViewsWithIds.put(R.id.create_count, 10);
        sViewsWithIds.put(R.id.create_block, 11);
    }

    public CreateOrderBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven mapped ids.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CreateOrderBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The arguments follow the parent's parameter order, not slot order. The agreement
        // TextImage from slot 5 comes first, then the amount text from slot 8, and the count
        // layout from slot 6 is the only LinearLayout.
        super(dataBindingComponent, root, 0, (TextImage) objects[5], (TextView) objects[8], (TextView) objects[11], (TextView) objects[10], (TextView) objects[9], (TextView) objects[4], (TextView) objects[7], (TextView) objects[3], (LinearLayout) objects[6], (TextView) objects[1], (TextView) objects[2]);
        this.rootLayout = (FrameLayout) objects[0];
        // Clears the tag that data binding layout processing left on the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so running the bindings only marks them as done.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a bind as pending. requestRebind schedules executeBindings, which clears the
            // flag.
            this.dirtyFlags = 1L;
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
