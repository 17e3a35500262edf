/*
 * Binds the online search screen, with a title, map choice widget, map container, empty state and
 * a report action, and binds no expressions. mapBindings fills six slots from viewIds, with the
 * root LinearLayout in slot 0. The private constructor casts slots 1 to 5 for the parent and keeps
 * the root only to clear its tag. invalidateAll marks the binding dirty and requests a rebind,
 * which executeBindings completes by clearing the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OnlineMapChoice;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public class OnlineSearchBinding extends OnlineMapBinding5  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * The parent never gets the root, so it is held here for the tag reset.
     */
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public OnlineSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private OnlineSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 (map) and 4 (no-data) are both FrameLayouts, so exchanging them would cast
        // without error but swap the views.
        super(bindingComponent, root, 0, (OnlineMapChoice)bindings[2],
                (FrameLayout)bindings[3], (FrameLayout)bindings[4],
                (TextImage)bindings[5], (TitleView)bindings[1]);

        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's inflation tag after the children are handed over.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view as its tag.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only resets the mark.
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
            // Sets the single dirty bit before a rebind is requested.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Each index must match the cast of the same slot in the private constructor.
        viewIds.put(R.id.online_search_title, 1);
        viewIds.put(R.id.online_search_choice, 2);
        viewIds.put(R.id.online_search_map, 3);
        viewIds.put(R.id.online_search_no_data, 4);
        viewIds.put(R.id.online_search_no_data_report, 5);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted, and the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no fields are observed.
        return false;
    }
}
