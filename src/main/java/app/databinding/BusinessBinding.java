/*
 * Abstract binding that keeps final references to an OrderBusinessView and a FrameLayout from one
 * layout; a subclass supplies both views once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.online.widget.OrderBusinessView;

public abstract class BusinessBinding extends ViewDataBinding {

    @NonNull
    public final OrderBusinessView businessView;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Both views are stored as given; the constructor does not check them for null.
     */
    protected BusinessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , OrderBusinessView businessView, FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessView = businessView;
        this.contentContainer = contentContainer;
    }

}
