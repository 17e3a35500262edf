/*
 * Wires a Main activity's views to its fields: bind looks up each required view by id in the given
 * source and casts it into the matching field, and unbind clears the same five fields so the
 * activity no longer holds the views.
 */
package com.zh.carbyticket.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.ui.widget.Button;
import com.zh.carbyticket.ui.widget.NoScrollViewPager;

public class Main$$ViewBinder<T extends Main> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.main_viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.main_first, "field 'main'");
        target.firstButton = finder.castView(view, R.id.main_first, "field 'main'");
        view = finder.findRequiredView(source, R.id.main_map, "field 'map'");
        target.mapButton = finder.castView(view, R.id.main_map, "field 'map'");
        view = finder.findRequiredView(source, R.id.main_order, "field 'order'");
        target.orderButton = finder.castView(view, R.id.main_order, "field 'order'");
        view = finder.findRequiredView(source, R.id.main_own, "field 'own'");
        target.ownButton = finder.castView(view, R.id.main_own, "field 'own'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.firstButton = null;
        target.mapButton = null;
        target.orderButton = null;
        target.ownButton = null;
    }
}
