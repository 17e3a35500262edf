package com.caltevan.client.car.handy.adapter.site;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import kotlin.Unit;

import app.databinding.HandySiteEpoxyModel;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.client.data.entity.car.IntercitySite;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

@EpoxyBuildScope
public interface HandySiteModelBuilder {
    /**
     * Epoxy uses the id to match models between builds, so it must be stable and unique within one
     * controller.
     */
    HandySiteModelBuilder id(long id);

    /**
     * Both values are combined into a single model id.
     */
    HandySiteModelBuilder id(long id1, long id2);

    HandySiteModelBuilder id(@Nullable CharSequence key);

    HandySiteModelBuilder id(@Nullable CharSequence key1, long id2);

    /**
     * All the keys are hashed together into a single id.
     */
    HandySiteModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    HandySiteModelBuilder id(@Nullable Number... ids);


    /**
     * Set attributes before the model is added to a controller, because Epoxy rejects changes made
     * after that.
     */
    HandySiteModelBuilder siteInfo(IntercitySite siteInfo);

    HandySiteModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The callback is required to be non-null.
     */
    HandySiteModelBuilder onClick(@NotNull Function0<Unit> clickAction);

    HandySiteModelBuilder onPhoto(@NotNull Function0<Unit> photoAction);

    /**
     * Set a callback to listen for when this model is bound to a view.
     */
    HandySiteModelBuilder onBind(
            OnModelBoundListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener
    );

    /**
     * Set a callback to listen for when this model is unbound from a view.
     */
    HandySiteModelBuilder onUnbind(
            OnModelUnboundListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener
    );

    /**
     * Set a callback to listen for when this model's visibility changes.
     */
    HandySiteModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener
    );

    /**
     * Set a callback to listen for changes to this model's visibility state.
     */
    HandySiteModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HandySiteEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener
    );

    /**
     * Override the span size lookup for this model. If null then the span size callback
     * set on the RecyclerView's layout manager is used.
     */
    HandySiteModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
    );
}
