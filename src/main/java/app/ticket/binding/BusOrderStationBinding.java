/*
 * Holds the station page's views as typed fields: the map, the station name, address and time
 * texts, the info and navigate layouts, the phone image and the title bar.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

/**
 * Views of a bus order's station page (activity_bus_order_station), as BusStationActivity reads
 * them. Parameters follow the order of the layout's ids.
 */
public abstract class BusOrderStationBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TxBusMap mapView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout navigateLayout;

    @NonNull
    public final ImageView phoneLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TitleView titleView;

    /**
     * The superclass constructor runs first, and then each view is stored as given. Three
     * TextViews and two LinearLayouts share types, so a wrong order still compiles and swaps
     * views, and callers must follow the declared order.
     */
    protected BusOrderStationBinding(Object bindingComponent, View root, int localFieldCount
            , TextView addressText
            , LinearLayout infoLayout
            , TxBusMap mapView
            , TextView nameText
            , LinearLayout navigateLayout
            , ImageView phoneLayout
            , TextView timeText
            , TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.infoLayout = infoLayout;
        this.mapView = mapView;
        this.nameText = nameText;
        this.navigateLayout = navigateLayout;
        this.phoneLayout = phoneLayout;
        this.timeText = timeText;
        this.titleView = titleView;
    }
}
