/*
 * Describes the chained setters for a data-binding Epoxy row that shows one StationInfo in the
 * search results. Each call returns the builder, so the id, the station data, the click function
 * and optional bind, unbind and visibility listeners are set in one expression before the model
 * joins a controller. The id is what Epoxy uses to tell a moved or changed station row from a new
 * one, so it needs to be unique within a build.
 */
package com.caltevan.ticket.expand.bus.adapter.search;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.entity.bus.StationInfo;

import kotlin.jvm.functions.Function1;

import app.ticket.binding.SearchStationModel;

/**
 * DataBindingEpoxyModelBuilder for building [app.ticket.binding.SearchStationModel]
 */
@EpoxyBuildScope
public interface SearchStationModelBuilder {

    SearchStationModelBuilder id(long id);

    SearchStationModelBuilder id(long id1, long id2);

    SearchStationModelBuilder id(@Nullable CharSequence key);

    /**
     * Any number of Number values are hashed into a single long id. Pass them in a fixed order so
     * the id stays the same across builds.
     */
    SearchStationModelBuilder id(@Nullable Number... numbers);

    SearchStationModelBuilder id(@Nullable CharSequence key, long id2);

    SearchStationModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    /**
     * Set this if you want to override the default layout generated for this model.
     */
    SearchStationModelBuilder layout(@LayoutRes int layoutRes);

    SearchStationModelBuilder onBind(
            OnModelBoundListener<SearchStationModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener
    );

    /**
     * Counterpart of onBind, called with the same model and holder types when the row is unbound.
     */
    SearchStationModelBuilder onUnbind(OnModelUnboundListener<SearchStationModel,
            com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener
    );

    SearchStationModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchStationModel,
            com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener
    );

    /**
     * Reports how much of the row is visible in percent and in pixels, where
     * onVisibilityStateChanged reports only discrete state changes.
     */
    SearchStationModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchStationModel,
            com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener
    );

    /**
     * Set a custom span size override for this model when used within a grid layout.
     */
    SearchStationModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    SearchStationModelBuilder station(StationInfo data);
    /**
     * The callback is handed the StationInfo of the row, so one shared listener can serve every
     * station row.
     */
    SearchStationModelBuilder onClick(Function1<? super StationInfo, Unit> listener);
}
