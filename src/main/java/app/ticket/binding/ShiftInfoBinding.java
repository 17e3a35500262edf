/*
 * Binds a shift information card layout to its superclass: mapBindings walks the tree once,
 * placing the root in slot 0 and fifteen id-tagged views in slots 1 to 15, and the private
 * constructor casts them and passes them on by position. No variables are declared, so binding
 * only clears the dirty flag and writes nothing into the views.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImage;
import com.caltevan.ticket.client.R;

public class ShiftInfoBinding extends BusOrderCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The highest slot, 15, sets the array size, so mapBindings is given 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shift_info_tag, 1);
        sViewsWithIds.put(R.id.v_shift_info_top, 2);
        sViewsWithIds.put(R.id.tv_shift_info_time, 3);
        sViewsWithIds.put(R.id.tv_shift_info_count, 4);
        sViewsWithIds.put(R.id.v_shift_show_address, 5);
        sViewsWithIds.put(R.id.iv_shift_show_start, 6);
        sViewsWithIds.put(R.id.tv_shift_show_start, 7);
        sViewsWithIds.put(R.id.iv_shift_start_navi, 8);
        sViewsWithIds.put(R.id.iv_shift_show_end, 9);
        sViewsWithIds.put(R.id.tv_shift_show_end, 10);
        sViewsWithIds.put(R.id.iv_shift_end_navi, 11);
        sViewsWithIds.put(R.id.v_shift_info_line, 12);
        sViewsWithIds.put(R.id.tv_shift_show_pass, 13);
        sViewsWithIds.put(R.id.tv_shift_info_refund, 14);
        sViewsWithIds.put(R.id.tv_shift_info_agreement, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts nonzero, so the binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public ShiftInfoBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 16, sIncludes, sViewsWithIds));
    }

    private ShiftInfoBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The order follows the superclass parameters, not slot numbers: iv_shift_end_navi in slot
        // 11 comes first, and tv_shift_info_agreement in slot 15 is passed as a TextImage. A view
        // whose type differs from its cast throws ClassCastException here.
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) _bindings[11]
                , (AppCompatImageView) _bindings[9]
                , (AppCompatImageView) _bindings[6]
                , (AppCompatImageView) _bindings[8]
                , (TextImage) _bindings[15]
                , (TextView) _bindings[4]
                , (TextView) _bindings[14]
                , (TextView) _bindings[1]
                , (TextView) _bindings[3]
                , (TextView) _bindings[10]
                , (TextView) _bindings[13]
                , (TextView) _bindings[7]
                , (View) _bindings[12]
                , (View) _bindings[2]
                , (ConstraintLayout) _bindings[5]);

        this.rootLayout = (ConstraintLayout) _bindings[0];
        // Clears the root's layout tag, which mapBindings used to find the root.
        this.rootLayout.setTag(null);

        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(_root);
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
        // Neither variables nor observable fields exist, so every id is accepted and no field
        // change requests a rebind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
