/*
 * Abstract base exposing six views of one layout as public final fields. They are stored once by
 * the constructor after the binding component, root and local field count reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class TitleTextBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TitleView titleView;

    /**
     * Four parameters are TextView, so callers must keep the declared order of leftText,
     * centerText, rightText and subtitleText, or views land in the wrong fields.
     */
    protected TitleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TextView leftText, TextView centerText, TextView rightText
            , ImageView iconImage, TextView subtitleText, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleView = titleView;
    }


}
