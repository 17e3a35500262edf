/*
 * Holds ten views of a city search layout as public final fields. A concrete subclass maps the
 * views and hands them to the constructor, which passes the local field count to ViewDataBinding
 * and stores each view unchanged.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

public abstract class SearchCityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final DefaultPage defaultPage;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final DefaultPage errorPage;

  @NonNull
  public final EpoxyRecyclerView cityRecyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView letterText;

  @NonNull
  public final TitleView titleView;

  /**
   * Two DefaultPage parameters, two EpoxyRecyclerView parameters and two FrameLayout parameters
   * share types. Only the argument order ties each field to its view, so a swapped pair compiles
   * without error.
   */
  protected SearchCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, DefaultPage defaultPage, EpoxyRecyclerView recyclerView,
      SearchView searchView, FrameLayout emptyContainer, DefaultPage errorPage,
      EpoxyRecyclerView cityRecyclerView, SideBar sideBar, TextView letterText,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.defaultPage = defaultPage;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.emptyContainer = emptyContainer;
    this.errorPage = errorPage;
    this.cityRecyclerView = cityRecyclerView;
    this.sideBar = sideBar;
    this.letterText = letterText;
    this.titleView = titleView;
  }
}
