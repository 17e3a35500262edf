/*
 * Implements the service-package popup binding. The static table maps thirteen layout ids to slots
 * 1 to 13, and mapBindings fills a 14-slot array whose slot 0 is the RelativeLayout root. The
 * private constructor casts each slot into the superclass's fields. A dirty flag shared under this
 * object's monitor by invalidateAll, hasPendingBindings and executeBindings records a pending
 * rebind; nothing is bound, so a rebind just clears it.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarServicePackageOneBindingImpl extends PopupCarServicePackageOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow listing order. For example, popup_car_package_product_web is slot 10
        // and is cast to BstWebWidget.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_car_package_layout, 1);
        sViewsWithIds.put(R.id.popup_car_package_name, 2);
        sViewsWithIds.put(R.id.popup_car_package_label, 3);
        sViewsWithIds.put(R.id.popup_car_package_delete, 4);
        sViewsWithIds.put(R.id.popup_car_package_dec, 5);
        sViewsWithIds.put(R.id.popup_car_package_detail, 6);
        sViewsWithIds.put(R.id.popup_car_package_tip, 7);
        sViewsWithIds.put(R.id.popup_car_package_recycler, 8);
        sViewsWithIds.put(R.id.popup_car_package_product_title, 9);
        sViewsWithIds.put(R.id.popup_car_package_product_web, 10);
        sViewsWithIds.put(R.id.popup_car_package_product_layout, 11);
        sViewsWithIds.put(R.id.popup_car_package_product_protocol, 12);
        sViewsWithIds.put(R.id.popup_car_package_product_submit, 13);
    }

    public PopupCarServicePackageOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is one root slot plus the thirteen ids, so a new id would need both a table
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopupCarServicePackageOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass's field names, so the indices jump around:
        // bindings[5] (popup_car_package_dec) comes first and bindings[0], the root, is second to
        // last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.caltevan.base.web.bridge.BstWebWidget) bindings[10]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        // The root is reached through the inherited popupCarPackageRoot field, so no separate root
        // field is kept. Its tag is cleared before setRootTag stores this binding on root.
        this.popupCarPackageRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
