/*
 * Wraps a layout with a FrameLayout root that holds a side panel, a close image and a
 * RecyclerView, and passes them to RecyclerBindingBase. The public constructor maps four slots,
 * and the private one casts them, clears the root's plain tag, tags the root with this binding and
 * invalidates it. mDirtyFlags links the lifecycle methods: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings is true while it is nonzero.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding2 extends RecyclerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray views = new SparseIntArray();
    // view ids mapped to their binding slots
    static {
        // Slot 1 becomes leftPanel, slot 2 becomes logo and slot 3 becomes recyclerView through
        // the casts below.
        views.put(R.id.popup_feedback_tel_layout, 1);
        views.put(R.id.popup_feedback_tel_close, 2);
        views.put(R.id.popup_feedback_tel_recycler, 3);
    }

    /**
     * -1L marks the binding dirty from construction until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public RecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        // Four slots: the root in slot 0 plus the three id slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, views));
    }

    private RecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 becomes contentFrame, so the base class exposes the root itself as
        // a field.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[3],
                (FrameLayout) bindings[0]);
        // The plain tag is cleared before setRootTag stores this binding under the library's own
        // key.
        contentFrame.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (mDirtyFlags != 0L){
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value, because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never marks the binding dirty.
        return false;
    }
}
