/*
 * Concrete binding for activity_artificial_notice. A static table maps 13 view ids to slots in a
 * 14-entry array that mapBindings fills, with slot 0 the root LinearLayout, and the private
 * constructor passes those slots to the superclass in its parameter order. mDirtyFlags records
 * pending work under the binding's lock, and executeBindings only clears it. setCheckIcon stores
 * the value without setting a flag or requesting a rebind.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.BR;
import com.caltevan.ticket.client.R;

public class ActivityArtificialNoticeBindingImpl extends ActivityArtificialNoticeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array; for example, R.id.title_artificial maps
        // to 1, which the constructor casts to TitleView.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this value at once.
     */
    private long mDirtyFlags = -1L;

    public ActivityArtificialNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the 13 ids above plus index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityArtificialNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, which is why onFieldChange returns false.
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
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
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
        // Only BR.checkIcon is accepted and yields true, and other ids yield false. A non-Integer
        // value for checkIcon throws ClassCastException.
        if (BR.checkIcon == variableId) {
            setCheckIcon((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckIcon(@Nullable Integer CheckIcon) {
        this.mCheckIcon = CheckIcon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
