/*
 * Abstract binding that gives final-field access to a banner, two text views and a title view of
 * one layout; a concrete subclass locates those views and passes them in.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.widget.TitleView;

public abstract class BannerHeaderBinding extends ViewDataBinding {

    @NonNull
    public final InfiniteBanner banner;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TitleView titleView;

    /**
     * leftText and rightText share a type, so a subclass that swaps them still compiles but wires
     * the wrong views.
     */
    protected BannerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, InfiniteBanner banner, TextView leftText, TextView rightText, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleView = titleView;
    }

}
