/*
 * Concrete binding for a phone-check screen: a title bar, top and bottom tips, a captcha text with
 * a copy action, and a state title, state text and refresh action. The constructor maps eight
 * id-tagged views and the root, passes the eight to TrainCheckBinding and keeps the root. It then
 * schedules a rebind that only clears dirtyFlags, so text is set elsewhere through the public view
 * fields.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class TrainCheckPhoneBinding extends TrainCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 8 are listed here, and slot 0 belongs to the root. The casts below must use
        // these same numbers.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.train_check_phone_title, 1);
        viewIds.put(R.id.train_check_phone_tip_top, 2);
        viewIds.put(R.id.train_check_phone_captcha, 3);
        viewIds.put(R.id.train_check_phone_copy, 4);
        viewIds.put(R.id.train_check_phone_tip_bottom, 5);
        viewIds.put(R.id.train_check_state_title, 6);
        viewIds.put(R.id.train_check_phone_state, 7);
        viewIds.put(R.id.train_check_state_refresh, 8);
    }

    /**
     * Root from slot 0, held only by this class.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts as -1. The constructor sets it to 1, and executeBindings sets it to 0, each time
     * under this object's lock.
     */
    private long dirtyFlags = -1L;

    public TrainCheckPhoneBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The length of 9 is the eight ids plus the root.
        this(component, view, mapBindings(component, view, 9, includes, viewIds));
    }

    private TrainCheckPhoneBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Seven of the eight arguments are TextViews. The indices, such as 3, 4, 7, 5 and 2 for
        // the first five, must follow the parent's parameter order, or texts land in the wrong
        // fields without any error.
        super(component, view, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[2], (TitleView) bindings[1], (TextView) bindings[8], (TextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Releases the tag mapping read, so setRootTag can attach this binding.
        this.rootLayout.setTag(null);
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
            // Any nonzero mask means a pass is still due. For example, after construction it is 1
            // until executeBindings runs.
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
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
}
