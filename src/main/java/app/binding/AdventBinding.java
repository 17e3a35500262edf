/*
 * Binds a layout with no data-binding variables to the AbstractAdventBinding fields. The public
 * constructor walks the view tree once through mapBindings, which puts the root at slot 0 and the
 * six views listed in viewsWithIds at slots 1 to 6. The private constructor casts those slots in
 * the order the base constructor expects. The flag methods only record whether a pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;

public class AdventBinding extends AbstractAdventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.test, 1);
        viewsWithIds.put(R.id.test1, 2);
        viewsWithIds.put(R.id.test2, 3);
        viewsWithIds.put(R.id.test_top_banner, 4);
        viewsWithIds.put(R.id.test_bottom_banner, 5);
        viewsWithIds.put(R.id.test_menu, 6);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;


    private long dirtyFlags = -1L;

    public AdventBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: one root plus six mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private AdventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 5 (test_bottom_banner) is passed as
        // bottomBanner ahead of slot 6 (test_menu), and slot 4 (test_top_banner) comes last as
        // topBanner.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (InfiniteBanner) bindings[5]
                , (GridMenuView) bindings[6]
                , (InfiniteBanner) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view so it
        // can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so finishing a pass means only marking nothing
            // pending.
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
