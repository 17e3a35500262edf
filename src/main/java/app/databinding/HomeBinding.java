/*
 * Abstract base that holds twelve views of one layout as public final fields, filled once by a
 * subclass through the constructor. The constructor passes the binding component, root and local
 * field count to ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.widget.SearchButton;

public abstract class HomeBinding extends ViewDataBinding {

    /**
     * topBanner and bottomBanner share the type InfiniteBanner, so only their position in the
     * constructor tells them apart.
     */
    @NonNull
    public final InfiniteBanner topBanner;

    @NonNull
    public final TextView searchHint;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final SearchButton searchButton;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final GirdAdvertWidget advertWidget;

    @NonNull
    public final GridMenuView gridMenu;

    @NonNull
    public final InfiniteBanner bottomBanner;

    /**
     * Views are assigned in parameter order. Swapping two arguments of the same type still
     * compiles but binds the wrong views, for example labelOne and labelTwo, or the three
     * LinearLayout rows.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , InfiniteBanner topBanner, TextView searchHint, LinearLayout firstRow
            , SearchButton searchButton, TextView tipText, LinearLayout secondRow, TextView labelOne
            , TextView labelTwo, LinearLayout thirdRow, GirdAdvertWidget advertWidget, GridMenuView gridMenu
            , InfiniteBanner bottomBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBanner = topBanner;
        this.searchHint = searchHint;
        this.firstRow = firstRow;
        this.searchButton = searchButton;
        this.tipText = tipText;
        this.secondRow = secondRow;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.thirdRow = thirdRow;
        this.advertWidget = advertWidget;
        this.gridMenu = gridMenu;
        this.bottomBanner = bottomBanner;
    }


}
