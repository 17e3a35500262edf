/*
 * Binds the six views that the favorites screen uses to the matching fields of a Collection,
 * looking each one up by resource ID, and clears those fields on unbind. A required view missing
 * from the layout makes bind throw.
 */
package com.zh.carbyticket.ui.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class Collection$$ViewBinder<T extends Collection> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair finds the view in source and casts it to the field's type. The quoted text only
   * labels the error raised when a view is missing or mismatched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favorite_title, "field 'title'");
    target.titleBar = finder.castView(view, R.id.favorite_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.favorite_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.favorite_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.favorite_cancel, "field 'cancel'");
    target.cancelButton = finder.castView(view, R.id.favorite_cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menuButton = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.favorite_root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.favorite_root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.favorite_list_no_data, "field 'noFavorite'");
    target.noFavoriteLayout = finder.castView(view, R.id.favorite_list_no_data, "field 'noFavorite'");
  }

  /**
   * Nulls every field that bind set, so the target no longer references any views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.listView = null;
    target.cancelButton = null;
    target.menuButton = null;
    target.rootLayout = null;
    target.noFavoriteLayout = null;
  }
}
