/*
 * Binds the charter city list layout, with a title, search box, city list, side index and a
 * search-results panel with its empty page, and binds no expressions. mapBindings fills nine slots
 * from the viewIds table, with the root LinearLayout at 0. The private constructor casts the slots
 * in the parent's parameter order and keeps the root for tag clearing. invalidateAll marks the
 * binding dirty and schedules a rebind, which executeBindings answers by clearing the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

public class CharterLineCityBinding extends CitySearchListBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Kept only to clear its tag; it is not handed to the parent.
     */
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public CharterLineCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids in viewIds, numbered 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private CharterLineCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 6 are both FrameLayouts and slots 4 and 7 are both RecyclerViews, so
        // swapping the list with the search-result list would cast without error but bind the
        // wrong view; the indices must match viewIds.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3],
                (RecyclerView) bindings[4], (SearchView) bindings[2],
                (FrameLayout) bindings[6], (DefaultPage) bindings[8],
                (RecyclerView) bindings[7], (SideBar) bindings[5],
                (TitleView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag set on the root during inflation.
        this.rootLayout.setTag(null);

        // Makes this binding retrievable from the root view by storing it as the root's tag.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running the bindings only marks them done.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the mark under the same lock that writes it, so a caller sees either the
            // cleared or the set state, never a torn value.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Defers the actual pass to the framework; executeBindings is not called directly here.
        this.requestRebind();
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings reserves slot 0 for the root layout.
        viewIds.put(R.id.charter_line_city_title, 1);
        viewIds.put(R.id.charter_line_city_search, 2);
        viewIds.put(R.id.charter_line_city_layout, 3);
        viewIds.put(R.id.charter_line_city_recycler, 4);
        viewIds.put(R.id.charter_line_city_side, 5);
        viewIds.put(R.id.charter_line_city_search_layout, 6);
        viewIds.put(R.id.charter_line_city_search_recycler, 7);
        viewIds.put(R.id.charter_line_city_search_no, 8);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}
