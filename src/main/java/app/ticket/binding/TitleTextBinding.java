/*
 * Abstract holder exposing a TitleView and two TextViews as public final fields, set once through
 * the constructor.
 */
package app.ticket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;

public abstract class TitleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView leftText;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView rightText;

    /**
     * titleView comes first here though declared second; leftText and rightText share a type, so
     * swapping them compiles.
     */
    protected TitleTextBinding(Object bindingComponent, View root, int localFieldCount
        , TitleView titleView
        , TextView leftText
        , TextView rightText
        )
    {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
