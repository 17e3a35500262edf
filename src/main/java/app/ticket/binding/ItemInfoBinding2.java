/*
 * Abstract binding that holds final references to a route item's views: start and end icons,
 * cities and stations, date and time texts, a ConstraintLayout and a footer LinearLayout. A
 * subclass passes the views in through the protected constructor, and the references stay fixed
 * from then on.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final TextView startCity;

    @NonNull
    public final TextView startStation;

    @NonNull
    public final TextView endCity;

    @NonNull
    public final TextView endStation;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout footerLayout;


    protected ItemInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconStart,
        AppCompatImageView iconEnd, TextView startCity, TextView startStation, TextView endCity, TextView endStation,
        TextView dateText, TextView timeText, ConstraintLayout rootLayout, LinearLayout footerLayout) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field
        // tracking from it; after that each view field is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.startCity = startCity;
        this.startStation = startStation;
        this.endCity = endCity;
        this.endStation = endStation;
        this.dateText = dateText;
        this.timeText = timeText;
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
    }


}
