/*
 * Connects a layout rooted at a RelativeLayout to the five view fields of TrainMobileBinding,
 * among them a TrainMobile widget and a RecyclerView, with no variables or observed fields.
 * mapBindings fills six slots: slot 0 is the root and slots 1 to 5 come from the static id table.
 * The private constructor casts them into the parent, tags the root and marks the binding dirty.
 * The three overrides share only mDirtyFlags, which they read and write under the object's lock.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class TrainContactBinding extends TrainMobileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mRoot;
    /**
     * -1 sets every bit, so hasPendingBindings() reports dirty until executeBindings() stores 0.
     */
    private long mDirtyFlags = -1;

    public TrainContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrainContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here parent order matches slot order, 1 through 5. Slot 3, R.id.train_other_account,
        // must hold a TrainMobile or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.caltevan.lib.widget.TitleView) bindings[2]
                , (com.caltevan.ticket.expand.train.widget.TrainMobile) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Clears the dirty flags once the bindings have run.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Setting zero under the same lock as hasPendingBindings() makes the cleared state
            // visible to a caller on another thread.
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
        sViewsWithIds.put(R.id.train_contact_next, 1);
        sViewsWithIds.put(R.id.train_contact_title, 2);
        sViewsWithIds.put(R.id.train_other_account, 3);
        sViewsWithIds.put(R.id.train_other_add, 4);
        sViewsWithIds.put(R.id.train_other_recycle_view, 5);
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
