/*
 * Binds the ride-in-progress layout in a LinearLayout to typed fields, with no data variables and
 * no observable fields. Eleven views are found by id and passed to TakeOrderBinding in its
 * parameter order. The binding is then registered on the root and a first bind is requested. The
 * dirty flag afterwards records only whether that bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.FreeInsureView;
import com.caltevan.client.car.online.widget.OrderDriverView;
import com.caltevan.client.car.online.widget.TakeNotify;
import com.caltevan.client.car.online.widget.TakeService;
import com.caltevan.lib.widget.TextTopImage;

public class OnlineTakeBindingImpl extends TakeOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    // we use the dirty flags to decide which fields/ids/this need to be updated
    // for a given state change.
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the root LinearLayout. Each id below is mapped to slots 1 through 11, the
        // index into the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_driver_sos, 1);
        sViewsWithIds.put(R.id.map_take_free_insure, 2);
        sViewsWithIds.put(R.id.online_driver_service, 3);
        sViewsWithIds.put(R.id.online_driver_notify, 4);
        sViewsWithIds.put(R.id.online_driver_view, 5);
        sViewsWithIds.put(R.id.online_take_police, 6);
        sViewsWithIds.put(R.id.online_take_chat, 7);
        sViewsWithIds.put(R.id.online_take_share, 8);
        sViewsWithIds.put(R.id.online_take_change, 9);
        sViewsWithIds.put(R.id.online_take_call_driver, 10);
        sViewsWithIds.put(R.id.online_take_cancel, 11);
    }


    public OnlineTakeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven mapped ids.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OnlineTakeBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The order is the parent's parameter order, not slot order. The FreeInsureView in slot 2
        // comes first, then the notify view in slot 4, the service view in slot 3, the SOS
        // ImageView in slot 1 and the driver view in slot 5. The six TextTopImage actions follow
        // in the order 10, 11, 9, 7, 6, 8: call driver, cancel, change, chat, police, share.
        super(dataBindingComponent, root, 0, (FreeInsureView) objects[2], (TakeNotify) objects[4], (TakeService) objects[3], (ImageView) objects[1], (OrderDriverView) objects[5], (TextTopImage) objects[10], (TextTopImage) objects[11], (TextTopImage) objects[9], (TextTopImage) objects[7], (TextTopImage) objects[6], (TextTopImage) objects[8]);
        this.rootLayout = (LinearLayout) objects[0];
        // Clears the tag that data binding layout processing left on the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so this only marks the bind as done.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so the answer matches the last write.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a bind as pending. requestRebind schedules executeBindings, which resets the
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
