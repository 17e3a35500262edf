/*
 * Builds a data-binding Epoxy row, QuickBottomEpoxyModel, from plain values instead of an entity:
 * a String name and a boolean flag. The setters return the builder for chaining, and the row
 * carries one no-argument onShift callback. With no entity to pass, a caller typically gives it a
 * fixed text or number id.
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

import kotlin.jvm.functions.Function0;

import app.ticket.binding.QuickBottomEpoxyModel;

/**
 * DataBindingEpoxyModelBuilder for building [app.ticket.binding.QuickBottomEpoxyModel]
 */
@EpoxyBuildScope
public interface QuickBottomModelBuilder {

    QuickBottomModelBuilder id(long id);

    QuickBottomModelBuilder id(long id1, long id2);

    /**
     * The text key is hashed to a long id, which suits a single fixed row like this one.
     */
    QuickBottomModelBuilder id(@Nullable CharSequence key);

    QuickBottomModelBuilder id(@Nullable Number... numbers);

    QuickBottomModelBuilder id(@Nullable CharSequence key, long id2);

    QuickBottomModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    /**
     * Set this if you want to override the default layout generated for this model.
     */
    QuickBottomModelBuilder layout(@LayoutRes int layoutRes);

    QuickBottomModelBuilder onBind(
            OnModelBoundListener<QuickBottomEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener
    );

    /**
     * Called with the model and holder when the row is unbound, mirroring onBind.
     */
    QuickBottomModelBuilder onUnbind(
            OnModelUnboundListener<QuickBottomEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener
    );

    QuickBottomModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<QuickBottomEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityStateChangedListener
    );

    QuickBottomModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<QuickBottomEpoxyModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityChangedListener
    );

    /**
     * Set a custom span size override for this model when used within a grid layout.
     */
    QuickBottomModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * A no-argument callback, so the lambda must already hold whatever it needs to act on.
     */
    QuickBottomModelBuilder onShift(Function0<Unit> listener);

    /**
     * Takes the name as a String.
     */
    QuickBottomModelBuilder quickBizName(String data);

    /**
     * A primitive boolean, so it cannot be left null and reads false unless set.
     */
    QuickBottomModelBuilder top(boolean data);
}
