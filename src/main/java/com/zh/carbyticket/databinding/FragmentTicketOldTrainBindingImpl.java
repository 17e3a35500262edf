/*
 * Builds the concrete binding for fragment_ticket_old_train. A static table maps sixteen view ids
 * to slots of an array, mapBindings fills that array from the inflated tree, and the constructor
 * hands the slots to the base class and tags the root. The layout has no variables and no observed
 * fields, so the dirty flag only records whether a rebind pass is pending. That pass clears the
 * flag without touching any view.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class FragmentTicketOldTrainBindingImpl extends FragmentTicketOldTrainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // entries use slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_banner, 1);
        sViewsWithIds.put(R.id.train_notify, 2);
        sViewsWithIds.put(R.id.train_start, 3);
        sViewsWithIds.put(R.id.train_end, 4);
        sViewsWithIds.put(R.id.train_change, 5);
        sViewsWithIds.put(R.id.train_date, 6);
        sViewsWithIds.put(R.id.train_student_ticket, 7);
        sViewsWithIds.put(R.id.train_high_speed, 8);
        sViewsWithIds.put(R.id.train_search, 9);
        sViewsWithIds.put(R.id.train_history_recycle, 10);
        sViewsWithIds.put(R.id.train_advent_banner, 11);
        sViewsWithIds.put(R.id.train_station_layout, 12);
        sViewsWithIds.put(R.id.train_station_next, 13);
        sViewsWithIds.put(R.id.train_station_recycle, 14);
        sViewsWithIds.put(R.id.train_station_more, 15);
        sViewsWithIds.put(R.id.train_bottom_banner, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentTicketOldTrainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 is the root slot plus the sixteen id slots in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTicketOldTrainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order:
        // trainAdventBanner comes first and takes slot 11, while trainBanner takes slot 1. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[11]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[1]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (com.caltevan.lib.widget.TextImage) bindings[6]
            , (com.caltevan.lib.widget.TextImage) bindings[4]
            , (com.caltevan.lib.widget.CheckRight) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.caltevan.lib.widget.NotifyRectView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.caltevan.lib.widget.TextImage) bindings[3]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[14]
            , (com.caltevan.lib.widget.CheckRight) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once mapBindings has read it; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit 0x1 marks one pending pass; requestRebind schedules
                // executeBindings, which resets the flags to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set and ignores the value, since no variable field exists to hold it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, but no binding expression uses them,
            // so no view changes here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
