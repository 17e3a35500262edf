/*
 * Sets up one city row in a search list, bound from a BusCityInfo, through Epoxy's data-binding
 * model builder. Every method returns this same builder, so a caller chains the id, the city, the
 * click callback and any lifecycle listeners in one expression. Epoxy matches rows between builds
 * by id, so the id should stay stable for the same city.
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
import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import kotlin.jvm.functions.Function1;

import app.ticket.binding.SearchCityEpoxyModel;

/**
 * DataBindingEpoxyModelBuilder for building [app.ticket.binding.SearchCityEpoxyModel]
 */
@EpoxyBuildScope
public interface SearchCityModelBuilder {

    /**
     * Epoxy diffs successive builds by id, so two rows sharing an id in one build clash.
     */
    SearchCityModelBuilder id(long id);

    SearchCityModelBuilder id(long id1, long id2);

    SearchCityModelBuilder id(@Nullable CharSequence key);

    SearchCityModelBuilder id(@Nullable Number... numbers);

    SearchCityModelBuilder id(@Nullable CharSequence key, long id2);

    /**
     * The first key and every extra key are hashed together into one long id, so the same keys in
     * the same order give the same id on each build.
     */
    SearchCityModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    /**
     * Set this if you want to override the default layout generated for this model.
     */
    SearchCityModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener receives the model and its DataBindingHolder when the row is bound, giving
     * access to the binding for per-row work the setters below do not cover.
     */
    SearchCityModelBuilder onBind(
            OnModelBoundListener<SearchCityEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener
    );

    SearchCityModelBuilder onUnbind(
            OnModelUnboundListener<SearchCityEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener
    );

    /**
     * This callback and onVisibilityChanged fire only while Epoxy's visibility tracker is attached
     * to the RecyclerView.
     */
    SearchCityModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SearchCityEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityStateChangedListener
    );

    SearchCityModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SearchCityEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityChangedListener
    );

    /**
     * Set a custom span size override for this model when used within a grid layout.
     */
    SearchCityModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    SearchCityModelBuilder city(BusCityInfo data);

    /**
     * The listener takes the BusCityInfo of the row. The ? super bound also accepts a Kotlin
     * lambda typed for a supertype, and Unit is Kotlin's no-result return.
     */
    SearchCityModelBuilder onClick(Function1<? super BusCityInfo, Unit> listener);
}
