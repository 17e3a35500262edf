/*
 * Binds the online order detail layout to OrderInfoBinding3. mapBindings gathers a 17-slot array:
 * the root at slot 0 and 16 id-tagged views at 1 to 16. The private constructor casts each slot to
 * its widget type, hands the views to the parent and keeps the RelativeLayout root here. There are
 * no variables or observed fields, so setVariable and onFieldChange do no work and the rebind
 * cycle only moves mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.member.widget.MemberShiftDetailView;
import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OnlineDriver;
import com.caltevan.client.car.online.widget.OrderAddress;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public class OnlineDetailBinding extends OrderInfoBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Slot numbers come from insertion order; the highest is 16, which is why mapBindings is
        // given 17 and index 16 is the last one read.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.online_detail_layout, 1);
        VIEWS_WITH_IDS.put(R.id.online_detail_title, 2);
        VIEWS_WITH_IDS.put(R.id.online_detail_order_no_layout, 3);
        VIEWS_WITH_IDS.put(R.id.online_detail_order_no_title, 4);
        VIEWS_WITH_IDS.put(R.id.online_detail_order_no, 5);
        VIEWS_WITH_IDS.put(R.id.online_detail_copy, 6);
        VIEWS_WITH_IDS.put(R.id.online_detail_address, 7);
        VIEWS_WITH_IDS.put(R.id.online_detail_driver, 8);
        VIEWS_WITH_IDS.put(R.id.online_detail_state_layout, 9);
        VIEWS_WITH_IDS.put(R.id.online_detail_member, 10);
        VIEWS_WITH_IDS.put(R.id.online_detail_evaluate, 11);
        VIEWS_WITH_IDS.put(R.id.online_detail_button, 12);
        VIEWS_WITH_IDS.put(R.id.online_detail_pay_other, 13);
        VIEWS_WITH_IDS.put(R.id.online_detail_advent, 14);
        VIEWS_WITH_IDS.put(R.id.online_detail_tel, 15);
        VIEWS_WITH_IDS.put(R.id.online_detail_report, 16);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout root;

    public OnlineDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private OnlineDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order: the address widget (slot 7) and
        // advent widget (slot 14) lead and the title (slot 2) comes last. The two TextImage views,
        // slots 16 and 15, sit at arguments 13 and 15, so their order is easy to swap.
        super(bindingComponent, root, 0, (OrderAddress) bindings[7], (TxAdventWidget) bindings[14], (TextView) bindings[12], (TextView) bindings[6], (OnlineDriver) bindings[8], (TextView) bindings[11], (ShadowLayout) bindings[1], (MemberShiftDetailView) bindings[10], (TextView) bindings[5], (ConstraintLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[13], (TextImage) bindings[16], (LinearLayout) bindings[9], (TextImage) bindings[15], (TitleView) bindings[2]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock, so a value written by invalidateAll on another
            // thread is seen here.
            if (this.mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every input, so no field change marks the binding dirty.
        return false;
    }
}
