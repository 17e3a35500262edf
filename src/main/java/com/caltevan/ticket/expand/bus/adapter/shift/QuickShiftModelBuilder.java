/*
 * Declares the builder calls for a data-binding Epoxy row, QuickShiftModel, bound from one
 * CarBusQuiteInfo. Each setter returns the builder, so the id, the data and three separate
 * no-argument callbacks, onStation, onShift and onMark, chain in one expression. The callbacks
 * receive nothing, so each lambda must capture the CarBusQuiteInfo of its row.
 */
package com.caltevan.ticket.expand.bus.adapter.shift;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo;

import kotlin.jvm.functions.Function0;

import app.ticket.binding.QuickShiftModel;

/**
 * DataBindingEpoxyModelBuilder for building [app.ticket.binding.QuickShiftModel]
 */
@EpoxyBuildScope
public interface QuickShiftModelBuilder {

    QuickShiftModelBuilder id(long id);

    QuickShiftModelBuilder id(long id1, long id2);

    QuickShiftModelBuilder id(@Nullable CharSequence key);

    /**
     * Hashes all supplied numbers into one long id. Keep their order fixed between builds.
     */
    QuickShiftModelBuilder id(@Nullable Number... numbers);

    /**
     * Mixes a text key with a long, for example a section name plus a numeric key, to give one id.
     */
    QuickShiftModelBuilder id(@Nullable CharSequence key, long id2);

    QuickShiftModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    /**
     * Set this if you want to override the default layout generated for this model.
     */
    QuickShiftModelBuilder layout(@LayoutRes int layoutRes);

    QuickShiftModelBuilder onBind(
            OnModelBoundListener<QuickShiftModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener
    );

    QuickShiftModelBuilder onUnbind(
            OnModelUnboundListener<QuickShiftModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener
    );

    /**
     * Receives an int visibility state on each change, but only while Epoxy's visibility tracker
     * is attached.
     */
    QuickShiftModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<QuickShiftModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityStateChangedListener
    );

    QuickShiftModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<QuickShiftModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityChangedListener
    );

    /**
     * Set a custom span size override for this model when used within a grid layout.
     */
    QuickShiftModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Function0<Unit> carries no arguments, so this handler and the next two are told nothing
     * about the row.
     */
    QuickShiftModelBuilder onStation(Function0<Unit> runable);

    QuickShiftModelBuilder onShift(Function0<Unit> runable);

    QuickShiftModelBuilder onMark(Function0<Unit> runable);

    /**
     * The single data object bound into the row, set separately from the three callbacks.
     */
    QuickShiftModelBuilder carBusQuiteInfo(CarBusQuiteInfo carBusQuiteInfo);


}
