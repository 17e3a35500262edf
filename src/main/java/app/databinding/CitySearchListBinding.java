/*
 * Abstract data binding that holds eight final view references: two FrameLayout containers, two
 * RecyclerViews, a SearchView, a DefaultPage, a SideBar and a TitleView. It carries no binding
 * logic; a subclass passes the views to the constructor once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

public abstract class CitySearchListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final DefaultPage emptyPage;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TitleView titleView;

  protected CitySearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout listContainer, RecyclerView cityList, SearchView searchView,
      FrameLayout searchContainer, DefaultPage emptyPage, RecyclerView resultList, SideBar sideBar,
      TitleView titleView) {
    // Arguments match by position. Swapping the two RecyclerView or the two FrameLayout arguments
    // compiles but crosses the fields, for example leaving cityList pointing at the result list.
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.cityList = cityList;
    this.searchView = searchView;
    this.searchContainer = searchContainer;
    this.emptyPage = emptyPage;
    this.resultList = resultList;
    this.sideBar = sideBar;
    this.titleView = titleView;
  }
}
