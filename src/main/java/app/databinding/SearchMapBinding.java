/*
 * Wires a map search layout under a RelativeLayout root to AddressGuideBinding with ten views.
 * These are a guide mark view, a line image, a percent frame, two shadow layouts, three text
 * views, an image view and a max-height recycler. mapBindings returns eleven slots, with the root
 * at 0 and the ids at 1 to 10, and the private constructor casts them in the superclass parameter
 * order, starting with slot 4. Nothing is bound from expressions, so the dirty flag is all the
 * state; it starts at -1 and is set to 1 by the constructor's invalidateAll call.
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

public class SearchMapBinding extends AddressGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_map_middle_icon_layout, 1);
        // This id has a different prefix from its neighbours but is mapped the same way, to slot
        // 2, which is read as an ImageView.
        sViewsWithIds.put(R.id.online_map_address_middle_line, 2);
        sViewsWithIds.put(R.id.search_map_middle_text_layout, 3);
        sViewsWithIds.put(R.id.car_map_guide_view, 4);
        sViewsWithIds.put(R.id.search_map_point_location, 5);
        sViewsWithIds.put(R.id.search_map_point_layout, 6);
        sViewsWithIds.put(R.id.search_map_point_name, 7);
        sViewsWithIds.put(R.id.search_map_point_dec, 8);
        sViewsWithIds.put(R.id.search_map_point_recycler, 9);
        sViewsWithIds.put(R.id.search_map_point_button, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public SearchMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root and ten ids; mapBindings places each tagged view at the
        // index given in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.widget.AddressGuideMarkView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[1]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.caltevan.client.widget.MaxHeightRecyclerView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    /**
     * Resets the flag to 0, so hasPendingBindings reports false until the next invalidateAll.
     */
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
