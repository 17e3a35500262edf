/*
 * Maps a ConstraintLayout-rooted tree of nine identified views onto TxMapPageBinding. mapBindings
 * fills a 10-slot array from the id-to-slot table, the private constructor casts slots 1 to 9 into
 * the parent's order, and slot 0 stays here as rootLayout. The only state is a dirty flag that
 * invalidateAll sets, hasPendingBindings reports and executeBindings clears, each under the
 * binding's lock, since no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class SiteDetailBinding extends TxMapPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot from 1 to 9 in the mapBindings array. Slot 0 is the root.
        sViewsWithIds.put(R.id.v_site_detail_title, 1);
        sViewsWithIds.put(R.id.v_site_detail_map, 2);
        sViewsWithIds.put(R.id.v_site_detail_buy, 3);
        sViewsWithIds.put(R.id.tv_site_detail_buy, 4);
        sViewsWithIds.put(R.id.v_site_detail, 5);
        sViewsWithIds.put(R.id.tv_site_detail_alia, 6);
        sViewsWithIds.put(R.id.tv_site_detail_address, 7);
        sViewsWithIds.put(R.id.iv_site_detail_photo, 8);
        sViewsWithIds.put(R.id.v_site_map_bottom, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SiteDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus the root slot. If an id is not found, its slot stays
        // null and is passed on as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SiteDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run from slot 8 down to 1 and then 9, matching the parent's parameters. Trace:
        // iv_site_detail_photo maps to 8 and becomes the first view argument, cast to ImageView.
        // TextViews 7, 6 and 4 share a type, so swapping them compiles but binds the wrong view. A
        // view of another class fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.caltevan.client.widget.tmap.TxIntercityMap) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has put the root in slot 0.
        this.rootLayout.setTag(null);
        // Makes this binding retrievable from the root view.
        this.setRootTag(root);
        // Leaves one pending bind and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-bits-set initializer, which Java runs right after super().
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so execution only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0, no field change can arrive, so this never asks for a rebind.
        return false;
    }
}
