/*
 * Concrete binding for the online base layout. A static table maps seven view ids to slots 1 to 7
 * of the array that mapBindings fills by walking the view tree, and slot 0 holds the LinearLayout
 * root. The constructor hands the filled slots to the base class in that class's parameter order
 * and keeps the root in a private field. Rebinding follows the same single-bit scheme as the
 * simpler bindings: invalidateAll sets the flag and executeBindings clears it, with no variables
 * or observed fields involved.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TitleView;

public class FragmentCarOnlineBaseBindingImpl extends FragmentCarOnlineBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number must be unique and below the count of 8 passed to mapBindings, so
        // adding a bound view means adding an entry here and raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_home_title, 1);
        sViewsWithIds.put(R.id.online_home_layout, 2);
        sViewsWithIds.put(R.id.online_home_business, 3);
        sViewsWithIds.put(R.id.online_home_wifi_layout, 4);
        sViewsWithIds.put(R.id.online_home_wifi_name, 5);
        sViewsWithIds.put(R.id.online_home_wifi_button, 6);
        sViewsWithIds.put(R.id.online_home_wifi_close, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentCarOnlineBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root in slot 0 plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCarOnlineBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order:
        // onlineHomeBusiness comes from slot 3 because online_home_business maps to 3, and the
        // close ImageView comes from slot 7.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (TitleView) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            );
        // Slot 0 is always the root, which here is a LinearLayout kept only by this class.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves one bit set so hasPendingBindings reports work until executeBindings
                // runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap under the lock means an invalidateAll racing with this pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
