/*
 * Gives typed access to the views of the dialog_car_price_rule_v2 layout: a close icon, a
 * container, a title text and a tab widget, each held in a final field. The static inflate and
 * bind methods are the entry points, and every one of them ends in ViewDataBinding with this
 * layout's id. The overloads without a component first fetch the default component from
 * DataBindingUtil and forward it to the overloads that take one. A subclass finds the four views
 * and passes them to the constructor, which only stores them.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TabWidget;

public abstract class DialogCarPriceRuleV2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView onlineRuleClose;
    @NonNull
    public final LinearLayout onlineRuleLayout;
    @NonNull
    public final TextView onlineRuleTitle;
    @NonNull
    public final TabWidget onlineRuleTitleTab;

    /**
     * _localFieldCount is handed straight to ViewDataBinding; the four views must arrive in this
     * order, already looked up by the subclass, because each is kept unchanged for the binding's
     * life.
     */
    protected DialogCarPriceRuleV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView onlineRuleClose,
            LinearLayout onlineRuleLayout, TextView onlineRuleTitle, TabWidget onlineRuleTitleTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineRuleClose = onlineRuleClose;
        this.onlineRuleLayout = onlineRuleLayout;
        this.onlineRuleTitle = onlineRuleTitle;
        this.onlineRuleTitleTab = onlineRuleTitleTab;
    }

    /**
     * Shortest path: it goes through the component overload below, so the view tree is inflated
     * with no parent and is not attached.
     */
    @NonNull
    public static DialogCarPriceRuleV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * As with LayoutInflater, root only supplies layout params unless attachToRoot is true, in
     * which case the inflated tree is also added to root.
     */
    @NonNull
    public static DialogCarPriceRuleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCarPriceRuleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCarPriceRuleV2Binding>inflateInternal(inflater, R.layout.dialog_car_price_rule_v2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogCarPriceRuleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned tree is detached and gets no layout params
        // from a parent.
        return ViewDataBinding.<DialogCarPriceRuleV2Binding>inflateInternal(inflater, R.layout.dialog_car_price_rule_v2, null, false, component);
    }

    /**
     * The view must be the root of a dialog_car_price_rule_v2 inflation; whatever ViewDataBinding
     * resolves is cast to this type.
     */
    public static DialogCarPriceRuleV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCarPriceRuleV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCarPriceRuleV2Binding)bind(component, view, R.layout.dialog_car_price_rule_v2);
    }
}
