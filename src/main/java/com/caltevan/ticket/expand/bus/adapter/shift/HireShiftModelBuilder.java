/*
 * Gives the chained setters for a data-binding Epoxy row, HireShiftEpoxyModel, that shows one
 * CarBusHireInfo. Every method returns the builder, so a caller sets an id, the hire data and the
 * single onShift callback in one expression. The callback takes no arguments, so it has to capture
 * the CarBusHireInfo of its own row when the row is built.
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
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo;

import kotlin.jvm.functions.Function0;

import app.ticket.binding.HireShiftEpoxyModel;

/**
 * DataBindingEpoxyModelBuilder for building [app.ticket.binding.HireShiftEpoxyModel]
 */
@EpoxyBuildScope
public interface HireShiftModelBuilder {

    HireShiftModelBuilder id(long id);

    HireShiftModelBuilder id(long id1, long id2);

    /**
     * A text key is hashed to a long id, so a string key already unique per hire entry gives a
     * stable id without any numeric field.
     */
    HireShiftModelBuilder id(@Nullable CharSequence key);

    HireShiftModelBuilder id(@Nullable Number... numbers);

    HireShiftModelBuilder id(@Nullable CharSequence key, long id2);

    HireShiftModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    /**
     * Set this if you want to override the default layout generated for this model.
     */
    HireShiftModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Called with the model and DataBindingHolder when the row is bound, for direct work on the
     * binding.
     */
    HireShiftModelBuilder onBind(
            OnModelBoundListener<HireShiftEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener
    );

    HireShiftModelBuilder onUnbind(
            OnModelUnboundListener<HireShiftEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener
    );

    HireShiftModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HireShiftEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityStateChangedListener
    );

    /**
     * Reports visible height and width as percentages and pixel sizes, but only when Epoxy's
     * visibility tracker is attached.
     */
    HireShiftModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HireShiftEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityChangedListener
    );

    /**
     * Set a custom span size override for this model when used within a grid layout.
     */
    HireShiftModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The only callback for this row. It gets no arguments, so the caller's lambda decides what it
     * acts on.
     */
    HireShiftModelBuilder onShift(Function0<Unit> listener);

    /**
     * The hire data bound into the row. Setting it is separate from setting the callback.
     */
    HireShiftModelBuilder carBusHireInfo(CarBusHireInfo data);
}
