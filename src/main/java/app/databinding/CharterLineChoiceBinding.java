/*
 * Binds the charter line-choice screen, with its title, price view, calendar, empty state, tab and
 * car details, to typed references and binds no expressions. mapBindings fills a fourteen-slot
 * array, with the root RelativeLayout in slot 0 and the thirteen ids from viewIds in slots 1 to
 * 13. The constructor casts each slot to the type the parent expects and keeps the root locally to
 * clear its tag. It then calls invalidateAll, which sets the dirty mark and requests a rebind.
 * executeBindings only resets the mark, so hasPendingBindings turns false once the scheduled pass
 * has run.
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

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.calendar.CalendarHorizontal;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TabFix;
import com.caltevan.lib.widget.TitleView;

public class CharterLineChoiceBinding extends CharterCalendarBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * The parent never receives the root, so this field exists just to reset its tag in the
     * constructor.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 sets every bit, so the binding counts as pending from construction until executeBindings
     * runs.
     */
    private long dirtyFlags = -1L;

    public CharterLineChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the thirteen mapped ids plus the root slot; adding a view to viewIds without
        // raising this count would put its index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    private CharterLineChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the calendar from slot 3 comes first, and
        // the title from slot 1 comes last. Slots 9 to 13 are the car TextViews in a mixed order
        // (9, 13, 11, 12, 10), so any edit must match the parent's signature name by name.
        super(bindingComponent, root, 0, (CalendarHorizontal)bindings[3],
                (TextView)bindings[9], (TextView)bindings[13],
                (ImageView)bindings[8], (TextView)bindings[11],
                (TextView)bindings[12], (TextView)bindings[10],
                (LinearLayout)bindings[6], (LinearLayout)bindings[4],
                (ImageView)bindings[5], (PriceView)bindings[2],
                (TabFix)bindings[7], (TitleView)bindings[1]);

        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the inflation tag on the root view once the parent has taken its children.
        this.rootLayout.setTag(null);

        // Registers this binding as the root's tag so it can later be retrieved from the view.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind pass just marks the binding clean.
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
            // Sets the single dirty bit under the lock, and requestRebind then schedules the pass
            // that clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The indices here must match the casts in the private constructor; for example, the price
        // view id maps to 2, and slot 2 is cast to PriceView.
        viewIds.put(R.id.charter_line_choice_title, 1);
        viewIds.put(R.id.charter_line_choice_price_view, 2);
        viewIds.put(R.id.charter_line_choice_calendar, 3);
        viewIds.put(R.id.charter_line_choice_no_data, 4);
        viewIds.put(R.id.charter_line_choice_no_data_icon, 5);
        viewIds.put(R.id.charter_line_choice_layout, 6);
        viewIds.put(R.id.charter_line_choice_tab_alter, 7);
        viewIds.put(R.id.charter_line_choice_car_icon, 8);
        viewIds.put(R.id.charter_line_choice_car_brand, 9);
        viewIds.put(R.id.charter_line_choice_car_type, 10);
        viewIds.put(R.id.charter_line_choice_car_price, 11);
        viewIds.put(R.id.charter_line_choice_car_tip, 12);
        viewIds.put(R.id.charter_line_choice_car_dec, 13);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so callers see every variable as handled even though none is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observable fields to react to.
        return false;
    }
}
