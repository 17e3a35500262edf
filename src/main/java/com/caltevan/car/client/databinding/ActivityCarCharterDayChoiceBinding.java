/*
 * Holds typed references to the views of the activity_car_charter_day_choice layout so that screen
 * code can reach them without lookups. A subclass constructor passes in the views, and each one is
 * stored in a public final field that never changes afterwards. The generic binding state
 * (component, root and local field count) goes to ViewDataBinding first.
 */
package com.caltevan.car.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.client.car.charter.widget.CharterProductChoiceView;
import com.caltevan.lib.model.PriceView;

/**
 * Holds the views of activity_car_charter_day_choice. Each field is assigned once in the
 * constructor.
 */
public abstract class ActivityCarCharterDayChoiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView charterDayChoiceBusIcon;
    @NonNull
    public final LinearLayout charterDayChoiceBusLayout;
    @NonNull
    public final TextView charterDayChoiceBusPrice;
    @NonNull
    public final TextView charterDayChoiceBusSeat;
    @NonNull
    public final TextView charterDayChoiceBusType;
    /**
     * PriceView and CharterProductChoiceView are custom widgets from other packages, so this
     * binding compiles only while those classes keep these names and packages.
     */
    @NonNull
    public final PriceView charterDayChoicePrice;
    @NonNull
    public final CharterProductChoiceView charterDayChoiceProduct;
    @NonNull
    public final RecyclerView charterDayChoiceRecycler;

    /**
     * Three TextView parameters sit side by side, so swapping two of them in a subclass call still
     * compiles but binds the wrong views; keep the argument order exactly as declared.
     */
    protected ActivityCarCharterDayChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView charterDayChoiceBusIcon, LinearLayout charterDayChoiceBusLayout, TextView charterDayChoiceBusPrice,
        TextView charterDayChoiceBusSeat, TextView charterDayChoiceBusType, PriceView charterDayChoicePrice,
        CharterProductChoiceView charterDayChoiceProduct, RecyclerView charterDayChoiceRecycler) {
        // Java requires the super call first; the root and local field count go to ViewDataBinding
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.charterDayChoiceBusIcon = charterDayChoiceBusIcon;
        this.charterDayChoiceBusLayout = charterDayChoiceBusLayout;
        this.charterDayChoiceBusPrice = charterDayChoiceBusPrice;
        this.charterDayChoiceBusSeat = charterDayChoiceBusSeat;
        this.charterDayChoiceBusType = charterDayChoiceBusType;
        this.charterDayChoicePrice = charterDayChoicePrice;
        this.charterDayChoiceProduct = charterDayChoiceProduct;
        this.charterDayChoiceRecycler = charterDayChoiceRecycler;
    }
}
