/*
 * Forwards 13 views found by id and a RelativeLayout root to WebDetailBinding, which owns all the
 * view fields, including a BstWebWidget and a MostRecyclerView. The constructor casts the 14
 * mapped slots into the superclass's order and clears the tag of the inherited bottomLayout. It
 * then stores the binding on the root and schedules a pass. dirtyFlags is the only state of its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class PopupCarPackageBinding extends WebDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 13; slot 0 is the root, passed to the superclass as the thirteenth
     * argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
    private long dirtyFlags = -1L;

    public PopupCarPackageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = slot 0 plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopupCarPackageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass's, not slot order: it starts with slots 5, 4 and 6 and
        // ends with the root and then slot 7.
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
        // bottomLayout is a superclass field, so it is set only after the super call. Its tag is
        // cleared before the binding is stored on the root.
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it, so the flag stays 1 until that pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing, as there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
