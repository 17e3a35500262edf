/*
 * Stores a layout's name, phone and description TextViews, an ImageView and a TitleView as final
 * fields. A concrete subclass assigns them once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class TitleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TitleView titleView;

    /**
     * nameText, phoneText and descText share a type, so the subclass must keep this order or the
     * fields will point at the wrong views.
     */
    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , TextView phoneText
        , ImageView iconView
        , TextView descText
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.iconView = iconView;
        this.descText = descText;
        this.titleView = titleView;
    }
}
