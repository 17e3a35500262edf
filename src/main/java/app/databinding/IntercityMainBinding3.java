/*
 * Holds seven views of one layout as final fields set once by a concrete subclass: three
 * TextViews, an ImageView, a ShadowLayout, a TitleView and an IntercityMainWidget. The base
 * ViewDataBinding receives the component, the root and the local field count, while this class
 * only keeps the view references for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.IntercityMainWidget;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;

public abstract class IntercityMainBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView textPayTip;

    @NonNull
    public final ImageView imagePayState;

    @NonNull
    public final ShadowLayout layoutReBuy;

    @NonNull
    public final TextView textPayState;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final IntercityMainWidget intercityWidget;

    @NonNull
    public final TextView textOrderDetail;

    /**
     * Subclasses must pass views in this order. textPayTip, textPayState and textOrderDetail share a
     * type, so a swap compiles silently.
     */
    protected IntercityMainBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textPayTip
        , ImageView imagePayState
        , ShadowLayout layoutReBuy
        , TextView textPayState
        , TitleView titleView
        , IntercityMainWidget intercityWidget
        , TextView textOrderDetail
    ) {
        // The base constructor runs first. The view fields are final, so they can be assigned only
        // here, once, and stay fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.textPayTip = textPayTip;
        this.imagePayState = imagePayState;
        this.layoutReBuy = layoutReBuy;
        this.textPayState = textPayState;
        this.titleView = titleView;
        this.intercityWidget = intercityWidget;
        this.textOrderDetail = textOrderDetail;
    }
}
