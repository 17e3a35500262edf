/*
 * ButterKnife binder for Navigation. bind looks up the pager, the dot strip and the next button by
 * id in the given source, casts them and stores them in the target's fields. unbind clears those
 * fields.
 */
package com.zh.carbyticket.ui;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;

public class Navigation$$ViewBinder<T extends Navigation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain all three views.
    // The quoted names only label error messages.
    view = finder.findRequiredView(source, R.id.navigation_pager, "field 'pager'");
    target.viewPager = finder.castView(view, R.id.navigation_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.navigation_point, "field 'pointLayout'");
    target.pointLayout = finder.castView(view, R.id.navigation_point, "field 'pointLayout'");
    view = finder.findRequiredView(source, R.id.click_navigation_next, "field 'clickNext'");
    target.nextButton = finder.castView(view, R.id.click_navigation_next, "field 'clickNext'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields lets the views be released once the activity ends.
    target.viewPager = null;
    target.pointLayout = null;
    target.nextButton = null;
  }
}
