/*
 * Declares the data-binding base for a charter detail layout, exposing its fourteen views as final
 * public fields so callers reach them directly instead of through findViewById. A concrete
 * subclass passes every view into the protected constructor, which stores each in the field of the
 * same name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;

public abstract class CharterDetailBinding2 extends ViewDataBinding {
    /**
     * The NonNull marks are promises only: the constructor stores whatever it is given, so a
     * subclass must pass a real view for every field.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final MostRecyclerView routeList;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView stateSubText;
    @NonNull
    public final MostRecyclerView serviceList;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView footerSubText;
    @NonNull
    public final ShadowLayout shadowContainer;
    /**
     * super runs first with the binding component, root view and count of observed local fields.
     * Views are then assigned by position, so adjacent arguments of one type, such as titleText
     * and subtitleText, would swap silently if passed out of order.
     */
    protected CharterDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
         TextView titleText,  TextView subtitleText,
         LinearLayout headerLayout,  TextView priceText,
         TextView timeText,  TextView distanceText,
         MostRecyclerView routeList,  TextView stateText,
         TextView stateSubText,  MostRecyclerView serviceList,
         TitleView titleBar,  TextView footerText,
         TextView footerSubText,  ShadowLayout shadowContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.priceText = priceText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.routeList = routeList;
        this.stateText = stateText;
        this.stateSubText = stateSubText;
        this.serviceList = serviceList;
        this.titleBar = titleBar;
        this.footerText = footerText;
        this.footerSubText = footerSubText;
        this.shadowContainer = shadowContainer;
    }

}
