/*
 * Binds one layout whose views have no variables or observable fields. The public constructor has
 * ViewDataBinding.mapBindings walk the root view into a 20-slot array. Slot 0 is the root, and
 * slots 1 to 19 hold the views whose ids are listed in sparseIds. The private constructor casts
 * those slots into the order the superclass constructor expects. The dirty flag only records
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public class CharterDayCreateBinding extends OrderInfoBinding2 {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Every slot must stay below the size 20
     * given to mapBindings and must match the index read in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        sparseIds.put(R.id.charter_day_create_title, 1);
        sparseIds.put(R.id.charter_day_create_price, 2);
        sparseIds.put(R.id.charter_day_create_tip_layout, 3);
        sparseIds.put(R.id.charter_day_create_tip, 4);
        sparseIds.put(R.id.charter_day_create_info_name, 5);
        sparseIds.put(R.id.charter_day_create_info_icon, 6);
        sparseIds.put(R.id.charter_day_create_info_label, 7);
        sparseIds.put(R.id.charter_day_create_info_dec, 8);
        sparseIds.put(R.id.charter_day_create_info_time, 9);
        sparseIds.put(R.id.charter_day_create_info_price, 10);
        sparseIds.put(R.id.charter_day_create_passenger, 11);
        sparseIds.put(R.id.charter_day_create_passenger_info, 12);
        sparseIds.put(R.id.charter_day_create_passenger_delete, 13);
        sparseIds.put(R.id.charter_day_create_passenger_name, 14);
        sparseIds.put(R.id.charter_day_create_passenger_phone, 15);
        sparseIds.put(R.id.charter_day_create_passenger_button, 16);
        sparseIds.put(R.id.charter_day_create_passenger_text, 17);
        sparseIds.put(R.id.charter_day_create_seat, 18);
        sparseIds.put(R.id.charter_day_create_cancel_protocol, 19);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public CharterDayCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is the 19 mapped ids plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, sparseIds));
    }
    private CharterDayCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Arguments follow the
        // superclass parameter order, not slot order. For example, R.id.charter_day_create_seat
        // maps to slot 18, which is cast to TextLabel and passed as the seventeenth view. If a
        // view's real type differs from its cast, construction throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextLabel) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (PriceView) bindings[2]
            , (TextLabel) bindings[18]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TitleView) bindings[1]
            );
        // Slot 0 is always the root, and it must be a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so dirtyFlags starts as all ones and is then
        // narrowed to 1, leaving exactly one pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the rebind is requested, so the scheduled pass
        // finds pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until the next executeBindings, and false after that.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to copy into views, so a rebind only clears the flag.
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Reports every variable id as handled without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No fields are observed, so a change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
