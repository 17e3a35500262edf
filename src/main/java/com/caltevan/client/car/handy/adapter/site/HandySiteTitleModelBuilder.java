package com.caltevan.client.car.handy.adapter.site;

import androidx.annotation.LayoutRes;

import kotlin.Unit;

import app.databinding.HandySiteTitleModel2;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.client.data.entity.car.IntercitySiteResult;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generated Epoxy builder for an area title row. Every setter returns this builder so calls can be
 * chained inside Epoxy build scopes.
 */
@EpoxyBuildScope
public interface HandySiteTitleModelBuilder {
    /**
     * The id must stay the same across rebuilds for Epoxy's diffing to keep the row instead of
     * recreating it.
     */
    HandySiteTitleModelBuilder id(long id);

    /**
     * Both numbers are combined into a single model id.
     */
    HandySiteTitleModelBuilder id(long id1, long id2);

    HandySiteTitleModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    HandySiteTitleModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

    /**
     * The first key and all the others are hashed together into a single id.
     */
    HandySiteTitleModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... key2);

    /**
     * Every number in the list contributes to the single resulting id.
     */
    HandySiteTitleModelBuilder id(@androidx.annotation.Nullable Number... ids);


    /**
     * Like every attribute, this must be set before the model is added to a controller.
     */
    HandySiteTitleModelBuilder areaInfo(IntercitySiteResult areaInfo);

    /**
     * This may be null.
     */
    HandySiteTitleModelBuilder highlight(@Nullable String highlight);

    HandySiteTitleModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The click callback is required to be non-null.
     */
    HandySiteTitleModelBuilder onClick(@NotNull Function0<Unit> clickAction);

    /**
     * Set a callback to listen for when this model is bound to a view.
     */
    HandySiteTitleModelBuilder onBind(
            OnModelBoundListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener
    );

    /**
     * Set a callback to listen for when this model is unbound from a view.
     */
    HandySiteTitleModelBuilder onUnbind(
            OnModelUnboundListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener
    );

    /**
     * Set a callback to listen for when this model's visibility changes.
     */
    HandySiteTitleModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener
    );

    /**
     * Set a callback to listen for changes to this model's visibility state.
     */
    HandySiteTitleModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HandySiteTitleModel2, DataBindingEpoxyModel.DataBindingHolder> listener
    );

    /**
     * Override the span size lookup for this model. If null then the span size callback
     * set on the RecyclerView's layout manager is used.
     */
    HandySiteTitleModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
    );
}
