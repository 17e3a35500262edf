/*
 * Binds the charter detail layout, which has no binding expressions, by locating its 28 id'd views
 * plus the root RelativeLayout. mapBindings fills a 29-slot array from the static id table. The
 * private constructor casts each slot into the parent's typed fields, keeps the root here, and
 * attaches the binding to the root. Pending state is a single dirty flag: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class CharterDetailBinding extends CarOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 through 28 in put order. The count of 29 in the public constructor must
        // stay the highest slot plus one, so adding an id here means raising it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charter_detail_title, 1);
        sViewsWithIds.put(R.id.order_charter_refresh, 2);
        sViewsWithIds.put(R.id.order_charter_refresh_hint, 3);
        sViewsWithIds.put(R.id.charter_detail_tip, 4);
        sViewsWithIds.put(R.id.charter_detail_nested_scroll, 5);
        sViewsWithIds.put(R.id.charter_detail_info_name, 6);
        sViewsWithIds.put(R.id.charter_detail_info_product, 7);
        sViewsWithIds.put(R.id.charter_detail_info_type, 8);
        sViewsWithIds.put(R.id.charter_detail_info_time, 9);
        sViewsWithIds.put(R.id.charter_detail_info_address, 10);
        sViewsWithIds.put(R.id.charter_detail_time, 11);
        sViewsWithIds.put(R.id.charter_detail_address, 12);
        sViewsWithIds.put(R.id.charter_detail_passenger_name, 13);
        sViewsWithIds.put(R.id.charter_detail_passenger_phone, 14);
        sViewsWithIds.put(R.id.charter_detail_price, 15);
        sViewsWithIds.put(R.id.charter_detail_cancel_text, 16);
        sViewsWithIds.put(R.id.charter_advent_banner, 17);
        sViewsWithIds.put(R.id.charter_detail_button_layout, 18);
        sViewsWithIds.put(R.id.charter_detail_button, 19);
        sViewsWithIds.put(R.id.charter_detail_pay_layout, 20);
        sViewsWithIds.put(R.id.charter_detail_pay_tip_layout, 21);
        sViewsWithIds.put(R.id.charter_detail_pay_tip, 22);
        sViewsWithIds.put(R.id.charter_detail_pay_title, 23);
        sViewsWithIds.put(R.id.charter_detail_pay_amount, 24);
        sViewsWithIds.put(R.id.charter_detail_pay_click, 25);
        sViewsWithIds.put(R.id.charter_detail_cancel_click, 26);
        sViewsWithIds.put(R.id.charter_detail_tel_click, 27);
        sViewsWithIds.put(R.id.charter_detail_dragging, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CharterDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views found under root, indexed by slot, and the private
        // constructor below consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CharterDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order: the banner at slot 17 comes first, then
        // the address label at slot 12. A new view must go in at its matching parameter position,
        // not by slot number.
        super(bindingComponent, root, 0
            , (com.caltevan.base.widget.advent.TxAdventWidget) bindings[17]
            , (com.caltevan.lib.widget.TextLabel) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (com.caltevan.lib.widget.DraggableButton) bindings[28]
            , (com.caltevan.lib.widget.TextImage) bindings[10]
            , (com.caltevan.lib.widget.TextImage) bindings[6]
            , (com.caltevan.lib.widget.TextImage) bindings[7]
            , (com.caltevan.lib.widget.TextImage) bindings[9]
            , (com.caltevan.lib.widget.TextImage) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (com.caltevan.lib.widget.TextLabel) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (com.caltevan.lib.widget.TextLabel) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.lib.layout.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once the mapping has used it; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout, since there is nothing finer to
                // invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock as the writers, so a flag change made on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a rebind only clears the flag. After that,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as no observable field is registered; the local field count passed up is
        // 0.
        return false;
    }
}
