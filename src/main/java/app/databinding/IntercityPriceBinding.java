/*
 * Holds final references to a LinearLayout, a PriceView, a TitleView and a TxIntercityMap, set
 * once by a subclass through the protected constructor, which first builds ViewDataBinding from
 * the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TitleView;

public abstract class IntercityPriceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final PriceView priceView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TxIntercityMap mapView;

    protected IntercityPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
                , LinearLayout priceLayout, PriceView priceView,TitleView titleView, TxIntercityMap mapView) {
        // Fields are assigned only after the base binding exists. @NonNull is not checked at
        // runtime, so nulls are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.priceLayout = priceLayout;
        this.priceView = priceView;
        this.titleView = titleView;
        this.mapView = mapView;
    }
}
