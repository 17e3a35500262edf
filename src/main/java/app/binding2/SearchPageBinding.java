/*
 * Wraps a searchable list layout with a LinearLayout root and hands nine child views to
 * SearchPageBindingBase: a title, a search field, a side bar, and two groups, each with a frame, a
 * RecyclerView and a DefaultPage. The public constructor maps ten slots, and the private one casts
 * them, keeps the root privately, tags it with this binding and invalidates it. mDirtyFlags is the
 * only state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

public class SearchPageBinding extends SearchPageBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray views = new SparseIntArray();
    // view ids mapped to their binding slots
    static {
        // Slots 3, 4 and 6 feed emptyContainer, listView and emptyPage. Slots 7, 8 and 9 feed
        // resultContainer, resultList and resultPage.
        views.put(R.id.main_city_title, 1);
        views.put(R.id.main_city_search, 2);
        views.put(R.id.main_city_layout, 3);
        views.put(R.id.main_city_recycler, 4);
        views.put(R.id.main_city_side, 5);
        views.put(R.id.main_city_no_data, 6);
        views.put(R.id.main_city_search_layout, 7);
        views.put(R.id.main_city_search_recycler, 8);
        views.put(R.id.main_city_search_no_data, 9);
    }

    @NonNull
    private final LinearLayout linearRoot;
    /**
     * All bits set, so the binding is dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SearchPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        // Ten slots: the root in slot 0 and the nine id slots 1 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includedLayouts, views));
    }

    private SearchPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 3, 6, 4, 2, 7, 9, 8, 5, 1. The pairs 3 and 7, 4 and 8,
        // and 6 and 9 share a type, so a swapped slot would not throw and would quietly bind the
        // wrong view.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[3],
                (DefaultPage) bindings[6],
                (RecyclerView) bindings[4],
                (SearchView) bindings[2],
                (FrameLayout) bindings[7],
                (DefaultPage) bindings[9],
                (RecyclerView) bindings[8],
                (SideBar) bindings[5],
                (TitleView) bindings[1]);
        linearRoot = (LinearLayout) bindings[0];
        // The plain tag of the root from slot 0 is cleared before setRootTag stores this binding
        // on it.
        linearRoot.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (mDirtyFlags != 0L){
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for every id, with the value ignored, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change starts a rebind.
        return false;
    }
}
