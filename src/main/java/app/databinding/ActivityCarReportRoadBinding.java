/*
 * Gives the road report screen typed access to its views through CarReportRoadBinding. mapBindings
 * walks the root once and fills six slots from sViewsWithIds. The private constructor casts slots
 * 1 to 5 into the superclass and keeps slot 0, the root LinearLayout. Nothing is observed, so the
 * only state is a dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, all under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.car.online.report.widget.CarReportImage;
import com.caltevan.client.car.online.report.widget.CarReportRoadView;

/**
 * Binds activity_car_report_road: the road view, the start and remark edits, the photos and the
 * submit button. The layout declares no variables, so a rebind only clears the dirty flag.
 */
public class ActivityCarReportRoadBinding extends CarReportRoadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_report_road_start, 1);
        sViewsWithIds.put(R.id.car_report_road_image, 2);
        // Slots 1 and 3 both hold CarReportEdit views, start and describe. Swapping these two ids
        // would still cast cleanly but would hand the superclass the wrong edit.
        sViewsWithIds.put(R.id.car_report_road_describe, 3);
        sViewsWithIds.put(R.id.car_report_road_submit, 4);
        sViewsWithIds.put(R.id.car_report_road_view, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarReportRoadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCarReportRoadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CarReportEdit) bindings[1]
            , (CarReportImage) bindings[2]
            , (CarReportEdit) bindings[3]
            , (TextView) bindings[4]
            , (CarReportRoadView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit stands for the whole layout. The field starts with all bits set, so the
            // binding reports pending work even before this call.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
