/*
 * Abstract data-binding base exposing eight views of one layout as public final fields, including
 * two InfiniteBanner instances, a GridMenuView, a GirdAdvertWidget and a TravelScrollableView. The
 * protected constructor stores each argument as given, so all behaviour of these views lives in
 * the widget classes and in the code that uses the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.client.car.intercity.widget.IntercityMainWidget;
import com.caltevan.client.car.intercity.widget.TravelScrollableView;
import com.caltevan.lib.widget.TitleView;

public abstract class IntercityMainBinding4 extends ViewDataBinding {


    @NonNull
    public final InfiniteBanner topBanner;

    @NonNull
    public final GirdAdvertWidget advertWidget;

    @NonNull
    public final GridMenuView gridMenu;

    @NonNull
    public final IntercityMainWidget mainWidget;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final InfiniteBanner bottomBanner;

    @NonNull
    public final TravelScrollableView scrollableView;

    /**
     * topBanner and bottomBanner are both InfiniteBanner, so only their position in the argument
     * list tells them apart; swapping them compiles without error.
     */
    protected IntercityMainBinding4(Object bindingComponent, View root, int localFieldCount,
                                    InfiniteBanner topBanner, GirdAdvertWidget advertWidget,
                                    GridMenuView gridMenu, IntercityMainWidget mainWidget,
                                    LinearLayout contentLayout, TitleView titleView,
                                    InfiniteBanner bottomBanner, TravelScrollableView scrollableView) {
        // No null checks follow, so @NonNull on the fields holds only if the subclass passes real
        // views.
        super(bindingComponent, root, localFieldCount);
        this.topBanner = topBanner;
        this.advertWidget = advertWidget;
        this.gridMenu = gridMenu;
        this.mainWidget = mainWidget;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.bottomBanner = bottomBanner;
        this.scrollableView = scrollableView;
    }


}
