/*
 * Declares the chained setters for an Epoxy header model keyed by a CityType, with a clear action.
 * Each setter returns the builder for chaining, and @EpoxyBuildScope keeps the Kotlin DSL from
 * leaking into outer builders.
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
import com.caltevan.ticket.data.enums.CityType;

import kotlin.jvm.functions.Function0;

import app.ticket.binding.SpecialHeaderModel;

@EpoxyBuildScope
public interface SpecialHeaderModelBuilder {
  /**
   * Every id overload sets the model id Epoxy uses for diffing, so each header needs its own key.
   */
  SpecialHeaderModelBuilder id(@Nullable CharSequence key);

  SpecialHeaderModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SpecialHeaderModelBuilder id(long id);

  SpecialHeaderModelBuilder id(long id1, long id2);

  SpecialHeaderModelBuilder id(@Nullable CharSequence key, long id);

  SpecialHeaderModelBuilder id(@Nullable Number... ids);

  /**
   * Overrides the default layout resource.
   */
  SpecialHeaderModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The bound and unbound listeners receive the SpecialHeaderModel and its data-binding holder.
   */
  SpecialHeaderModelBuilder onBind(OnModelBoundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  SpecialHeaderModelBuilder onUnbind(OnModelUnboundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  SpecialHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  SpecialHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Optional callback for the header's span size in a grid layout.
   */
  SpecialHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the CityType this header stands for; headerText below is the string it shows.
   */
  SpecialHeaderModelBuilder type(CityType value);

  SpecialHeaderModelBuilder headerText(String value);

  /**
   * The clear handler takes no argument, unlike the city onClick handlers; it returns Unit.
   */
  SpecialHeaderModelBuilder onClearClick(Function0<Unit> value);
}
