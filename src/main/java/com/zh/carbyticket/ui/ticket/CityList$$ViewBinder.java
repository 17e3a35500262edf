/*
 * Binds the seven views that the city picker screen uses to the matching fields of a CityList,
 * looking each one up by resource ID, and clears those fields again on unbind. Any view missing
 * from the inflated layout makes bind throw, so each ID here must exist in the layout that
 * CityList sets.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class CityList$$ViewBinder<T extends CityList> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair finds the view in source and then casts it to the declared type of the field. The
   * quoted text only labels the error raised when a view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_list_title, "field 'title'");
    target.titleBar = finder.castView(view, R.id.city_list_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.input_city, "field 'inputCity'");
    target.inputCity = finder.castView(view, R.id.input_city, "field 'inputCity'");
    view = finder.findRequiredView(source, R.id.city_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.city_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.sideBar_city, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sideBar_city, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.view_sidebar_contact, "field 'sideBarView'");
    target.sideBarView = finder.castView(view, R.id.view_sidebar_contact, "field 'sideBarView'");
    view = finder.findRequiredView(source, R.id.contact_group_loading, "field 'loading'");
    target.loadingLayout = finder.castView(view, R.id.contact_group_loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.layout_city_list_nodata, "field 'noData'");
    target.noDataLayout = finder.castView(view, R.id.layout_city_list_nodata, "field 'noData'");
  }

  /**
   * Sets every field that bind filled back to null, so the target keeps no references to views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.inputCity = null;
    target.listView = null;
    target.sideBar = null;
    target.sideBarView = null;
    target.loadingLayout = null;
    target.noDataLayout = null;
  }
}
