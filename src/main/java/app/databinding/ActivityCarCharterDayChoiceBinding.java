/*
 * Concrete binding for activity_car_charter_day_choice. The public constructor has mapBindings
 * walk the inflated root and fill a nine-slot array: slot 0 is the root LinearLayout, and slots 1
 * to 8 hold the views whose ids sViewsWithIds maps to those numbers. The private constructor casts
 * the slots in order for the superclass, keeps the root as mboundView0, tags it and marks the
 * binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.CharterProductChoiceView;
import com.caltevan.lib.model.PriceView;

/**
 * Binds activity_car_charter_day_choice: the product choice, the car list, the bus card and the
 * price bar. The layout declares no variables, so a rebind only clears the dirty flag.
 */
public class ActivityCarCharterDayChoiceBinding extends com.caltevan.car.client.databinding.ActivityCarCharterDayChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot for that id; the slots must be unique, run from 1 up and
        // stay below the size passed to mapBindings.
        sViewsWithIds.put(R.id.charter_day_choice_bus_icon, 1);
        sViewsWithIds.put(R.id.charter_day_choice_bus_layout, 2);
        sViewsWithIds.put(R.id.charter_day_choice_bus_price, 3);
        sViewsWithIds.put(R.id.charter_day_choice_bus_seat, 4);
        sViewsWithIds.put(R.id.charter_day_choice_bus_type, 5);
        sViewsWithIds.put(R.id.charter_day_choice_price, 6);
        sViewsWithIds.put(R.id.charter_day_choice_product, 7);
        sViewsWithIds.put(R.id.charter_day_choice_recycler, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarCharterDayChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is one slot for the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCarCharterDayChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast for each slot must match the view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (PriceView) bindings[6]
            , (CharterProductChoiceView) bindings[7]
            , (RecyclerView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags, though declared at the end, already holds its initial value here, because
        // Java runs field initializers as soon as super(...) returns; invalidateAll then
        // overwrites it with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, since the only state is whether a rebind is owed.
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
