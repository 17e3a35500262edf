/*
 * Holds nineteen views, including a MostRecyclerView, for its parent binding class, and binds no
 * data. mapBindings fills a nineteen-slot array from the static table, and every slot, root
 * included, is cast and handed to the parent, so no view field is declared here. One dirty flag
 * under the instance lock records whether a rebind is pending, and executeBindings only clears it.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

public class ShiftExtraBindingImpl extends PageContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shift_extra_tab_layout, 1);
        sViewsWithIds.put(R.id.shift_tab_1, 2);
        sViewsWithIds.put(R.id.shift_tab_2, 3);
        sViewsWithIds.put(R.id.shift_tab_3, 4);
        sViewsWithIds.put(R.id.shift_extra_name_layout, 5);
        sViewsWithIds.put(R.id.shift_extra_change, 6);
        sViewsWithIds.put(R.id.shift_extra_name, 7);
        sViewsWithIds.put(R.id.shift_extra_recycler_layout, 8);
        sViewsWithIds.put(R.id.shift_extra_recycler, 9);
        sViewsWithIds.put(R.id.shift_extra_normal_name, 10);
        sViewsWithIds.put(R.id.shift_extra_submit_click, 11);
        sViewsWithIds.put(R.id.shift_extra_price_dec, 12);
        sViewsWithIds.put(R.id.shift_extra_unit, 13);
        sViewsWithIds.put(R.id.shift_extra_ticket_price, 14);
        sViewsWithIds.put(R.id.shift_extra_price, 15);
        sViewsWithIds.put(R.id.shift_extra_submit, 16);
        sViewsWithIds.put(R.id.shift_extra_right_click, 17);
        sViewsWithIds.put(R.id.shift_extra_change_click, 18);
    }

    public ShiftExtraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShiftExtraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the sibling bindings, the root in slot 0 goes to the parent as its third
        // argument, a LinearLayout, so a root of another type fails this cast. Slots appear in
        // parameter order: slot 6, the change id, is first as a TextView, and slot 18, the
        // change-click id, second as a FrameLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (FrameLayout) bindings[18]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (MostRecyclerView) bindings[9]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[17]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // topLayout is a parent field; its tag is cleared and setRootTag stores the binding on the
        // root so the framework can find this binding from the root view.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * The fresh value -1 is replaced with 1 by the constructor's invalidateAll; only
     * executeBindings returns it to 0.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
