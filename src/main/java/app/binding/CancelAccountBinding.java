/*
 * Binds a layout with no data-binding variables to the TitleTextBindingBase fields. mapBindings
 * walks the tree once and fills a four-slot array: the root LinearLayout at 0 and three identified
 * views at 1 to 3. The private constructor casts those into the base class. The flag methods only
 * track whether a rebind pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public class CancelAccountBinding extends TitleTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The three IDs take slots 1 to 3. Slot 0 is reserved for the root LinearLayout.
        viewsWithIds.put(R.id.cancel_account_title, 1);
        viewsWithIds.put(R.id.cancel_account_phone, 2);
        viewsWithIds.put(R.id.cancel_account_next, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;


    private long dirtyFlags = -1L;

    public CancelAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CancelAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse: slot 3 (cancel_account_next) is the first TextView, slot 2
        // (cancel_account_phone) the second, and slot 1 the TitleView.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TitleView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a pass pending and schedules it, so executeBindings runs once on a later pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The local field count is 0, so no observable is watched and there is never a change to
     * report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
