/*
 * Binds a FrameLayout root and six id-bearing views of AppCompat image and text types, plus one
 * FrameLayout, and passes the six to the superclass as fields. The public constructor collects the
 * views by id into a seven-slot array. The private one casts them, clears the root's tag, attaches
 * the binding to the root and schedules a first rebind. That rebind has nothing to set, so it only
 * zeroes dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class GuideAddressBinding extends TopBarBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top_tag, 1);
        sViewsWithIds.put(R.id.v_guide_box, 2);
        sViewsWithIds.put(R.id.iv_guide_image, 3);
        sViewsWithIds.put(R.id.tv_guide_text, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.iv_action_tag, 6);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    private long dirtyFlags = -1;
    public GuideAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GuideAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the inflated views: slot 2 is taken as a FrameLayout, and slots 6
        // and 3 as AppCompatImageView. Any other view type in those slots throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
              , (AppCompatImageView) bindings[6]
              , (AppCompatImageView) bindings[3]
              , (AppCompatTextView) bindings[5]
              , (AppCompatTextView) bindings[4]
              , (AppCompatTextView) bindings[1]
              , (FrameLayout) bindings[2]
            );
        this.mboundView0 =  (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound, so this only marks the state clean. hasPendingBindings then returns
        // false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }
}
