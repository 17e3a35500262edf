/*
 * Concrete binding for a home screen layout that declares no variables or expressions. The
 * one-argument constructor maps the root into an 8-slot array, with slot 0 as the root and slots 1
 * to 7 filled from the id table. The private constructor casts each slot to the type the parent
 * expects. The dirty flag only records whether a rebind is pending, and executeBindings just
 * clears it because there is nothing to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class OnlineHomeBinding2 extends HomeOnlineBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id is mapped to its slot in the bindings array; slot 0 is always the root, which is
        // why mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.v_online_box, 1);
        sViewsWithIds.put(R.id.online_home_layout, 2);
        sViewsWithIds.put(R.id.online_home_business, 3);
        sViewsWithIds.put(R.id.online_home_wifi_view, 4);
        sViewsWithIds.put(R.id.gmv_content, 5);
        sViewsWithIds.put(R.id.gaw_content, 6);
        sViewsWithIds.put(R.id.ib_content, 7);
    }

    public OnlineHomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    private OnlineHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (com.caltevan.base.content.widget.GirdAdvertWidget) bindings[6]
            , (com.caltevan.base.widget.advent.GridMenuView) bindings[5]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.caltevan.client.car.online.widget.WifiView) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clears the tag mapBindings used on the root. setRootTag then attaches this binding to
        // the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables. Any non-zero value
                // makes hasPendingBindings return true until executeBindings runs.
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
            // There are no expressions to evaluate, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever requests a rebind.
        return false;
    }
}
