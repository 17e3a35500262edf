/*
 * Abstract data-binding base exposing thirteen views of one layout as public final fields, among
 * them a CalendarHorizontal, a PriceView, a TabFix and a TitleView. A subclass locates the views
 * and passes them to the protected constructor, which only stores them. This class never touches
 * the views again, so all reading and updating of them happens in code that uses the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.charter.widget.calendar.CalendarHorizontal;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TabFix;
import com.caltevan.lib.widget.TitleView;

public abstract class CharterCalendarBinding extends ViewDataBinding {


    @NonNull
    public final CalendarHorizontal calendarView;

    @NonNull
    public final TextView startDateText;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dayCountText;

    @NonNull
    public final TextView weekText;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final PriceView priceView;

    @NonNull
    public final TabFix tabFix;

    @NonNull
    public final TitleView titleView;

    /**
     * Argument order must match the fields: five TextViews, two ImageViews and two LinearLayouts
     * sit among the parameters, and any swap within one type compiles but binds the wrong view.
     */
    protected CharterCalendarBinding(Object bindingComponent, View root, int localFieldCount,
                                     CalendarHorizontal calendarView, TextView startDateText, TextView endDateText,
                                     ImageView backIcon, TextView priceText, TextView dayCountText, TextView weekText,
                                     LinearLayout leftLayout, LinearLayout rightLayout, ImageView shareIcon,
                                     PriceView priceView, TabFix tabFix, TitleView titleView) {
        // The root and localFieldCount go to ViewDataBinding before any field is stored, as Java
        // requires, and no null checks follow.
        super(bindingComponent, root, localFieldCount);
        this.calendarView = calendarView;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.backIcon = backIcon;
        this.priceText = priceText;
        this.dayCountText = dayCountText;
        this.weekText = weekText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.shareIcon = shareIcon;
        this.priceView = priceView;
        this.tabFix = tabFix;
        this.titleView = titleView;
    }

}
