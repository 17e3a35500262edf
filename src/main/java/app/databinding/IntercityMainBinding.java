/*
 * Binds the intercity home layout to its title, main widget, two banners, travel view, grid menu,
 * advert grid and a more-items layout, without binding any expressions. mapBindings builds a
 * nine-slot array from the viewIds table, with the root RelativeLayout at slot 0. The private
 * constructor casts the slots in the parent's parameter order, keeps the root and clears its tag.
 * invalidateAll then sets the dirty mark and requests a rebind, and the rebind only resets the
 * mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.IntercityMainWidget;
import com.caltevan.client.car.intercity.widget.TravelScrollableView;
import com.caltevan.lib.widget.TitleView;

public class IntercityMainBinding extends IntercityMainBinding4 {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * The root is not passed to the parent and is held here only to reset its tag.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public IntercityMainBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Nine slots: eight listed ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private IntercityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both banners are InfiniteBanner: the bottom banner at slot 7 is the first argument and
        // the top banner at slot 3 is the seventh. Swapping the two indices would still compile
        // and cast, but it would exchange the views.
        super(bindingComponent, root, 0, (InfiniteBanner) bindings[7],
                (GirdAdvertWidget) bindings[6], (GridMenuView) bindings[5],
                (IntercityMainWidget) bindings[2], (LinearLayout) bindings[8],
                (TitleView) bindings[1], (InfiniteBanner) bindings[3],
                (TravelScrollableView) bindings[4]);

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that inflation left on the root.
        this.rootLayout.setTag(null);

        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);

        // Makes the first scheduled pass run even though no data has been set.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass just resets the dirty mark.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled pass runs executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, because there are no variables or fields to track separately.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Each index here must match a cast in the private constructor; for example, the grid menu
        // id maps to 5 and slot 5 is cast to GridMenuView.
        viewIds.put(R.id.intercity_title, 1);
        viewIds.put(R.id.intercity_main_widget, 2);
        viewIds.put(R.id.intercity_top_banner, 3);
        viewIds.put(R.id.intercity_travel_view, 4);
        viewIds.put(R.id.intercity_grid_menu_view, 5);
        viewIds.put(R.id.intercity_grid_advert_view, 6);
        viewIds.put(R.id.intercity_bottom_banner, 7);
        viewIds.put(R.id.intercity_more_Layout, 8);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }
}
