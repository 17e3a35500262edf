/*
 * Binds a layout holding a title view and an image to typed fields, with no data variables and no
 * observable fields. The constructor finds the views through a fixed id-to-slot table and passes
 * them to the parent binding. It then registers this binding on the root and requests a first
 * bind. After that the dirty flag records only whether that bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public class CarReportImageBindingImpl extends TitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    // we use the dirty flags to decide which fields/ids/this need to be updated
    // for a given state change.
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the root layout. Slots 1 and 2 hold the title and the image, found by these
        // ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_report_image_title, 1);
        sViewsWithIds.put(R.id.car_report_image, 2);
    }

    public CarReportImageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 3 is the number of slots: the root plus the two mapped views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CarReportImageBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The views are passed in the order the parent constructor takes them, so the image in
        // slot 2 comes before the title in slot 1.
        super(dataBindingComponent, root, 0, (AppCompatImageView) objects[2], (TitleView) objects[1]);
        this.rootLayout = (LinearLayout) objects[0];
        // Clears the tag that data binding layout processing left on the root layout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so running the bindings only marks them as done.
        synchronized (this) {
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
            // Any nonzero value means a bind is pending. requestRebind then schedules
            // executeBindings, which sets the flag back to 0.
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
