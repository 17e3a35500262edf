/*
 * Holds public, final references to eleven views: an insurance view, a notify view, a service
 * view, an icon, a driver view and six image-with-text entries. Subclasses supply them once
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.widget.FreeInsureView;
import com.caltevan.client.car.online.widget.OrderDriverView;
import com.caltevan.client.car.online.widget.TakeNotify;
import com.caltevan.client.car.online.widget.TakeService;
import com.caltevan.lib.widget.TextTopImage;

public abstract class TakeOrderBinding extends ViewDataBinding {
    @NonNull
    public final FreeInsureView insureView;
    @NonNull
    public final TakeNotify notifyView;
    @NonNull
    public final TakeService serviceView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final OrderDriverView driverView;
    @NonNull
    public final TextTopImage chargeImage;
    @NonNull
    public final TextTopImage rentImage;
    @NonNull
    public final TextTopImage callImage;
    @NonNull
    public final TextTopImage mapImage;
    @NonNull
    public final TextTopImage airportImage;
    @NonNull
    public final TextTopImage cityImage;

    /**
     * The six TextTopImage parameters come in the order city, airport, rent, charge, map, call,
     * which differs from the field order above. Because they share a type, a subclass that passes
     * them in field order still compiles but wires each entry to the wrong view.
     */
    protected TakeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FreeInsureView insureView
            , TakeNotify notifyView
            , TakeService serviceView
            , ImageView iconView
            , OrderDriverView driverView
            , TextTopImage cityImage
            , TextTopImage airportImage
            , TextTopImage rentImage
            , TextTopImage chargeImage
            , TextTopImage mapImage
            , TextTopImage callImage
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.insureView = insureView;
        this.notifyView = notifyView;
        this.serviceView = serviceView;
        this.iconView = iconView;
        this.driverView = driverView;
        this.cityImage = cityImage;
        this.airportImage = airportImage;
        this.rentImage = rentImage;
        this.chargeImage = chargeImage;
        this.mapImage = mapImage;
        this.callImage = callImage;
    }
}
