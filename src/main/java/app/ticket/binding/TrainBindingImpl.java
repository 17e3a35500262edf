/*
 * Holds the views of a home screen for its parent binding class, including two InfiniteBanner
 * views, a grid menu, an advert widget, a ScrollView and several recyclers, and binds no data. The
 * constructor runs mapBindings once to fill a twenty-slot array from the static id table, casts
 * nineteen slots in the parent's parameter order and keeps the root RelativeLayout from slot 0. A
 * single dirty flag under the instance lock records pending rebinds: invalidateAll sets it and
 * asks the framework to schedule a rebind, and executeBindings clears it without updating any
 * view.
 */
package app.ticket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.CheckRight;
import com.caltevan.lib.widget.NotifyRectView;
import com.caltevan.lib.widget.SearchButton;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public class TrainBindingImpl extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nineteen ids fill slots 1 to 19 and slot 0 is the root, so mapBindings is asked for twenty
     * slots; adding an id needs a new slot and a larger size.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.train_title, 1);
        sViewsWithIds.put(R.id.train_scroll, 2);
        sViewsWithIds.put(R.id.train_notify, 3);
        sViewsWithIds.put(R.id.train_start, 4);
        sViewsWithIds.put(R.id.train_end, 5);
        sViewsWithIds.put(R.id.train_change, 6);
        sViewsWithIds.put(R.id.train_date, 7);
        sViewsWithIds.put(R.id.train_student_ticket, 8);
        sViewsWithIds.put(R.id.train_high_speed, 9);
        sViewsWithIds.put(R.id.train_search, 10);
        sViewsWithIds.put(R.id.train_history_recycle, 11);
        sViewsWithIds.put(R.id.train_top_banner, 12);
        sViewsWithIds.put(R.id.train_grid_menu_view, 13);
        sViewsWithIds.put(R.id.train_grid_advert_view, 14);
        sViewsWithIds.put(R.id.train_bottom_banner, 15);
        sViewsWithIds.put(R.id.train_station_layout, 16);
        sViewsWithIds.put(R.id.train_station_next, 17);
        sViewsWithIds.put(R.id.train_station_recycle, 18);
        sViewsWithIds.put(R.id.train_station_more, 19);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public TrainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TrainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameters: slot 15, the bottom banner id, comes first and
        // slot 12, the top banner id, last, both InfiniteBanner; slots 4, 5 and 7 are all
        // TextImage and slots 8 and 9 both CheckRight, so a misordered pair compiles but wires the
        // wrong view.
        super(bindingComponent, root, 0
            , (InfiniteBanner) bindings[15]
            , (ImageView) bindings[6]
            , (TextImage) bindings[7]
            , (TextImage) bindings[5]
            , (GirdAdvertWidget) bindings[14]
            , (GridMenuView) bindings[13]
            , (CheckRight) bindings[9]
            , (RecyclerView) bindings[11]
            , (NotifyRectView) bindings[3]
            , (ScrollView) bindings[2]
            , (SearchButton) bindings[10]
            , (TextImage) bindings[4]
            , (ShadowLayout) bindings[16]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[17]
            , (MostRecyclerView) bindings[18]
            , (CheckRight) bindings[8]
            , (TitleView) bindings[1]
            , (InfiniteBanner) bindings[12]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root tag, then calling setRootTag, lets the framework find this binding
        // from the root view.
        this.rootLayout.setTag(null);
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
     * Set to -1 by the initializer, then to 1 by the constructor's invalidateAll.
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
