package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.IntercityMainWidget;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;

/**
 * Holds the views of the intercity main layout, each final and set once in the constructor.
 */
public abstract class IntercityMainBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final IntercityMainWidget mainWidget;

    @NonNull
    public final TextView footerText;

    /**
     * Subclasses must pass views in this order. titleText, subtitleText and footerText share a
     * type, so a swap compiles silently.
     */
    protected IntercityMainBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView iconView
        , ShadowLayout shadowLayout
        , TextView subtitleText
        , TitleView titleView
        , IntercityMainWidget mainWidget
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.shadowLayout = shadowLayout;
        this.subtitleText = subtitleText;
        this.titleView = titleView;
        this.mainWidget = mainWidget;
        this.footerText = footerText;
    }
}
