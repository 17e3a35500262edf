/*
 * Declares the chained setters for a city row model built with Epoxy; each call returns the
 * builder so that calls can be chained. @EpoxyBuildScope keeps the Kotlin builder DSL from
 * reaching outer builders inside nested lambdas.
 */
package com.caltevan.ticket.expand.bus.adapter.city;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import kotlin.Unit;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import kotlin.jvm.functions.Function1;

import app.ticket.binding.CityItemModel;

@EpoxyBuildScope
public interface CityItemModelBuilder {
  /**
   * Every id overload sets the model id that Epoxy uses to tell models apart when diffing, so it
   * should be unique among the models in one build.
   */
  CityItemModelBuilder id(@Nullable CharSequence key);

  CityItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  CityItemModelBuilder id(long id);

  CityItemModelBuilder id(long id1, long id2);

  CityItemModelBuilder id(@Nullable CharSequence key, long id);

  CityItemModelBuilder id(@Nullable Number... ids);

  /**
   * Overrides the layout resource the model inflates.
   */
  CityItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The bound and unbound listeners receive the CityItemModel together with its data-binding
   * holder.
   */
  CityItemModelBuilder onBind(OnModelBoundListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  CityItemModelBuilder onUnbind(OnModelUnboundListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  CityItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  CityItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout give this row a span size other than the default.
   */
  CityItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The city, divider flag and header text are the row's data; the click handler below is called
   * with this same BusCityInfo type.
   */
  CityItemModelBuilder city(BusCityInfo value);

  CityItemModelBuilder showDivider(boolean value);

  CityItemModelBuilder headerText(String value);

  /**
   * The handler receives the tapped BusCityInfo and returns Unit.
   */
  CityItemModelBuilder onClick(
      Function1<? super BusCityInfo, Unit> value);
}
