/*
 * Keeps final references to a search page's views: address search, choice and default views, a map
 * view and a map frame, a right-side frame and a title bar. A subclass passes them to the
 * protected constructor, which forwards the component, root and field count to ViewDataBinding and
 * then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.search.widget.SearchAddressView;
import com.caltevan.client.car.online.search.widget.SearchChoiceView;
import com.caltevan.client.car.online.search.widget.SearchDefaultView;
import com.caltevan.client.car.online.search.widget.SearchMapView;
import com.caltevan.lib.widget.TitleView;

public abstract class SearchPageBinding2 extends ViewDataBinding {
  @NonNull
  public final SearchAddressView addressSearchView;

  @NonNull
  public final SearchChoiceView choiceView;

  @NonNull
  public final SearchDefaultView defaultView;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final SearchMapView mapView;

  @NonNull
  public final TitleView titleView;

  /**
   * mapLayout and rightLayout are both FrameLayouts, so the compiler does not check their order in
   * a subclass call.
   */
  protected SearchPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SearchAddressView addressSearchView, SearchChoiceView choiceView,
      SearchDefaultView defaultView, FrameLayout mapLayout, FrameLayout rightLayout,
      SearchMapView mapView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSearchView = addressSearchView;
    this.choiceView = choiceView;
    this.defaultView = defaultView;
    this.mapLayout = mapLayout;
    this.rightLayout = rightLayout;
    this.mapView = mapView;
    this.titleView = titleView;
  }
}
