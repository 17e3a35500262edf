/*
 * Binds a FrameLayout root that contains the layout_login_coupon layout as a nested binding, and
 * passes rebind work through to that nested binding. The constructor maps three slots, registers
 * the nested binding as contained, tags the root and invalidates both bindings. executeBindings
 * clears its own flag and then runs the nested binding's pending work. hasPendingBindings is true
 * if either binding is dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CouponBinding extends CouponBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray views;
    // included layout in slot 1, view ids mapped to their binding slots
    static {
        // The view in slot 0, the root, contains the include; its binding is placed in slot 1 and
        // built from R.layout.layout_login_coupon. The content frame, found by id, takes slot 2.
        includedLayouts.setIncludes(0, new String[]{"layout_login_coupon"},
                new int[]{1}, new int[]{R.layout.layout_login_coupon});
        views = new SparseIntArray();
        views.put(R.id.ticket_fragment_content, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout frameRoot;

    public CouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, views));
    }

    private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to contentFrame and slot 1, which holds a binding object rather than a view,
        // goes to loginCoupon. One local field slot is passed here, where the other bindings pass
        // 0.
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[2],
                (CardBindingBase) bindings[1]);
        frameRoot = (FrameLayout) bindings[0];
        frameRoot.setTag(null);

        // This makes this binding the parent of loginCoupon, so rebind requests from the nested
        // binding are routed through this one.
        this.setContainedBinding(loginCoupon);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0L;
        }
        // Runs after this binding's own flag is cleared, so the nested views are updated in the
        // same pass.
        ViewDataBinding.executeBindingsOn(loginCoupon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (mDirtyFlags != 0L){
                return true;
            }
        }

        // The nested binding is checked after this binding's lock is released, so its lock is
        // never taken inside this one.
        if (loginCoupon.hasPendingBindings()){
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            mDirtyFlags = 2L;
        }
        // The nested binding is invalidated before this binding requests its own rebind, so the
        // scheduled pass finds both dirty.
        loginCoupon.invalidateAll();
        this.requestRebind();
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
