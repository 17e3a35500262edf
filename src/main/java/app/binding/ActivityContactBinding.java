/*
 * Binds a layout that has no data-binding variables. The public constructor walks the view tree
 * once through mapBindings, which uses viewsWithIds to place each found view at a fixed array
 * slot. The private constructor then casts those slots into the base class fields. The flag
 * methods only track whether a pass is pending, because executeBindings writes to no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public class ActivityContactBinding extends ListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root FrameLayout.
        viewsWithIds.put(R.id.activity_contact_bg, 1);
        viewsWithIds.put(R.id.activity_contact_title, 2);
        viewsWithIds.put(R.id.activity_add_customer, 3);
        viewsWithIds.put(R.id.activity_contact_recycler, 4);
        viewsWithIds.put(R.id.popup_contact_ensure, 5);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;


    /**
     * Every bit is set until invalidateAll in the constructor narrows it to bit 0. executeBindings
     * later clears it to zero.
     */
    private long dirtyFlags = -1L;

    public ActivityContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root at 0 and the five mapped IDs at 1 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ActivityContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order, not slot order. For example, activity_add_customer at
        // slot 3 becomes the first TextView, and popup_contact_ensure at slot 5 is the last
        // argument.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (TitleView) bindings[2]
                , (TextView) bindings[5]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
