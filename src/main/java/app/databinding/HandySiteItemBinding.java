/*
 * Binds a ConstraintLayout-rooted list item to RoundAvatarBinding: a FrameLayout, a
 * RoundImageView, two TextViews and an AppCompatImageView. The root, slot 0, is passed up to the
 * superclass along with the five id slots, so this class keeps no root field of its own. After
 * tagging the root with this binding, the constructor requests a rebind that only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.RoundImageView;

public class HandySiteItemBinding extends RoundAvatarBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes = null;
        // The ids take slots 1 to 5 after the root at 0, so mapBindings is asked for 6 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.v_handy_site_photo, 1);
        viewsWithIds.put(R.id.iv_handy_site_photo, 2);
        viewsWithIds.put(R.id.tv_handy_site_actual, 3);
        viewsWithIds.put(R.id.tv_handy_site_name, 4);
        viewsWithIds.put(R.id.iv_handy_site_select, 5);
    }

    private long dirtyFlags = -1L;

    public HandySiteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private HandySiteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Parameter order is 2, 5, 3, 4, 0, 1. The cast of slot 0 to ConstraintLayout fails if the
        // layout's root is another type.
        super(bindingComponent, root, 0, (RoundImageView) bindings[2], (AppCompatImageView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[0], (FrameLayout) bindings[1]);

        // infoLayout is a superclass field, set by the call above. Its tag is cleared once mapping
        // is done.
        this.infoLayout.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
