package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TabFullWidget;
import com.caltevan.lib.widget.TitleView;

/**
 * Holds public, final references to a tab widget and a title view, which subclasses supply once
 * through the protected constructor.
 */
public abstract class TabFullBinding extends ViewDataBinding {
    @NonNull
    public final TabFullWidget tabFull;
    @NonNull
    public final TitleView titleView;

    /**
     * The two parameters have different types, so passing them in the wrong order does not
     * compile.
     */
    protected TabFullBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TabFullWidget tabFull
            , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabFull = tabFull;
        this.titleView = titleView;
    }
}
