/*
 * Abstract binding for one layout that keeps final references to nineteen views: two infinite
 * banners, a logo, three text images, an advert grid, a menu grid, two checks, two lists, a notify
 * view, a scroll view, a search button, a shadow layout, a caption, a content layout and a title
 * view. A concrete subclass locates these views and passes them to the constructor once; callers
 * then use the fields directly.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public abstract class HomeBinding extends ViewDataBinding {

    /**
     * Shares its type with bottomBanner, so only the constructor position tells the two apart.
     */
    @NonNull
    public final InfiniteBanner topBanner;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextImage leftImage;

    @NonNull
    public final TextImage rightImage;

    @NonNull
    public final GirdAdvertWidget advertWidget;

    @NonNull
    public final GridMenuView gridMenu;

    /**
     * Paired with rightCheck; both are CheckRight.
     */
    @NonNull
    public final CheckRight leftCheck;

    /**
     * A plain RecyclerView, separate from mostList, which is a MostRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NotifyRectView notifyView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SearchButton searchButton;

    @NonNull
    public final TextImage cornerImage;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MostRecyclerView mostList;

    @NonNull
    public final CheckRight rightCheck;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final InfiniteBanner bottomBanner;

    /**
     * Fields are assigned in parameter order. Several parameters share a type (two InfiniteBanner,
     * three TextImage, two CheckRight), so a subclass that passes them out of order still compiles
     * but wires the wrong views.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, InfiniteBanner topBanner, ImageView logoView, TextImage leftImage, TextImage rightImage, GirdAdvertWidget advertWidget, GridMenuView gridMenu, CheckRight leftCheck, RecyclerView recyclerView, NotifyRectView notifyView, ScrollView scrollView, SearchButton searchButton, TextImage cornerImage, ShadowLayout shadowLayout, TextView captionText, LinearLayout contentLayout, MostRecyclerView mostList, CheckRight rightCheck, TitleView titleView, InfiniteBanner bottomBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBanner = topBanner;
        this.logoView = logoView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.advertWidget = advertWidget;
        this.gridMenu = gridMenu;
        this.leftCheck = leftCheck;
        this.recyclerView = recyclerView;
        this.notifyView = notifyView;
        this.scrollView = scrollView;
        this.searchButton = searchButton;
        this.cornerImage = cornerImage;
        this.shadowLayout = shadowLayout;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.mostList = mostList;
        this.rightCheck = rightCheck;
        this.titleView = titleView;
        this.bottomBanner = bottomBanner;
    }

}
