/*
 * Configures a data-binding Epoxy row, ServicePackageModel, that combines a ServicePackageBean
 * with tab, price and action state. Every setter returns the builder, so one chain supplies the
 * bean, the selected tab index, a double price, a String discounted price and four callbacks. Only
 * onTab passes a value, an Integer. The other three take no arguments and must capture what they
 * need.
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
import com.caltevan.client.data.bean.ServicePackageBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ticket.binding.ServicePackageModel;

/**
 * DataBindingEpoxyModelBuilder for building [app.ticket.binding.ServicePackageModel]
 */
@EpoxyBuildScope
public interface ServicePackageModelBuilder {

    ServicePackageModelBuilder id(long id);

    ServicePackageModelBuilder id(long id1, long id2);

    ServicePackageModelBuilder id(@Nullable CharSequence key);

    /**
     * All supplied numbers are hashed into one long id. The same values in the same order give the
     * same id.
     */
    ServicePackageModelBuilder id(@Nullable Number... numbers);

    ServicePackageModelBuilder id(@Nullable CharSequence key, long id2);

    ServicePackageModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    /**
     * Set this if you want to override the default layout generated for this model.
     */
    ServicePackageModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Gets the model and DataBindingHolder when bound, for binding work the setters do not cover.
     */
    ServicePackageModelBuilder onBind(
            OnModelBoundListener<ServicePackageModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener
    );

    ServicePackageModelBuilder onUnbind(
            OnModelUnboundListener<ServicePackageModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener
    );

    ServicePackageModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ServicePackageModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityStateChangedListener
    );

    /**
     * Reports visible size as percentages and pixels, only while Epoxy's visibility tracker is
     * attached.
     */
    ServicePackageModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ServicePackageModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
                    onModelVisibilityChangedListener
    );

    /**
     * Set a custom span size override for this model when used within a grid layout.
     */
    ServicePackageModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ServicePackageModelBuilder onRights(Function0<Unit> data);

    /**
     * The callback is handed a boxed Integer, which Kotlin callers see as Int. It is the only
     * callback here that receives a value.
     */
    ServicePackageModelBuilder onTab(Function1<? super Integer, Unit> data);

    ServicePackageModelBuilder onChange(Function0<Unit> data);

    ServicePackageModelBuilder onSubmit(Function0<Unit> data);

    /**
     * A primitive int, so it defaults to 0 unless set.
     */
    ServicePackageModelBuilder selectTab(int data);

    /**
     * Price arrives as a double while discountedPrice below is a String, so the caller formats the
     * discounted value before passing it.
     */
    ServicePackageModelBuilder price(double data);

    ServicePackageModelBuilder discountedPrice(String data);

    /**
     * The bean supplies the package data. Tab, price and callbacks are set separately.
     */
    ServicePackageModelBuilder servicePackageBean(ServicePackageBean data);
}
