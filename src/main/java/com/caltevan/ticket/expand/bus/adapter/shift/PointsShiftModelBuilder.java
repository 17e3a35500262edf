/*
 * Provides the fluent setters for a PointsShiftModel row that binds one BusShiftInfo, the same
 * data type the plain bus shift row uses, but with a third callback. Each call returns the
 * builder, so the id, the shift data and the onShift, onPass and onPoints handlers chain in one
 * expression. None of the three handlers takes an argument, so each must capture its row's
 * BusShiftInfo, and any handler left unset is simply not supplied to the model.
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

import app.ticket.binding.PointsShiftModel;

/**
 * DataBindingEpoxyModelBuilder for building [app.ticket.binding.PointsShiftModel]
 */
@EpoxyBuildScope
public interface PointsShiftModelBuilder {

    PointsShiftModelBuilder id(long id);

    PointsShiftModelBuilder id(long id1, long id2);

    PointsShiftModelBuilder id(@Nullable CharSequence key);

    /**
     * All given numbers are hashed into one long id. Passing the same values in the same order
     * keeps the row's id stable.
     */
    PointsShiftModelBuilder id(@Nullable Number... numbers);

    PointsShiftModelBuilder id(@Nullable CharSequence key, long id2);

    PointsShiftModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    /**
     * Set this if you want to override the default layout generated for this model.
     */
    PointsShiftModelBuilder layout(@LayoutRes int layoutRes);

    PointsShiftModelBuilder onBind(
            OnModelBoundListener<PointsShiftModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener
    );

    PointsShiftModelBuilder onUnbind(
            OnModelUnboundListener<PointsShiftModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener
    );

    /**
     * Gets an int visibility state on each change, unlike onVisibilityChanged, which gets sizes
     * and percentages.
     */
    PointsShiftModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PointsShiftModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityStateChangedListener
    );

    PointsShiftModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PointsShiftModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityChangedListener
    );

    /**
     * Set a custom span size override for this model when used within a grid layout.
     */
    PointsShiftModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    PointsShiftModelBuilder onShift(Function0<Unit> listener);

    PointsShiftModelBuilder onPass(Function0<Unit> listener);

    /**
     * The third no-argument handler, set independently of onShift and onPass.
     */
    PointsShiftModelBuilder onPoints(Function0<Unit> listener);

    /**
     * The BusShiftInfo shown by the row. The handlers above do not receive it.
     */
    PointsShiftModelBuilder busShiftInfo(BusShiftInfo data);
}
