/*
 * Binds the seat-selection layout to its views with no expressions to evaluate. The constructor
 * gets a five-slot array from mapBindings, guided by the viewIds table. It passes the three
 * TextViews and the seat view to the parent and keeps the root ConstraintLayout for itself.
 * invalidateAll then sets the dirty mark and requests a rebind, and executeBindings only clears
 * that mark again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView;

public class CarSelectSeatBinding2 extends CarSeatBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Held only so its inflation tag can be cleared; the parent receives the four child views but
     * never the root.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public CarSelectSeatBinding2(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // Five slots: the root at 0 plus the four ids listed in viewIds (1 to 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private CarSelectSeatBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the count text first, so slot 3 leads and the title at slot 1 comes
        // third; all three are TextViews, so a swapped index would still cast without error but
        // bind the wrong view.
        super(bindingComponent, root, 0, (TextView)bindings[3],
                (TextView)bindings[2], (TextView)bindings[1],
                (CarSelectSeatView)bindings[4]);

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);

        // Links the root view back to this binding before the first rebind is requested.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps a concurrent invalidateAll from being lost between the
            // check and the reset.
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
            // Any non-zero value counts as pending; 1 is the only bit this binding uses.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slot 0 is not listed because mapBindings always gives it to the root.
        viewIds.put(R.id.tv_select_seat_title, 1);
        viewIds.put(R.id.tv_select_seat_tip, 2);
        viewIds.put(R.id.tv_select_seat_count, 3);
        viewIds.put(R.id.v_select_seat, 4);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never leads to a rebind.
        return false;
    }
}
