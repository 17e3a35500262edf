/*
 * Binds a zoomable image screen in a ConstraintLayout to typed fields, with no data variables and
 * no observable fields. A title, a ZoomableImageView and a progress bar are found by id, passed to
 * ZoomImageBinding, and then a first bind is requested. The dirty flag afterwards only records
 * whether that bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.handy.widget.ZoomableImageView;
import com.caltevan.lib.widget.TitleView;

public class SiteImageBindingImpl extends ZoomImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // we use the dirty flags to decide which fields/ids/this need to be updated
    // for a given state change.
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the root ConstraintLayout. The title, image and progress bar take slots 1, 2
        // and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_site_image_title, 1);
        sViewsWithIds.put(R.id.v_zoomable_image_view, 2);
        sViewsWithIds.put(R.id.v_progress_bar, 3);
    }

    public SiteImageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SiteImageBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The order is the parent's parameter order: the progress bar from slot 3, then the title
        // from slot 1, then the zoomable image from slot 2.
        super(dataBindingComponent, root, 0, (ProgressBar) objects[3], (TitleView) objects[1], (ZoomableImageView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the tag that data binding layout processing left on the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the pending mark.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a bind as pending. requestRebind then schedules executeBindings, which sets
            // the flag back to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Has no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
