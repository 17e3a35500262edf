/*
 * Lists the chained setters for a data-binding Epoxy row whose model type, going by the listener
 * generics, is TrainShiftModel, bound from one TrainBusInfo. Each setter returns the builder, so
 * an id, the train data and one no-argument onShift callback are set in one expression. Because
 * onShift gets no argument, its lambda has to capture the row's TrainBusInfo.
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
import com.caltevan.ticket.data.entity.bus.TrainBusInfo;

import kotlin.jvm.functions.Function0;

import app.ticket.binding.TrainShiftModel;

/**
 * DataBindingEpoxyModelBuilder for building [app.ticket.binding.TrainShiftModel2]
 */
@EpoxyBuildScope
public interface TrainShiftModelBuilder {

    TrainShiftModelBuilder id(long id);

    TrainShiftModelBuilder id(long id1, long id2);

    TrainShiftModelBuilder id(@Nullable CharSequence key);

    /**
     * The numbers are hashed into one long id, so the same values in the same order keep a train
     * row's id stable across builds.
     */
    TrainShiftModelBuilder id(@Nullable Number... numbers);

    TrainShiftModelBuilder id(@Nullable CharSequence key, long id2);

    TrainShiftModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    /**
     * Set this if you want to override the default layout generated for this model.
     */
    TrainShiftModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Called with the model and DataBindingHolder when the row is bound.
     */
    TrainShiftModelBuilder onBind(OnModelBoundListener<TrainShiftModel,
            com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder
            > onModelBoundListener);

    TrainShiftModelBuilder onUnbind(OnModelUnboundListener<TrainShiftModel,
            com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    /**
     * Gets an int visibility state on each change, whereas onVisibilityChanged gets percentages
     * and pixel sizes.
     */
    TrainShiftModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrainShiftModel,
            com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    TrainShiftModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TrainShiftModel,
            com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    /**
     * Set a custom span size override for this model when used within a grid layout.
     */
    TrainShiftModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * No-argument callback. The caller's lambda decides which train entry it acts on.
     */
    TrainShiftModelBuilder onShift(Function0<Unit> data);

    /**
     * The TrainBusInfo bound into the row, set independently of the callback.
     */
    TrainShiftModelBuilder trainBusInfo(TrainBusInfo data);
}
