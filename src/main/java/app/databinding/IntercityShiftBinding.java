/*
 * Binds a FrameLayout-rooted list screen to RefreshListBinding: a SwipeRefreshLayout, a TextView,
 * a RecyclerView, a DefaultPage and an inner FrameLayout. Slot 1 has no id entry, so it comes from
 * the tag-based mapping in mapBindings rather than from viewsWithIds. The constructor then clears
 * the tags on rootFrame and on the root, and schedules a rebind that only resets dirtyFlags.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public class IntercityShiftBinding extends RefreshListBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The ids start at slot 2 because slot 0 is the root and slot 1 is not mapped by id. The
        // highest slot, 5, sets the array size of 6.
        viewsWithIds.put(R.id.intercity_shift_refresh, 2);
        viewsWithIds.put(R.id.intercity_shift_refresh_hint, 3);
        viewsWithIds.put(R.id.intercity_shift_recycler, 4);
        viewsWithIds.put(R.id.intercity_shift_no, 5);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public IntercityShiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private IntercityShiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Casts slots 1, 5, 4, 2, 3, in the order the superclass constructor declares its
        // parameters.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (com.caltevan.lib.widget.DefaultPage) bindings[5],
                (RecyclerView) bindings[4], (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[2], (TextView) bindings[3]);

        // rootFrame is assigned by the superclass constructor, so it can only be used after super
        // returns. This tag and the root's tag are both cleared once mapping is done.
        this.rootFrame.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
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
