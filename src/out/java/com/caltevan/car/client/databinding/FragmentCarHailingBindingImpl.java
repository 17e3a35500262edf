/*
 * Concrete binding for the car hailing layout, whose root is a ScrollView. A static table assigns
 * thirteen view ids to slots 1 to 13, mapBindings fills a 14-slot array by walking the view tree,
 * and the constructor passes those views to the base class. The root is kept privately, tagged
 * with this binding, and then invalidated so a first pass is scheduled. The layout has no
 * variables or observed fields, so setVariable accepts any id, onFieldChange reports no change,
 * and executeBindings only clears the dirty flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.CheckRight;
import com.caltevan.lib.widget.NotifyView;
import com.caltevan.lib.widget.TextImage;

public class FragmentCarHailingBindingImpl extends FragmentCarHailingBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must line up with the indexes the constructor reads: for example,
        // intercity_search maps to 9, which the constructor casts to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_banner, 1);
        sViewsWithIds.put(R.id.intercity_tab_recycler, 2);
        sViewsWithIds.put(R.id.intercity_notify, 3);
        sViewsWithIds.put(R.id.intercity_start, 4);
        sViewsWithIds.put(R.id.intercity_end, 5);
        sViewsWithIds.put(R.id.intercity_change, 6);
        sViewsWithIds.put(R.id.intercity_date, 7);
        sViewsWithIds.put(R.id.intercity_only_hire, 8);
        sViewsWithIds.put(R.id.intercity_search, 9);
        sViewsWithIds.put(R.id.intercity_advent_banner, 10);
        sViewsWithIds.put(R.id.intercity_bottom_banner, 11);
        sViewsWithIds.put(R.id.intercity_hot_layout, 12);
        sViewsWithIds.put(R.id.intercity_hot_recycler, 13);
    }
    // views
    @NonNull
    private final ScrollView rootScroll;

    public FragmentCarHailingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root ScrollView in slot 0 plus the thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCarHailingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: the TxAdventWidget from slot 10 comes
        // first, then the InfiniteBanner from slot 1 and then the one from slot 11. Because both
        // banners share a type, swapping those two slots would still compile but would bind the
        // wrong views.
        super(bindingComponent, root, 0
            , (TxAdventWidget) bindings[10]
            , (InfiniteBanner) bindings[1]
            , (InfiniteBanner) bindings[11]
            , (ImageView) bindings[6]
            , (TextImage) bindings[7]
            , (TextImage) bindings[5]
            , (ShadowLayout) bindings[12]
            , (MostRecyclerView) bindings[13]
            , (NotifyView) bindings[3]
            , (CheckRight) bindings[8]
            , (TextView) bindings[9]
            , (TextImage) bindings[4]
            , (MostRecyclerView) bindings[2]
            );
        // Slot 0 holds the ScrollView root, which is not exposed by the base class.
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1, so a rebind is already pending when the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every variableId, because no variable is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock keeps executeBindings and invalidateAll from
            // overwriting each other's update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
