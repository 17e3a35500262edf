/*
 * Declares an abstract data-binding base that gives callers typed access to fifteen views of one
 * inflated layout, from two InfiniteBanner instances to the enclosing ScrollView. A concrete
 * subclass finds the views in the view tree and passes them to the protected constructor, which
 * stores each in a public final field. Nothing here binds data or reacts to changes; it only holds
 * references.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.SearchButton;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.BusHotView;

public abstract class BusHomeBinding extends ViewDataBinding {

  @NonNull
  public final InfiniteBanner topBanner;

  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final GirdAdvertWidget advertWidget;

  @NonNull
  public final GridMenuView menuView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BusHotView hotView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final SearchButton searchButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final InfiniteBanner bottomBanner;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Views arrive in declared field order after the three ViewDataBinding arguments. Several slots
   * share a type, such as the two InfiniteBanner and four TextView parameters, so passing two of
   * them in swapped order would still compile but would wire the fields to the wrong views.
   */
  protected BusHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfiniteBanner topBanner, AppCompatImageView logoView, TextView dateText, TextView tipText,
      GirdAdvertWidget advertWidget, GridMenuView menuView, RecyclerView recyclerView,
      BusHotView hotView, ShadowLayout shadowLayout, TextView priceText, SearchButton searchButton,
      TextView footerText, TitleView titleView, InfiniteBanner bottomBanner,
      ScrollView scrollView) {
    // The superclass records the binding component, the root view and how many local fields it may
    // observe before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBanner = topBanner;
    this.logoView = logoView;
    this.dateText = dateText;
    this.tipText = tipText;
    this.advertWidget = advertWidget;
    this.menuView = menuView;
    this.recyclerView = recyclerView;
    this.hotView = hotView;
    this.shadowLayout = shadowLayout;
    this.priceText = priceText;
    this.searchButton = searchButton;
    this.footerText = footerText;
    this.titleView = titleView;
    this.bottomBanner = bottomBanner;
    this.scrollView = scrollView;
  }
}
