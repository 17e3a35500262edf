/*
 * Binds a detail layout to its superclass without variables: mapBindings finds the root and ten
 * id-tagged views once, the private constructor casts them and passes them on by position, and
 * executeBindings only clears the dirty flag.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class CarDetailBinding extends ItemInfoBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so the ten ids use slots 1 to 10 and mapBindings needs a size
     * of 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_detail_car_title, 1);
        sViewsWithIds.put(R.id.tv_detail_car_waiting, 2);
        sViewsWithIds.put(R.id.v_detail_car_layout, 3);
        sViewsWithIds.put(R.id.iv_detail_driver_head, 4);
        sViewsWithIds.put(R.id.tv_detail_car_number, 5);
        sViewsWithIds.put(R.id.tv_detail_car_color, 6);
        sViewsWithIds.put(R.id.tv_detail_driver_name, 7);
        sViewsWithIds.put(R.id.tv_detail_car_seat, 8);
        sViewsWithIds.put(R.id.iv_detail_car_tel, 9);
        sViewsWithIds.put(R.id.v_detail_driver_location, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero at start, so the binding counts as pending before its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public CarDetailBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds));
    }

    private CarDetailBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The order is the superclass's, not the slots': iv_detail_car_tel in slot 9 goes first as
        // an AppCompatImageView, and v_detail_driver_location in slot 10 goes last as a
        // LinearLayout.
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) _bindings[9]
                , (AppCompatImageView) _bindings[4]
                , (TextView) _bindings[6]
                , (TextView) _bindings[5]
                , (TextView) _bindings[8]
                , (TextView) _bindings[1]
                , (TextView) _bindings[2]
                , (TextView) _bindings[7]
                , (ConstraintLayout) _bindings[3]
                , (LinearLayout) _bindings[10]);

        this.rootLayout = (ConstraintLayout) _bindings[0];
        // Clears the root's layout tag, which mapBindings used to recognise the root.
        this.rootLayout.setTag(null);

        setRootTag(_root);
        // Called last, so the first rebind is requested only after every field is set.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, as there are no variables;
        // onFieldChange likewise never asks for a rebind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
