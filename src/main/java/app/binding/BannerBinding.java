/*
 * Binds a layout with no data-binding variables whose root slot is itself a base-class field.
 * mapBindings fills two slots: the RoundFragment root at 0 and the Banner with id
 * widget_banner_view at 1. Both go to BannerBindingBase, and no separate root reference is kept.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.RoundFragment;
import com.youth.banner.Banner;

public class BannerBinding extends BannerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.widget_banner_view, 1);
    }


    /**
     * Stays all ones only until invalidateAll in the constructor sets bit 0. executeBindings then
     * resets it to zero.
     */
    private long dirtyFlags = -1L;

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: the root plus the single mapped banner ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundFragment) bindings[0]
                , (Banner) bindings[1]
        );
        // fragment is inherited. Its tag is cleared here, before setRootTag attaches this binding
        // to the root view.
        this.fragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
