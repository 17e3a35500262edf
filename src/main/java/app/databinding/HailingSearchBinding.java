/*
 * Connects a layout under a RelativeLayout root to SearchPageBinding2. It covers seven id-tagged
 * views: a title, a default view, an address view, a map container, a map point and a choice view.
 * The public constructor asks mapBindings for an 8-slot array, with the root at 0 and the ids at 1
 * to 7. The private constructor casts each slot to the widget type the superclass expects, in the
 * superclass's parameter order. Nothing is bound from expressions, so the only runtime state is
 * the dirty flag, which invalidateAll sets and executeBindings resets, each under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class HailingSearchBinding extends SearchPageBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hailing_search_title, 1);
        sViewsWithIds.put(R.id.hailing_search_default, 2);
        sViewsWithIds.put(R.id.hailing_search_address, 3);
        sViewsWithIds.put(R.id.hailing_search_map_layout, 4);
        sViewsWithIds.put(R.id.hailing_search_map, 5);
        sViewsWithIds.put(R.id.hailing_search_point, 6);
        sViewsWithIds.put(R.id.hailing_search_choice, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public HailingSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HailingSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.search.widget.SearchAddressView) bindings[3]
            , (com.caltevan.client.car.online.search.widget.SearchChoiceView) bindings[7]
            , (com.caltevan.client.car.online.search.widget.SearchDefaultView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.caltevan.client.car.online.search.widget.SearchMapView) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // Slot 0 holds the root view; its tag is set to null once mapBindings has finished reading
        // tags.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1l;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = -1l;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
