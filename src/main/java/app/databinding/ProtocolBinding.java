/*
 * Binds a LinearLayout root holding a TitleView and a TabFullWidget to TabFullBinding. The public
 * constructor maps three slots, the root plus two ids. The private one passes the widget and the
 * title up in that order, attaches this binding to the root and requests a rebind. Rebinding only
 * resets dirtyFlags, and variables and field changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TabFullWidget;
import com.caltevan.lib.widget.TitleView;

public class ProtocolBinding extends TabFullBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes = null;
        // Slots 1 and 2 follow the root at slot 0, so the array holds 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.v_protocol_title, 1);
        viewsWithIds.put(R.id.v_protocol_tab, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ProtocolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ProtocolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The superclass takes the tab widget before the title, so slot 2 is passed ahead of slot
        // 1.
        super(bindingComponent, root, 0, (TabFullWidget) bindings[2], (TitleView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings, which clears the flag set just above.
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
