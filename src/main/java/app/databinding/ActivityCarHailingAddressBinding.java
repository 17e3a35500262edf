/*
 * Gives the address search screen typed access to its views through SearchPageBinding. The public
 * constructor walks the root once with mapBindings, which fills an array using the slots in
 * sViewsWithIds. The private constructor then casts slots 1 to 5 into the superclass fields and
 * keeps slot 0, the root LinearLayout, for itself. The dirty flag is the only state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each
 * under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.search.widget.SearchAddressView;
import com.caltevan.client.car.online.search.widget.SearchChoiceView;
import com.caltevan.client.car.online.search.widget.SearchDefaultView;
import com.caltevan.lib.widget.TitleView;

/**
 * Binds activity_car_hailing_address: title, address search, choice and default views and the map
 * container. The layout declares no variables, so a rebind only clears the dirty flag.
 */
public class ActivityCarHailingAddressBinding extends SearchPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is the root view, and each id here must match the
        // cast applied to its slot in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hailing_address_search, 1);
        sViewsWithIds.put(R.id.hailing_address_choice, 2);
        sViewsWithIds.put(R.id.hailing_address_default, 3);
        sViewsWithIds.put(R.id.hailing_address_map, 4);
        sViewsWithIds.put(R.id.hailing_address_title, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarHailingAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root at slot 0 plus the five mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCarHailingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can answer false for every
        // change.
        super(bindingComponent, root, 0
            , (SearchAddressView) bindings[1]
            , (SearchChoiceView) bindings[2]
            , (SearchDefaultView) bindings[3]
            , (FrameLayout) bindings[4]
            , (TitleView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a complete binding.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
