/*
 * Binds a layout whose root is itself a BusSpecialView, which is handed to BusSpecialBinding; no
 * child view ids are mapped. mapBindings fills a one-slot array with that root. The constructor
 * clears the root's tag, registers this binding on it and then requests the first rebind.
 * executeBindings only clears the dirty flag.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.expand.bus.widget.BusSpecialView;

public class BusSpecialBinding2 extends BusSpecialBinding {

    // ######################################################################
    // ### Variables
    // ######################################################################

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes     = null;
    @Nullable
    private static final SparseIntArray                 sViewsWithIds = null;

    private long mDirtyFlags = -1L;


    // ######################################################################
    // ### Initialize
    // ######################################################################

    public BusSpecialBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1: only the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, BusSpecialBinding2.sIncludes,
            BusSpecialBinding2.sViewsWithIds));
    }

    private BusSpecialBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BusSpecialView) bindings[0]);
        // specialView is the parent's field; its layout tag is cleared once mapBindings no longer
        // needs it.
        specialView.setTag(null);
        setRootTag(root);
        // Last step, so the rebind it schedules runs against a fully built binding.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never asks for a rebind.
        return false;
    }
}
