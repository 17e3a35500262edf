/*
 * Builds the binding for a layout with a ConstraintLayout root. The root holds a SurfaceView, an
 * overlay View, a FrameLayout, two AppCompatImageViews and two TextViews. mapBindings fills an
 * array of eight slots, and the private constructor passes the slots to ScanViewBinding's fields
 * in that class's parameter order. No variables or observable fields are bound, so only the
 * pending-rebind flag changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;

public class ScanFrameBindingImpl extends ScanViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the surface, slot 2 the overlay, slot 3 the frame, slots 4 and 6 the two
        // images, and slots 5 and 7 the two texts.
        sViewsWithIds.put(R.id.surface_view, 1);
        sViewsWithIds.put(R.id.mask_overlay, 2);
        sViewsWithIds.put(R.id.scan_frame, 3);
        sViewsWithIds.put(R.id.iv_scan_back, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.iv_light, 6);
        sViewsWithIds.put(R.id.tv_light, 7);
    }

    public ScanFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScanFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (iv_light) goes to ivLight, 4 to ivScanBack, 2 to maskOverlay, 3 to scanFrame, 1
        // to surfaceView, 7 to tvLight and 5 to tvTip. A cast that does not match the layout
        // throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[4], (View) bindings[2], (FrameLayout) bindings[3],
                (SurfaceView) bindings[1], (TextView) bindings[7], (TextView) bindings[5]);
        // Starts with every bit set. invalidateAll below sets the flag to 1 and schedules the
        // first rebind.
        mDirtyFlags = -1;
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag on the root slot. setRootTag then records this binding on the view passed
        // in.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here. Clearing the flag makes hasPendingBindings return false.
            this.mDirtyFlags = 0;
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }
}
