/*
 * Binds the charter slider layout, a root RelativeLayout holding a title and an image slider, with
 * no binding expressions. mapBindings fills three slots from the id table. The constructor hands
 * slots 1 and 2 to the parent and keeps slot 0 itself, and the dirty flag only records whether a
 * rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class CharterSliderBinding extends TabSliderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charter_title, 1);
        sViewsWithIds.put(R.id.charter_slider, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CharterSliderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CharterSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slider at slot 2 comes before the title at slot 1 because the parent's parameters
        // come in that order.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.charter.widget.TabImageSlider) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, since nothing in the layout is bound to
            // data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id although no variable is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
