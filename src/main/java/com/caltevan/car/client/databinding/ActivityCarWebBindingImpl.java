/*
 * Concrete binding for the web page layout with no data variables: slots 1 to 4 hold the title,
 * web widget, error layout and retry text, mapBindings fills a 5-slot array with the root
 * LinearLayout at 0, and the constructor passes them to the superclass. Dirty flags start all set,
 * invalidateAll resets them to bit 0 and requests a rebind, and executeBindings clears them.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.WebWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarWebBindingImpl extends ActivityCarWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_title, 1);
        sViewsWithIds.put(R.id.car_web_view, 2);
        sViewsWithIds.put(R.id.web_error, 3);
        sViewsWithIds.put(R.id.web_retry, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCarWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are listed in parameter order, not slot order; a wrong index fails its cast.
        super(bindingComponent, root, 0
            , (WebWidget) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (TitleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, since no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing ever dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
