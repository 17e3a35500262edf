/*
 * Binds a layout whose root is a ConstraintLayout to fifteen child views found by id and passes
 * them to CarReportFormBinding. mapBindings fills a sixteen-slot array, with the root in slot 0
 * and the ids in slots 1 to 15. The constructor casts each slot to its view type in the order the
 * super constructor takes them, keeps the root in its own field, clears its tag, stores this
 * binding on the root and requests a first rebind. There are no variables, so rebinding only
 * clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.widget.ContentBar;
import com.caltevan.client.widget.tmap.MapWidget;
import com.caltevan.lib.layout.RoundFragment;

public class OrderReportBinding extends CarReportFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The highest slot is 15, so the count passed to mapBindings is 16; an added id needs both
        // a new slot and a higher count.
        sViewsWithIds.put(R.id.cb_order_no, 1);
        sViewsWithIds.put(R.id.v_report_time, 2);
        sViewsWithIds.put(R.id.cb_report_time, 3);
        sViewsWithIds.put(R.id.cb_report_time_type, 4);
        sViewsWithIds.put(R.id.cb_report_pickup_time, 5);
        sViewsWithIds.put(R.id.cb_report_trip_time, 6);
        sViewsWithIds.put(R.id.cb_report_type, 7);
        sViewsWithIds.put(R.id.cb_report_map_title, 8);
        sViewsWithIds.put(R.id.cb_report_address, 9);
        sViewsWithIds.put(R.id.cb_report_location, 10);
        sViewsWithIds.put(R.id.v_report_map, 11);
        sViewsWithIds.put(R.id.map_view, 12);
        sViewsWithIds.put(R.id.v_map_top, 13);
        sViewsWithIds.put(R.id.iv_map_default_logo, 14);
        sViewsWithIds.put(R.id.tv_map_tips, 15);
    }

    public OrderReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private OrderReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the super constructor's, not slot order. Slots 1, 9, 10 and 8 go first as
        // ContentBars, then slot 5 as a text view, slots 3 and 4 as ContentBars, slot 6 as a text
        // view and slot 7 as a ContentBar. After those come slot 14 as the image, slot 12 as the
        // map widget, slot 15 as the tip text, slot 13 as a plain View, slot 11 as the
        // RoundFragment and slot 2 last as the FrameLayout. Seven ContentBars share one type, so a
        // misplaced slot compiles and only shows as wrong content.
        super(bindingComponent, root, 0
                , (ContentBar) bindings[1]
                , (ContentBar) bindings[9]
                , (ContentBar) bindings[10]
                , (ContentBar) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (ContentBar) bindings[3]
                , (ContentBar) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (ContentBar) bindings[7]
                , (AppCompatImageView) bindings[14]
                , (MapWidget) bindings[12]
                , (AppCompatTextView) bindings[15]
                , (View) bindings[13]
                , (RoundFragment) bindings[11]
                , (FrameLayout) bindings[2]
        );
        // Slot 0 is the root ConstraintLayout; only its tag is cleared here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the root tag is set, replacing the all-ones initial flags with 0x1 and
        // scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single defined bit stands for everything, since no variable exists.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs under the same lock as the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever leads to a rebind.
        return false;
    }
}
