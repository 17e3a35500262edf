/*
 * Builds the concrete binding for activity_car_report_add. The constructor has mapBindings walk
 * the inflated tree once, placing each id-bearing view in the slot that sViewsWithIds assigns. It
 * then casts the slots into the parent's alphabetical field order and keeps the root LinearLayout.
 * The layout has no variables or observed fields, so a dirty-flag long set by invalidateAll and
 * cleared by executeBindings is all the binding state there is.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarReportAddBindingImpl extends ActivityCarReportAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_report_add_name, 1);
        sViewsWithIds.put(R.id.car_report_add_map, 2);
        sViewsWithIds.put(R.id.car_report_add_address, 3);
        sViewsWithIds.put(R.id.car_report_add_image, 4);
        sViewsWithIds.put(R.id.car_report_add_phone, 5);
        sViewsWithIds.put(R.id.car_report_add_describe, 6);
        // Slots follow registration order from 1, in the same sequence as the ids, with slot 0 for
        // the root. For example, car_report_add_address gets 3, so bindings[3] becomes the first
        // constructor argument, carReportAddAddress.
        sViewsWithIds.put(R.id.car_report_add_submit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarReportAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root slot plus seven mapped ids, so the size and the map must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCarReportAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four CarReportEdit slots are 3, 6, 1 and 5 for address, describe, name and phone.
        // Since the casts cannot catch a mix-up among these four, each index must match its field.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.report.widget.CarReportEdit) bindings[3]
            , (com.caltevan.client.car.online.report.widget.CarReportEdit) bindings[6]
            , (com.caltevan.client.car.online.report.widget.CarReportImage) bindings[4]
            , (com.caltevan.client.car.online.report.widget.CarReportMap) bindings[2]
            , (com.caltevan.client.car.online.report.widget.CarReportEdit) bindings[1]
            , (com.caltevan.client.car.online.report.widget.CarReportEdit) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so that bind can retrieve it.
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, because no variables need their own flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notice leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
