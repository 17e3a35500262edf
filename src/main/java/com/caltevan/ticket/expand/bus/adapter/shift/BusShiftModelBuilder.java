/*
 * Lays out the builder calls for a data-binding Epoxy row backed by BusShiftModel2 and fed by one
 * BusShiftInfo. Setters return the builder for chaining, and the row takes two independent
 * no-argument callbacks, onShift and onPass. Because neither callback receives the shift, each
 * lambda has to capture the BusShiftInfo it belongs to when the row is built.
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
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;

import kotlin.jvm.functions.Function0;

import app.ticket.binding.BusShiftModel2;

/**
 * DataBindingEpoxyModelBuilder for building [app.ticket.binding.BusShiftModel2]
 */
@EpoxyBuildScope
public interface BusShiftModelBuilder {

    BusShiftModelBuilder id(long id);

    /**
     * Two longs are combined into one id, which helps when one long alone would repeat across rows
     * of different kinds.
     */
    BusShiftModelBuilder id(long id1, long id2);

    BusShiftModelBuilder id(@Nullable CharSequence key);

    BusShiftModelBuilder id(@Nullable Number... numbers);

    BusShiftModelBuilder id(@Nullable CharSequence key, long id2);

    BusShiftModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    /**
     * Set this if you want to override the default layout generated for this model.
     */
    BusShiftModelBuilder layout(@LayoutRes int layoutRes);

    BusShiftModelBuilder onBind(
            OnModelBoundListener<BusShiftModel2, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener
    );

    BusShiftModelBuilder onUnbind(
            OnModelUnboundListener<BusShiftModel2, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener
    );

    /**
     * Receives the model, its holder and an int visibility state each time that state changes.
     */
    BusShiftModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BusShiftModel2, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityStateChangedListener
    );

    BusShiftModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<BusShiftModel2, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityChangedListener
    );

    /**
     * Set a custom span size override for this model when used within a grid layout.
     */
    BusShiftModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Function0<Unit> takes no arguments, so the handler cannot learn which shift was chosen
     * unless it closes over it.
     */
    BusShiftModelBuilder onShift(Function0<Unit> listener);

    BusShiftModelBuilder onPass(Function0<Unit> listener);

    /**
     * The single data object for the row. The two callbacks above are set separately and do not
     * receive it.
     */
    BusShiftModelBuilder busShiftInfo(BusShiftInfo data);
}
