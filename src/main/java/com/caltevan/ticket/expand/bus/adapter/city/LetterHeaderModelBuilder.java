/*
 * Declares the chained setters for a letter header model built with Epoxy; each call returns the
 * builder for chaining. It has only the shared id, layout, listener and span setters plus letter
 * and headerText, and no click handler.
 */
package com.caltevan.ticket.expand.bus.adapter.city;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.ticket.binding.LetterHeaderModel;

@EpoxyBuildScope
public interface LetterHeaderModelBuilder {
  /**
   * Every id overload produces the model id Epoxy uses for diffing, so each letter header needs a
   * key distinct from the city rows.
   */
  LetterHeaderModelBuilder id(@Nullable CharSequence key);

  LetterHeaderModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  LetterHeaderModelBuilder id(long id);

  LetterHeaderModelBuilder id(long id1, long id2);

  LetterHeaderModelBuilder id(@Nullable CharSequence key, long id);

  LetterHeaderModelBuilder id(@Nullable Number... ids);

  /**
   * Replaces the model's default layout resource.
   */
  LetterHeaderModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The bound and unbound listeners receive the LetterHeaderModel and its data-binding holder.
   */
  LetterHeaderModelBuilder onBind(OnModelBoundListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  LetterHeaderModelBuilder onUnbind(OnModelUnboundListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  LetterHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  LetterHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Optional callback that decides this header's span size in a grid.
   */
  LetterHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the letter the header shows; headerText is a separate string value.
   */
  LetterHeaderModelBuilder letter(String value);

  LetterHeaderModelBuilder headerText(String value);
}
