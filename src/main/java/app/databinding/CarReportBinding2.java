/*
 * Binds the car report layout's views to typed fields. The public constructor asks
 * ViewDataBinding.mapBindings for an eight-slot array holding the root and seven id-tagged views.
 * The private constructor casts those slots and hands them to CarReportMapBinding2 in that
 * parent's argument order. No variables are bound, so the rebind cycle only moves mDirtyFlags:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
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
import com.caltevan.client.car.online.report.widget.CarReportMap;

public class CarReportBinding2 extends CarReportMapBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // ids take 1 to 7 and mapBindings is asked for 8 slots.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.car_report_add_name, 1);
        VIEWS_WITH_IDS.put(R.id.car_report_add_map, 2);
        VIEWS_WITH_IDS.put(R.id.car_report_add_address, 3);
        VIEWS_WITH_IDS.put(R.id.car_report_add_image, 4);
        VIEWS_WITH_IDS.put(R.id.car_report_add_phone, 5);
        VIEWS_WITH_IDS.put(R.id.car_report_add_describe, 6);
        VIEWS_WITH_IDS.put(R.id.car_report_add_submit, 7);
    }

    /**
     * -1 has every bit set, so a new binding reports pending bindings until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;

    public CarReportBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private CarReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the address edit (slot 3)
        // goes first and the submit TextView (slot 7) last. A layout view whose type differs from
        // its cast throws ClassCastException here.
        super(bindingComponent, root, 0, (CarReportEdit) bindings[3], (CarReportEdit) bindings[6], (CarReportImage) bindings[4], (CarReportMap) bindings[2], (CarReportEdit) bindings[1], (CarReportEdit) bindings[5], (TextView) bindings[7]);
        this.root = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind at once, so the first pass goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and its value ignored; returning true reports the set as
        // handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
