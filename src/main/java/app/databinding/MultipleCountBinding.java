/*
 * Binds the multiple count layout to StepProgressBinding. mapBindings collects 21 slots: the root
 * at slot 0 plus 20 id-tagged views. The private constructor casts each slot and passes them in
 * the parent's order. Unlike the other concrete bindings here, it keeps no root field of its own;
 * the root slot goes to the parent along with the other views. The rebind cycle carries no
 * variables and only moves mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.StepView;

public class MultipleCountBinding extends StepProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Slot numbers follow insertion order, so related ids interleave: v_multiple_adult_line
        // takes 10, after v_multiple_child at 9, and v_multiple_child_line takes 16, after
        // v_multiple_carry at 15.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.v_multiple_title, 1);
        VIEWS_WITH_IDS.put(R.id.tv_multiple_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_multiple_title_dec, 3);
        VIEWS_WITH_IDS.put(R.id.v_multiple_title_line, 4);
        VIEWS_WITH_IDS.put(R.id.v_multiple_adult, 5);
        VIEWS_WITH_IDS.put(R.id.iv_multiple_adult, 6);
        VIEWS_WITH_IDS.put(R.id.tv_multiple_adult, 7);
        VIEWS_WITH_IDS.put(R.id.v_multiple_adult_step, 8);
        VIEWS_WITH_IDS.put(R.id.v_multiple_child, 9);
        VIEWS_WITH_IDS.put(R.id.v_multiple_adult_line, 10);
        VIEWS_WITH_IDS.put(R.id.iv_multiple_child, 11);
        VIEWS_WITH_IDS.put(R.id.tv_multiple_child, 12);
        VIEWS_WITH_IDS.put(R.id.tv_multiple_child_dec, 13);
        VIEWS_WITH_IDS.put(R.id.v_multiple_child_step, 14);
        VIEWS_WITH_IDS.put(R.id.v_multiple_carry, 15);
        VIEWS_WITH_IDS.put(R.id.v_multiple_child_line, 16);
        VIEWS_WITH_IDS.put(R.id.iv_multiple_carry, 17);
        VIEWS_WITH_IDS.put(R.id.tv_multiple_carry, 18);
        VIEWS_WITH_IDS.put(R.id.tv_multiple_carry_dec, 19);
        VIEWS_WITH_IDS.put(R.id.v_multiple_carry_step, 20);
    }

    private long mDirtyFlags = -1L;

    public MultipleCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers the root at slot 0 and the 20 table entries at slots 1 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS));
    }

    private MultipleCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes in as the 19th argument, cast to LinearLayout. Slots 4, 10 and 16
        // are cast to TextView and slots 8, 14 and 20 to StepView, and a layout view of another
        // type fails here with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[17], (ImageView) bindings[11], (TextView) bindings[7], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[5], (TextView) bindings[10], (StepView) bindings[8], (ConstraintLayout) bindings[15], (StepView) bindings[20], (ConstraintLayout) bindings[9], (TextView) bindings[16], (StepView) bindings[14], (LinearLayout) bindings[0], (ConstraintLayout) bindings[1], (TextView) bindings[4]);
        // footerLayout is a parent field set by the call above; its tag is cleared before
        // setRootTag records this binding on the root.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true;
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
            // No view is updated, so clearing the flag is the whole bind.
            mDirtyFlags = 0L;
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
}
