/*
 * Concrete binding for a tab layout in a FrameLayout: a full-width tab widget and two text views.
 * The constructor maps them, passes them to TabFullBinding and keeps the root. It then schedules a
 * rebind, and executeBindings only resets the dirty mask because no variables are bound.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TabFullWidget;
import com.caltevan.ticket.client.R;

public class TempTabBinding extends TabFullBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The two text views take slots 1 and 2 and the tab widget takes slot 3. Slot 0 is the
        // root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.temp_test, 1);
        viewIds.put(R.id.temp_test_1, 2);
        viewIds.put(R.id.temp_car_tab, 3);
    }

    /**
     * Root from slot 0. It is not given to the parent constructor.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * All bits set until the constructor calls invalidateAll, and guarded by this binding's
     * monitor.
     */
    private long dirtyFlags = -1L;

    public TempTabBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The length of 4 covers three ids plus the root.
        this(component, view, mapBindings(component, view, 4, includes, viewIds));
    }

    private TempTabBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The tab widget in slot 3 comes first, followed by slots 1 and 2. This matches the
        // parent's parameter order.
        super(component, view, 0, (TabFullWidget) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapping used, so setRootTag can store this binding there.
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
        // Always returns true and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }
}
