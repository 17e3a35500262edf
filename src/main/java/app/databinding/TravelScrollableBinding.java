/*
 * Declares an abstract binding base that keeps one TravelScrollableView in a public final field;
 * subclasses supply the view and pass the component, root and local field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.TravelScrollableView;

public abstract class TravelScrollableBinding extends ViewDataBinding {

    @NonNull
    public final TravelScrollableView scrollableView;

    protected TravelScrollableBinding(Object bindingComponent, View root, int localFieldCount
            , TravelScrollableView scrollableView) {
        super(bindingComponent, root, localFieldCount);
        this.scrollableView = scrollableView;
    }

}
