/*
 * Binds a FrameLayout root holding a TitleView, a BstWebWidget and a TextView to WebPageBinding.
 * Four slots are mapped, the root plus three ids, and the private constructor passes them up as 3,
 * 1, 2 to match the superclass parameters. After attaching itself to the root, the binding marks
 * everything dirty. executeBindings then just clears the flag, since nothing is bound by
 * expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public class OnlineFreeInsureBinding extends WebPageBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.online_free_insure_title, 1);
        viewsWithIds.put(R.id.online_free_insure_web, 2);
        viewsWithIds.put(R.id.online_free_insure_protocol, 3);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public OnlineFreeInsureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 4 is one more than the highest slot in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private OnlineFreeInsureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TitleView) bindings[1], (BstWebWidget) bindings[2]);

        this.rootLayout = (FrameLayout) bindings[0];
        // The tag used during mapping is cleared first, then setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Runs after requestRebind. Clearing dirtyFlags to 0 is the whole rebind here.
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
