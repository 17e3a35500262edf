/*
 * Binds a layout whose root is a LinearLayout to four child views found by id, then hands them to
 * StatusBarBinding. mapBindings fills a five-slot array, with the root in slot 0 and the mapped
 * ids in slots 1 to 4. The constructor casts and reorders the slots, clears the root's tag, stores
 * this binding on the root and requests a first rebind. With no variables or observable fields,
 * rebinding only clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class CommonAddressBinding3 extends StatusBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 plus the root in slot 0 give the count of 5 passed to mapBindings below.
        sViewsWithIds.put(R.id.common_address_line, 1);
        sViewsWithIds.put(R.id.common_address_icon, 2);
        sViewsWithIds.put(R.id.common_address_name, 3);
        sViewsWithIds.put(R.id.common_address_dec, 4);
    }

    public CommonAddressBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CommonAddressBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is that of the super constructor: slot 4 as a TextView, slot 2 as the
        // image view, slot 1 as a plain View, then slot 3. Two arguments are TextViews, so
        // swapping slots 3 and 4 would still compile.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (View) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after setRootTag, so the binding is attached to its root before a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only defined flag, so hasPendingBindings reports true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole rebind; no view properties are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observable fields, so no change ever triggers a
        // rebind.
        return false;
    }
}
