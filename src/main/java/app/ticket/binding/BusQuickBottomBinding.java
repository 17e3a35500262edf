/*
 * Binds a small layout whose root is a FrameLayout to the three views declared by
 * ItemFrameBinding. mapBindings fills a 3-slot array: slot 0 is the root, and slots 1 and 2 are
 * the text and shift views found through sViewsWithIds. There are no variables or observed fields,
 * so a bind pass only clears mDirtyFlags.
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

import com.caltevan.ticket.client.R;

public class BusQuickBottomBinding extends ItemFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_quick_bottom_have_text, 1);
        sViewsWithIds.put(R.id.bus_quick_bottom_have_shift, 2);
    }
    private long mDirtyFlags = -1L;

    public BusQuickBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BusQuickBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root reaches the parent as a constructor argument rather than as a field of this
        // class. bindings[2] is cast only to View, so a view of any type with that id fits.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // container is the inherited field set by the super call, so it already holds bindings[0]
        // here.
        this.container.setTag(null);
        setRootTag(root);
        // Once mDirtyFlags is 1, hasPendingBindings reports true until the requested rebind runs
        // executeBindings.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept; true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the parent was told, through the 0 passed above, that no
        // observable fields exist.
        return false;
    }
}
