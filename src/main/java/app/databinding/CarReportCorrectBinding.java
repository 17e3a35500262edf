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
import com.caltevan.client.car.online.report.widget.CarReportMap;
import com.caltevan.client.car.online.report.widget.CarReportScene;

public class CarReportCorrectBinding extends CarReportBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // Slots 1 to 9 follow the order of these entries; slot 0 holds the root LinearLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.car_report_corrects_origin_name, 1);
        viewIds.put(R.id.car_report_correct_origin_address, 2);
        viewIds.put(R.id.car_report_correct_scene, 3);
        viewIds.put(R.id.car_report_correct_map, 4);
        viewIds.put(R.id.car_report_correct_more, 5);
        viewIds.put(R.id.car_report_correct_image, 6);
        viewIds.put(R.id.car_report_correct_phone, 7);
        viewIds.put(R.id.car_report_correct_describe, 8);
        viewIds.put(R.id.car_report_correct_submit, 9);
    }

    public CarReportCorrectBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includes, viewIds));
    }

    private CarReportCorrectBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slot 8 comes
        // first and slot 1 comes last. Slots 7 and 8 are both CarReportEdit, so swapping them
        // would still compile and exchange the two views.
        super(dataBindingComponent, view, 0, (CarReportEdit) bindings[8], (CarReportImage) bindings[6], (CarReportMap) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[2], (CarReportEdit) bindings[7], (CarReportScene) bindings[3], (TextView) bindings[9], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are tracked and
        // no change triggers a rebind.
        return false;
    }
}
