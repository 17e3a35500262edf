/*
 * Keeps final references to a layout's TxIntercityMap, a TitleView and two TextViews. A concrete
 * subclass fills them once through the protected constructor, so callers reach the map and its
 * text views as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.widget.TitleView;

public abstract class IntercityMapBinding extends ViewDataBinding {
    @NonNull
    public final TxIntercityMap mapView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView confirmText;

    /**
     * addressText and confirmText are both TextView, so their order must match the subclass's
     * call.
     */
    protected IntercityMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TxIntercityMap mapView
        , TextView addressText
        , TitleView titleView
        , TextView confirmText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.addressText = addressText;
        this.titleView = titleView;
        this.confirmText = confirmText;
    }
}
