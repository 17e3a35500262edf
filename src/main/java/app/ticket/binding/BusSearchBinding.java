/*
 * Binds a search layout to the fifteen views that BusHomeBinding declares, among them banners, a
 * grid menu, an advert widget, a history list and the input controls. The public constructor has
 * mapBindings collect a 16-slot array: slot 0 is the root RelativeLayout, and slots 1 to 15 come
 * from the ids below. The private constructor casts each slot to the type the parent expects. No
 * expression is bound, so executeBindings only resets mDirtyFlags, and setVariable and
 * onFieldChange store nothing.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.SearchButton;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.BusHotView;

public class BusSearchBinding extends BusHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here drive the casts below. bus_bottom_banner is slot 13 and bus_top_banner
        // is slot 10, and both are cast to InfiniteBanner, so swapping these two numbers would
        // swap which banner each parent field holds without any cast error.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bus_title, 1);
        sViewsWithIds.put(R.id.ticket_scroll, 2);
        sViewsWithIds.put(R.id.bus_notify, 3);
        sViewsWithIds.put(R.id.bus_change, 4);
        sViewsWithIds.put(R.id.bus_start, 5);
        sViewsWithIds.put(R.id.bus_end, 6);
        sViewsWithIds.put(R.id.bus_date, 7);
        sViewsWithIds.put(R.id.bus_search, 8);
        sViewsWithIds.put(R.id.bus_history_recycle, 9);
        sViewsWithIds.put(R.id.bus_top_banner, 10);
        sViewsWithIds.put(R.id.bus_grid_menu_view, 11);
        sViewsWithIds.put(R.id.bus_grid_advert_view, 12);
        sViewsWithIds.put(R.id.bus_bottom_banner, 13);
        sViewsWithIds.put(R.id.bus_hot_view_layout, 14);
        sViewsWithIds.put(R.id.bus_hot_view, 15);
    }
    /**
     * All bits are set at the start, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mBoundView0;

    public BusSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BusSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order decides the sequence, so the slots appear out of order,
        // starting with 13.
        super(bindingComponent, root, 0
            , (InfiniteBanner) bindings[13]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (GirdAdvertWidget) bindings[12]
            , (GridMenuView) bindings[11]
            , (RecyclerView) bindings[9]
            , (BusHotView) bindings[15]
            , (ShadowLayout) bindings[14]
            , (TextView) bindings[3]
            , (SearchButton) bindings[8]
            , (TextView) bindings[5]
            , (TitleView) bindings[1]
            , (InfiniteBanner) bindings[10]
            , (ScrollView) bindings[2]
            );
        this.mBoundView0 = (RelativeLayout) bindings[0];
        // Removes the bound-layout tag from the root after mapBindings has used it.
        this.mBoundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from there.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, which ends in executeBindings.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since both the initial -1L
            // and invalidateAll leave a nonzero value.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
