/*
 * Gives direct references to nine views of the bus start city layout: a title, a search view, a
 * side bar, and two sets of FrameLayout, RecyclerView and DefaultPage, named one for the city list
 * and one for search results. Which set is shown is left to the caller, since this class only
 * holds the references. The inflate and bind overloads fill in the default component where missing
 * and delegate to ViewDataBinding with the activity_bus_start_city layout id.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;
import com.zh.carbyticket.R;

public abstract class ActivityBusStartCityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout busCityLayout;

  @NonNull
  public final DefaultPage busCityNoData;

  @NonNull
  public final RecyclerView busCityRecycler;

  @NonNull
  public final SearchView busCitySearch;

  @NonNull
  public final FrameLayout busCitySearchLayout;

  @NonNull
  public final DefaultPage busCitySearchNoData;

  @NonNull
  public final RecyclerView busCitySearchRecycler;

  @NonNull
  public final SideBar busCitySide;

  @NonNull
  public final TitleView busCityTitle;

  /**
   * Both FrameLayout, both RecyclerView and both DefaultPage parameters share a type, so swapped
   * arguments would still compile. The subclass passes slots 3 and 7 for the layouts, 4 and 8 for
   * the recyclers, and 6 and 9 for the pages.
   */
  protected ActivityBusStartCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout busCityLayout, DefaultPage busCityNoData, RecyclerView busCityRecycler,
      SearchView busCitySearch, FrameLayout busCitySearchLayout, DefaultPage busCitySearchNoData,
      RecyclerView busCitySearchRecycler, SideBar busCitySide, TitleView busCityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busCityLayout = busCityLayout;
    this.busCityNoData = busCityNoData;
    this.busCityRecycler = busCityRecycler;
    this.busCitySearch = busCitySearch;
    this.busCitySearchLayout = busCitySearchLayout;
    this.busCitySearchNoData = busCitySearchNoData;
    this.busCitySearchRecycler = busCitySearchRecycler;
    this.busCitySide = busCitySide;
    this.busCityTitle = busCityTitle;
  }

  @NonNull
  public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout params are
    // dropped until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityBusStartCityBinding>inflateInternal(inflater, R.layout.activity_bus_start_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusStartCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusStartCityBinding>inflateInternal(inflater, R.layout.activity_bus_start_city, null, false, component);
  }

  public static ActivityBusStartCityBinding bind(@NonNull View view) {
    // For a view already inflated from activity_bus_start_city. The library finds the binding
    // through the layout id and the root view's tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusStartCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusStartCityBinding)bind(component, view, R.layout.activity_bus_start_city);
  }
}
