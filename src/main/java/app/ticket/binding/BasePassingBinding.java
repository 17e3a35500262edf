/*
 * Holds the passing stations popup's close button, station list, count text and detail layout as
 * typed fields for popup code to use.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the passing stations popup (popup_bus_point), as BusPointPopup reads them. Parameters
 * follow the order of the layout's ids; rootLayout is the layout's root.
 */
public abstract class BasePassingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeView;

    @NonNull
    public final RecyclerView pointList;

    @NonNull
    public final TextView countText;

    @NonNull
    public final FrameLayout detailLayout;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Arguments are stored in the order given, after the superclass constructor runs with the
     * local field count. detailLayout and rootLayout are both FrameLayouts, so swapping them
     * compiles without error, and callers must pass views in the declared order.
     */
    protected BasePassingBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView closeView
            , RecyclerView pointList
            , TextView countText
            , FrameLayout detailLayout
            , FrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.pointList = pointList;
        this.countText = countText;
        this.detailLayout = detailLayout;
        this.rootLayout = rootLayout;
    }
}
