/*
 * Builds the binding for a layout whose LinearLayout root holds a ViewPager2 and an ImageView. The
 * public constructor maps the root and the two id-tagged views into an array of three slots. The
 * private constructor passes them to GridMenuPagerBinding as menuImage, menuRoot and menuPager. No
 * variables are bound, so the dirty flag only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.base.R;

public class GridMenuBindingImpl extends GridMenuPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the ViewPager2 and slot 2 the ImageView. Slot 0 is taken by the root.
        sViewsWithIds.put(R.id.base_grid_menu_page, 1);
        sViewsWithIds.put(R.id.base_grid_menu_img, 2);
    }

    public GridMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus two ids. Adding a view id means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GridMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, becomes menuRoot, so this class keeps no separate root field.
        // Slot 2 goes to menuImage and slot 1 to menuPager.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[0],
                (ViewPager2) bindings[1]);
        mDirtyFlags = -1;
        // Clears the tag on menuRoot, which holds slot 0, before setRootTag records this binding
        // on the view passed in.
        menuRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared without binding anything, because the layout declares no
            // variables.
            this.mDirtyFlags = 0;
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
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever causes a rebind.
        return false;
    }
}
