/*
 * Fills ActivityTrainShiftDetailBinding's nineteen view fields from the inflated shift-detail
 * layout. A static table gives nineteen view ids slots 1 to 19. mapBindings fills a twenty-entry
 * array in one pass over the tree, with the RelativeLayout root in slot 0. The private constructor
 * then casts each slot into the superclass parameter order, which differs from slot order. The
 * class holds no variables or observed fields, so its only state is the dirty flag: the
 * constructor sets it, and executeBindings clears it.
 */
package com.caltevan.ticket.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainShiftDetailBindingImpl extends ActivityTrainShiftDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 19 with no gaps. A new id needs slot 20, and the count given to
        // mapBindings then goes up to 21.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTrainShiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTrainShiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, train_shift_detail_check is slot 15 and becomes the fifth argument, an
        // ImageView. The title at slot 1 comes last. Each cast must match the view's real type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger) bindings[8]
            , (com.caltevan.ticket.expand.bus.widget.TicketAddPhone) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (com.caltevan.ticket.expand.train.widget.TrainDetailChoiceSeat) bindings[10]
            , (com.caltevan.lib.widget.TextLabel) bindings[11]
            , (com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo) bindings[5]
            , (com.caltevan.lib.widget.TextLabel) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (com.caltevan.ticket.expand.train.widget.TrainDetailMobile) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.caltevan.lib.model.PriceView) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // The root is a RelativeLayout here, unlike the LinearLayout roots of the other bindings
        // in this package.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root tag is cleared, setRootTag marks root with this binding.
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings is true until executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
