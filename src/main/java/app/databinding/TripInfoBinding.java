/*
 * Abstract data-binding base exposing seven views of one layout as public final fields set once by
 * the protected constructor: an ImageView, three TextViews, a LinearLayout, a FrameLayout and a
 * TitleView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class TripInfoBinding extends ViewDataBinding {


    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TitleView titleView;

    protected TripInfoBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView iconImage, TextView titleText, TextView subtitleText,
                              LinearLayout contentLayout, FrameLayout contentFrame,
                              TextView valueText, TitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.contentFrame = contentFrame;
        this.valueText = valueText;
        this.titleView = titleView;
    }


}
