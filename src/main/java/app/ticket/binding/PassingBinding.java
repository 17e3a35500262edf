/*
 * Binds a layout with a FrameLayout root to four mapped child views: an image view, a
 * RecyclerView, a TextView and a nested FrameLayout. mapBindings fills five slots from the id
 * table, and the private constructor hands them to the parent in its parameter order. The binding
 * holds no data variables, so its only state is the dirty flag.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;

public class PassingBinding extends BasePassingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_passing_layout, 1);
        sViewsWithIds.put(R.id.iv_passing_close, 2);
        sViewsWithIds.put(R.id.tv_passing_count, 3);
        sViewsWithIds.put(R.id.rv_passing, 4);
    }

    public PassingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PassingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root FrameLayout, is passed last, after slot 1, the other FrameLayout. Both
        // have the same type, so swapping them would not fail a cast and would point the parent's
        // fields at the wrong views.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[0]
        );
        // Uses the parent's rootLayout field, which can only be read after super has returned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
