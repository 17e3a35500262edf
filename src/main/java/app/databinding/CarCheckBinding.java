/*
 * Binds the inflated check-list card layout to typed view references and binds no expressions. The
 * public constructor asks mapBindings to walk the view tree into a seven-slot array, using the
 * static viewIds table to place each id at its index. It then hands the cast views to the parent
 * class, tags the root and calls invalidateAll. That call marks the binding dirty and schedules a
 * rebind, and executeBindings later does nothing but clear the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public class CarCheckBinding extends CardListBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, so the binding reads as pending even before invalidateAll runs;
     * the code here only ever stores -1, 1 or 0.
     */
    private long dirtyFlags = -1L;

    public CarCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is one more than the highest index in viewIds (6), because slot 0 holds the root
        // FrameLayout, which is not listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private CarCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order rather than slot order, so the
        // ImageView at slot 2 comes first and the root at slot 0 comes last; reordering either
        // side needs both rechecked.
        super(bindingComponent, root, 0, (ImageView)bindings[2],
                (RecyclerView)bindings[4], (TextView)bindings[6],
                (TextView)bindings[5], (TextView)bindings[3],
                (ConstraintLayout)bindings[1], (FrameLayout)bindings[0]);

        // Removes the tag that data binding puts on the view at inflation, so it does not stay on
        // the live view.
        this.wrapper.setTag(null);

        // Stores this binding as the root's tag, which is how the binding is later found from its
        // view.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so running the bindings only clears the pending mark
            // that hasPendingBindings reads.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Asks the framework to run executeBindings later instead of running it inline.
        this.requestRebind();
    }

    static {
        includes = null;
        // Maps each layout id to its slot in the array that mapBindings fills.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.v_car_check_layout, 1);
        viewIds.put(R.id.iv_car_check_close, 2);
        viewIds.put(R.id.tv_car_check_title, 3);
        viewIds.put(R.id.rv_car_check, 4);
        viewIds.put(R.id.tv_car_check_tip, 5);
        viewIds.put(R.id.tv_car_check_submit, 6);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (the count passed up is 0), so no field change
        // asks for a rebind.
        return false;
    }
}
