/*
 * Declares the data-binding base for a title bar, exposing its back icon and TitleView as final
 * fields set once from the constructor after super receives the binding component, root and local
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final TitleView titleView;
    protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
       AppCompatImageView backIcon,
       TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleView = titleView;
    }

}
