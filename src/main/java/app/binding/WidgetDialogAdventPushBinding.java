/*
 * Binds widget_dialog_advent_push. mapBindings collects the root FrameLayout and the
 * RoundImageView into a two-slot array, and the private constructor casts them into public fields,
 * tags the root and marks the binding dirty. With no variables bound, a rebind only clears
 * mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.RoundImageView;

/**
 * Binding of widget_dialog_advent_push, one page of the advert push dialog: the image in its frame.
 */
public class WidgetDialogAdventPushBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The 1 is the array slot that mapBindings fills with the image and the constructor reads
        // as bindings[1]; the root takes slot 0.
        sViewsWithIds.put(R.id.widget_advent_img, 1);
    }

    @NonNull
    public final FrameLayout widgetAdventLayout;

    @NonNull
    public final RoundImageView widgetAdventImg;

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 1. executeBindings resets
     * it to 0, which is the value hasPendingBindings checks.
     */
    private long mDirtyFlags = -1;

    public WidgetDialogAdventPushBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WidgetDialogAdventPushBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.widgetAdventLayout = (FrameLayout) bindings[0];
        this.widgetAdventImg = (RoundImageView) bindings[1];
        this.widgetAdventLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // This is called after the lock is released, so the lock covers only the flag write.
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
