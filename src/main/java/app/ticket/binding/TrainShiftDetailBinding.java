/*
 * Binds the train shift detail screen, whose 19 identified views range from plain text, image and
 * layout views to custom widgets. Among them are the shift info, seat choice, passenger, phone and
 * mobile widgets, labels, a price view and a recycler, all handed to TrainDetailBinding2.
 * mapBindings fills a 20-slot array from the RelativeLayout root, and the private constructor
 * casts each slot into the superclass's parameter order. It then tags the root and schedules a
 * first rebind. dirtyFlags only records whether that rebind has run, since no variables are bound.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.expand.train.widget.TrainDetailChoiceSeat;
import com.caltevan.ticket.expand.train.widget.TrainDetailMobile;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;

public class TrainShiftDetailBinding extends TrainDetailBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags;

    static {
        // Slots 1 to 19 come from these ids and slot 0 is the root, hence 20 in the mapBindings
        // call. A new view needs a new slot, a higher count and a matching constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_shift_detail_title, 1);
        sViewsWithIds.put(R.id.train_shift_detail_submit_layout, 2);
        sViewsWithIds.put(R.id.train_shift_detail_submit_price, 3);
        sViewsWithIds.put(R.id.train_shift_detail_submit_change, 4);
        sViewsWithIds.put(R.id.train_shift_detail_info, 5);
        sViewsWithIds.put(R.id.train_shift_detail_sits, 6);
        sViewsWithIds.put(R.id.train_shift_detail_other_account, 7);
        sViewsWithIds.put(R.id.train_shift_detail_add_passenger, 8);
        sViewsWithIds.put(R.id.train_shift_detail_add_phone, 9);
        sViewsWithIds.put(R.id.train_shift_detail_choice_seat, 10);
        sViewsWithIds.put(R.id.train_shift_detail_coupon, 11);
        sViewsWithIds.put(R.id.train_shift_detail_insurance, 12);
        sViewsWithIds.put(R.id.train_shift_detail_protocol_layout, 13);
        sViewsWithIds.put(R.id.train_shift_detail_protocol_check, 14);
        sViewsWithIds.put(R.id.train_shift_detail_check, 15);
        sViewsWithIds.put(R.id.train_shift_detail_pre_protocol, 16);
        sViewsWithIds.put(R.id.train_shift_detail_and, 17);
        sViewsWithIds.put(R.id.train_shift_detail_insurance_protocol, 18);
        sViewsWithIds.put(R.id.train_shift_detail_change_tip, 19);
    }

    public TrainShiftDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private TrainShiftDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows TrainDetailBinding2, not slot numbers. For example, slot 8
        // (add-passenger widget) is first, slot 5 (shift info) is eighth, and slot 1 (title) is
        // last. Each cast must match the layout's view class, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TrainDetailAddPassenger) bindings[8], (TicketAddPhone) bindings[9], (TextView) bindings[17], (TextView) bindings[19], (ImageView) bindings[15], (TrainDetailChoiceSeat) bindings[10], (TextLabel) bindings[11], (TrainDetailShiftInfo) bindings[5], (TextLabel) bindings[12], (TextView) bindings[18], (TrainDetailMobile) bindings[7], (TextView) bindings[16], (LinearLayout) bindings[14], (LinearLayout) bindings[13], (RecyclerView) bindings[6], (TextView) bindings[4], (LinearLayout) bindings[2], (PriceView) bindings[3], (TitleView) bindings[1]);
        // Everything is dirty at first; the invalidateAll call below sets the flag to 1 and asks
        // for a rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root tag that mapBindings read, so the root is not treated as a bound view
        // again.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, the rebind pass is just this reset, after which
            // hasPendingBindings is false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between the constructor or an invalidateAll and the next executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the lock shared with executeBindings and hasPendingBindings,
            // and requestRebind is called after the lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
