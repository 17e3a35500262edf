/*
 * Holds public, final references to a map choice widget, a FrameLayout and a title view for
 * subclasses to supply. Each reference is set once in the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.netcity.widget.CarMapChoice;
import com.caltevan.lib.widget.TitleView;

public abstract class MapChoiceBinding extends ViewDataBinding {
    @NonNull
    public final CarMapChoice choiceView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TitleView titleView;

    /**
     * Subclasses pass the three views in this order, then forward the component, root and local
     * field count to ViewDataBinding.
     */
    protected MapChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CarMapChoice choiceView
            , FrameLayout frameLayout
            , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choiceView = choiceView;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
    }
}
