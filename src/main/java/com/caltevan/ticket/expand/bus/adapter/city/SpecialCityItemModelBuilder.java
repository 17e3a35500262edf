/*
 * Declares the chained setters for an Epoxy model that holds a whole list of cities in one row,
 * unlike CityItemModelBuilder, which takes a single city. Each setter returns the builder for
 * chaining, and @EpoxyBuildScope limits which builder the Kotlin DSL can reach.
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

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ticket.binding.SpecialCityItemModel;

@EpoxyBuildScope
public interface SpecialCityItemModelBuilder {
  /**
   * Every id overload yields the model id Epoxy uses for diffing; it must not clash with the
   * single-city rows in the same build.
   */
  SpecialCityItemModelBuilder id(@Nullable CharSequence key);

  SpecialCityItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SpecialCityItemModelBuilder id(long id);

  SpecialCityItemModelBuilder id(long id1, long id2);

  SpecialCityItemModelBuilder id(@Nullable CharSequence key, long id);

  SpecialCityItemModelBuilder id(@Nullable Number... ids);

  /**
   * Overrides the layout resource the model inflates.
   */
  SpecialCityItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The bound and unbound listeners receive the SpecialCityItemModel and its data-binding holder.
   */
  SpecialCityItemModelBuilder onBind(OnModelBoundListener<SpecialCityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  SpecialCityItemModelBuilder onUnbind(OnModelUnboundListener<SpecialCityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  SpecialCityItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpecialCityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  SpecialCityItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpecialCityItemModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Optional grid span callback, for example to let this row take the full width.
   */
  SpecialCityItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the list of cities this one model shows; the onClick handler below is called with one
   * element of this list.
   */
  SpecialCityItemModelBuilder cities(List<BusCityInfo> value);

  /**
   * Header text for the group.
   */
  SpecialCityItemModelBuilder headerText(String value);

  /**
   * The handler gets whichever BusCityInfo from the list was tapped and returns Unit.
   */
  SpecialCityItemModelBuilder onClick(
      Function1<? super BusCityInfo, Unit> value);
}
