/*
 * Binds a FrameLayout root and six id-bearing views, among them a TitleView and an ImageView, and
 * exposes the six through the superclass's typed fields. Construction maps the views into a
 * seven-slot array, casts each to its type, clears the root's tag and registers the binding on the
 * root. With no variables or observed fields, each rebind just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public class CharterPayBinding extends TitleTextBinding3{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_pay_title, 1);
        sViewsWithIds.put(R.id.charter_pay_icon, 2);
        sViewsWithIds.put(R.id.charter_pay_text, 3);
        sViewsWithIds.put(R.id.charter_pay_des, 4);
        sViewsWithIds.put(R.id.charter_back_home, 5);
        sViewsWithIds.put(R.id.charter_back_order, 6);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    private long dirtyFlags = -1;
    public CharterPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CharterPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 5, 6, 4, 2, 3, 1 follows the superclass parameters. Slots 5, 6, 4 and 3
        // are all TextView, so a mix-up among them would still compile.
        super(bindingComponent, root, 0
              , (TextView) bindings[5]
              , (TextView) bindings[6]
              , (TextView) bindings[4]
              , (ImageView) bindings[2]
              , (TextView) bindings[3]
              , (TitleView) bindings[1]
            );
        this.mboundView0 =  (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and asks for a rebind, which runs executeBindings later and
        // leaves the flag at zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a read sees a
        // whole 64-bit value.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }
}
