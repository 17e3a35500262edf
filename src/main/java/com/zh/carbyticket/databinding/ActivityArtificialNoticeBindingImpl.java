/*
 * Concrete binding for activity_artificial_notice: it finds the layout's views, passes them to the
 * abstract parent and tracks pending work in the dirty-flag word mDirtyFlags, guarded by the
 * instance lock. Construction runs mapBindings, casts each slot into place and calls
 * invalidateAll, which marks the binding dirty and asks for a rebind; executeBindings later takes
 * and clears the flags.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zh.carbyticket.R;

public class ActivityArtificialNoticeBindingImpl extends ActivityArtificialNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array; slots start at 1 because slot 0 holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_artificial, 1);
        sViewsWithIds.put(R.id.layout_artificial_btn, 2);
        sViewsWithIds.put(R.id.layout_artificial_agreement, 3);
        sViewsWithIds.put(R.id.artificial_icon, 4);
        sViewsWithIds.put(R.id.artificial_agreement, 5);
        sViewsWithIds.put(R.id.click_go_refund, 6);
        sViewsWithIds.put(R.id.artificial_list, 7);
        sViewsWithIds.put(R.id.layout_artificial_price, 8);
        sViewsWithIds.put(R.id.artificial_price, 9);
        sViewsWithIds.put(R.id.artificial_price_icon, 10);
        sViewsWithIds.put(R.id.layout_artificial_price_content, 11);
        sViewsWithIds.put(R.id.artificial_price_list, 12);
        sViewsWithIds.put(R.id.artificial_price_notice, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityArtificialNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the 13 ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityArtificialNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot set above: R.id.artificial_agreement maps to 5, so
        // bindings[5] becomes artificialAgreement. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root so it can
        // be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; requestRebind is called after
                // the lock is released.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 1 is handled, and its value must be an Integer or the cast throws; other ids
        // return false.
        if (1 == variableId) {
            setCheckIcon((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckIcon(@Nullable java.lang.Integer CheckIcon) {
        // Just stores the value; no dirty bit is set and no rebind is requested.
        this.mCheckIcon = CheckIcon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so hasPendingBindings is false
        // afterwards until something sets them again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
