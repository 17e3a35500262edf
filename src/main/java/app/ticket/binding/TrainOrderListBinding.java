/*
 * Connects a layout rooted at a FrameLayout to the three view fields of ToolbarTabBinding, an
 * AppCompatImageView, a TitleView and a TabFullWidget, with no variables or observed fields.
 * mapBindings fills four slots: slot 0 is the root and slots 1 to 3 come from the static id table.
 * The private constructor casts them into the parent, tags the root and marks the binding dirty.
 * The overrides then share mDirtyFlags under the object's lock.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class TrainOrderListBinding extends ToolbarTabBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mRoot;
    /**
     * -1 makes hasPendingBindings() true until executeBindings() stores 0.
     */
    private long mDirtyFlags = -1;

    public TrainOrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrainOrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes bindings[3], R.id.train_order_contact_service, first. Each slot has a
        // distinct type here, so a wrong slot fails with ClassCastException rather than binding
        // silently to the wrong view.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3], (com.caltevan.lib.widget.TitleView) bindings[1], (com.caltevan.lib.widget.TabFullWidget) bindings[2]);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Clears the dirty flags once the bindings have run.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.train_order_list_title, 1);
        sViewsWithIds.put(R.id.train_tab_widget, 2);
        sViewsWithIds.put(R.id.train_order_contact_service, 3);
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
