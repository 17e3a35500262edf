/*
 * Binds a layout with no data-binding variables to the AbstractChoiceProvinceBinding fields.
 * mapBindings walks the view tree once and fills five slots: the root LinearLayout at 0 and four
 * identified views at 1 to 4. The private constructor casts those in base-class order. The dirty
 * flags only record whether a pass is pending, and executeBindings updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.TitleView;

public class ChoiceProvinceBinding extends AbstractChoiceProvinceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.choice_province_title, 1);
        viewsWithIds.put(R.id.choice_province_search, 2);
        viewsWithIds.put(R.id.choice_province_recycler, 3);
        viewsWithIds.put(R.id.choice_province_search_recycler, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;


    private long dirtyFlags = -1L;

    public ChoiceProvinceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root plus four IDs. Slots 3 and 4 are the two RecyclerView
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ChoiceProvinceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (choice_province_recycler) is passed as recycler and slot 4
        // (choice_province_search_recycler) as searchRecycler. Swapping them would still compile.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (SearchView) bindings[2]
                , (RecyclerView) bindings[4]
                , (TitleView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared before setRootTag attaches this binding to the root.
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
        // Schedules a rebind, which calls executeBindings because the flag is now nonzero.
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
