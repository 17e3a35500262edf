/*
 * Holds the single FrameLayout of a data-binding layout as a public final field. A concrete
 * subclass supplies the view after resolving it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {

    protected AbstractFrameBinding(Object _bindingComponent, View _root, int localFieldCount
            , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.frameLayout = frameLayout;
    }
    @NonNull
    public final FrameLayout frameLayout;


}
