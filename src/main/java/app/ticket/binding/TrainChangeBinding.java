/*
 * Connects a layout rooted at a LinearLayout to the three view fields of TitleTextBinding, a
 * TitleView and two TextViews, with no variables or observed fields. mapBindings fills four slots:
 * slot 0 is the root and slots 1 to 3 come from the static id table. The private constructor casts
 * them into the parent, tags the root and marks the binding dirty. After that, the overrides share
 * only mDirtyFlags under the object's lock.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class TrainChangeBinding extends TitleTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    /**
     * -1 sets every bit, so hasPendingBindings() is true from construction.
     */
    private long mDirtyFlags = -1;

    public TrainChangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrainChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: bindings[1] is the title, then bindings[3],
        // R.id.train_change_to_detail, comes before bindings[2], R.id.train_change_to_main. Both
        // are TextViews, so swapping them compiles but swaps the fields.
        super(bindingComponent, root, 0
                , (com.caltevan.lib.widget.TitleView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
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
        sViewsWithIds.put(R.id.train_change_title, 1);
        sViewsWithIds.put(R.id.train_change_to_main, 2);
        sViewsWithIds.put(R.id.train_change_to_detail, 3);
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
