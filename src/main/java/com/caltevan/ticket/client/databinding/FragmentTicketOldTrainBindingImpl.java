/*
 * Gives typed access to the sixteen id-tagged views and the root ScrollView of the old train
 * ticket layout, and keeps the rebind cycle that ViewDataBinding expects. The public constructor
 * has mapBindings walk the view tree into a 17-slot array. The private constructor hands slots 1
 * to 16 to the superclass and keeps slot 0 as the root. The mDirtyFlags field links invalidateAll,
 * hasPendingBindings and executeBindings: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

/**
 * mDirtyFlags starts as all ones, so hasPendingBindings is true even before the constructor calls
 * invalidateAll.
 */
@SuppressWarnings("unchecked")
public class FragmentTicketOldTrainBindingImpl extends FragmentTicketOldTrainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexById;
    static {
        // No include tags are mapped, so mapBindings gets null for included layouts.
        includedLayouts = null;
        // Each id gets a fixed slot from 1 to 16. Slot 0 is left for the root, so a new id must
        // take the next free slot and the array size passed to mapBindings must grow with it.
        viewIndexById = new android.util.SparseIntArray();
        viewIndexById.put(R.id.train_banner, 1);
        viewIndexById.put(R.id.train_notify, 2);
        viewIndexById.put(R.id.train_start, 3);
        viewIndexById.put(R.id.train_end, 4);
        viewIndexById.put(R.id.train_change, 5);
        viewIndexById.put(R.id.train_date, 6);
        viewIndexById.put(R.id.train_student_ticket, 7);
        viewIndexById.put(R.id.train_high_speed, 8);
        viewIndexById.put(R.id.train_search, 9);
        viewIndexById.put(R.id.train_history_recycle, 10);
        viewIndexById.put(R.id.train_advent_banner, 11);
        viewIndexById.put(R.id.train_station_layout, 12);
        viewIndexById.put(R.id.train_station_next, 13);
        viewIndexById.put(R.id.train_station_recycle, 14);
        viewIndexById.put(R.id.train_station_more, 15);
        viewIndexById.put(R.id.train_bottom_banner, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    public FragmentTicketOldTrainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the root slot plus the sixteen ids above. An id that the tree lacks
        // leaves its slot null, and the casts below pass that null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIndexById));
    }
    private FragmentTicketOldTrainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot numbers. For example, slot 11
        // (train_advent_banner) goes first and slot 1 (train_banner) goes second, so reordering
        // either list gives a view to the wrong parameter or fails a cast.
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
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings read to recognise the root view.
        this.scrollRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the view.
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to mark a rebind as due. The lock orders this write
                // against the reads in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is ever registered and this
        // always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so after a rebind hasPendingBindings returns false and the
            // views keep whatever state code has given them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
