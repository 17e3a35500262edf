/*
 * Keeps a layout's ShadowLayout, two TextViews and a TitleView as final fields. A concrete
 * subclass sets them once through the protected constructor, and the base ViewDataBinding holds
 * the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;

public abstract class ShadowTitleBinding extends ViewDataBinding {
    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TitleView titleView;

    /**
     * hintText and priceText are both TextView, so swapping them compiles and binds each to the
     * other's view.
     */
    protected ShadowTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowLayout shadowLayout
        , TextView hintText
        , TextView priceText
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;
        this.hintText = hintText;
        this.priceText = priceText;
        this.titleView = titleView;
    }
}
